// Stand-in for FlycoRoundView (com.flyco.roundview, not served here): a LinearLayout with a rounded, stroked background.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Skeleton: completed by its area issue.
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
