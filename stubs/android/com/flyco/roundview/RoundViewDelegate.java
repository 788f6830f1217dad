// Stand-in for FlycoRoundView (com.flyco.roundview, not served here): the shape settings of a round view.
package com.flyco.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives its view a rounded background: the plain colour the layout set as background (if any) as the fill,
 * a 4dp corner radius and, once set by code, a 1dp stroke.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;

    RoundViewDelegate(View view) {
        this.view = view;
        if (view.getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) view.getBackground()).getColor();
            update();
        }
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /** Applies the settings to the view's background. */
    public void update() {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(4 * density);
        shape.setColor(backgroundColor);
        if (strokeColor != 0) {
            shape.setStroke(Math.max(1, Math.round(density)), strokeColor);
        }
        view.setBackground(shape);
    }
}
