// Stand-in for FlycoRoundView (com.flyco.roundview, not served here): the shape settings of a round view.
package com.flyco.roundview;

// Skeleton: completed by its area issue.
public class RoundViewDelegate {

    public void setStrokeColor(int strokeColor) {
    }

    public void update() {
    }
}
