package com.priravo.yibaifen.view.slidingup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// Skeleton: completed by its area issue.
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED
    }

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
    }

    public void setPanelState(PanelState state) {
    }

    public PanelState getPanelState() {
        return PanelState.COLLAPSED;
    }
}
