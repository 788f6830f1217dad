// Stand-in for FlycoRoundView (com.flyco.roundview, not served here): a TextView with a rounded, stroked background.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Skeleton: completed by its area issue.
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate = new RoundViewDelegate();

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
