/*
 * Places a panel over a content view from a single fraction, mOffset. The content is sized to the
 * height above the panel's bar. The panel is sized to at most the full height and positioned from
 * mOffset, and the content is dimmed in proportion to it. Touch handling takes over a down on the
 * dimmed area or a vertical move that began on the panel, tracks mOffset while dragging and snaps
 * to a state on release. Exactly two children are expected, with the panel second.
 */
package com.priravo.yibaifen.view.slidingup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A layout of two children: the main content and a panel below it. Collapsed, only the panel's
 * first child (its bar) shows at the bottom; expanded, the whole panel covers the content, which is
 * dimmed. A tap on the bar toggles the panel, a drag moves it, a tap on the dimmed content calls the
 * fade click listener (or collapses the panel without one).
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        /**
         * ANCHORED is accepted by setPanelState and, like EXPANDED, sets the offset to 1.
         */
        EXPANDED, COLLAPSED, ANCHORED
    }

    private PanelState mState = PanelState.COLLAPSED;
    /** 0 collapsed, 1 expanded. */
    private float mOffset;
    private View.OnClickListener mFadeOnClickListener;
    private final int mTouchSlop;
    private float mDownY;
    private float mDownOffset;
    private boolean mDragging;
    private boolean mFadeTouch;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set after inflation because the bar is one of the inflated children; it replaces any
        // click listener the bar had.
        bar().setOnClickListener(v -> setPanelState(mState == PanelState.COLLAPSED
                ? PanelState.EXPANDED : PanelState.COLLAPSED));
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        mFadeOnClickListener = listener;
    }

    public void setPanelState(PanelState state) {
        mState = state;
        mOffset = state == PanelState.COLLAPSED ? 0 : 1;
        requestLayout();
        invalidate();
    }

    public PanelState getPanelState() {
        return mState;
    }

    private View panel() {
        return getChildAt(1);
    }

    private View bar() {
        View panel = panel();
        return panel instanceof ViewGroup ? ((ViewGroup) panel).getChildAt(0) : panel;
    }

    private int range() {
        // The distance the panel travels between the two states. It is at least 1, so the drag
        // division never divides by zero when the panel is no taller than its bar.
        return Math.max(1, panel().getMeasuredHeight() - bar().getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The panel is measured first because the content's height depends on the bar's measured
        // height. In a 1000 px layout with a 120 px bar, the content gets exactly 880 px.
        panel().measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        getChildAt(0).measure(exactWidth, MeasureSpec.makeMeasureSpec(
                Math.max(0, height - bar().getMeasuredHeight()), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getChildAt(0);
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        int top = panelTop();
        panel().layout(0, top, panel().getMeasuredWidth(), top + panel().getMeasuredHeight());
    }

    private int panelTop() {
        // With height 1000, bar 120 and panel 600, the range is 480, so the top is 880 collapsed,
        // 400 expanded and 640 at offset 0.5.
        return getMeasuredHeight() - bar().getMeasuredHeight() - (int) (mOffset * range());
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == getChildAt(0) && mOffset > 0) {
            // Paints black over the content only, before the panel is drawn. The alpha is 0x99
            // times the offset, so an offset of 0.5 gives 76.
            canvas.drawColor((int) (0x99 * mOffset) << 24);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                // A down above the panel while it is partly or fully open is taken at once, so the
                // content never receives it.
                mFadeTouch = mOffset > 0 && ev.getY() < panelTop();
                return mFadeTouch;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only from a down on the panel and only past the touch slop, so
                // plain taps still reach the bar's click listener.
                if (mDownY >= panelTop() && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mFadeTouch;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Moving up by the full range adds 1, clamped to 0..1. Starting at 0 with a
                    // range of 480, a 240 px upward move gives 0.5.
                    mOffset = Math.max(0, Math.min(1, mDownOffset + (mDownY - ev.getY()) / range()));
                    requestLayout();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Above halfway snaps to expanded, otherwise to collapsed, which sets mOffset
                    // back to exactly 1 or 0.
                    setPanelState(mOffset > 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (mFadeTouch) {
                    if (mFadeOnClickListener != null) {
                        mFadeOnClickListener.onClick(this);
                    } else {
                        setPanelState(PanelState.COLLAPSED);
                    }
                }
                mDragging = false;
                mFadeTouch = false;
                return true;
            default:
                // Cancel and other actions end any drag or fade tap without moving the panel.
                mDragging = false;
                mFadeTouch = false;
                return true;
        }
    }
}
