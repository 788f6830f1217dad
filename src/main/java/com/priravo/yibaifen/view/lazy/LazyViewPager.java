package com.priravo.yibaifen.view.lazy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off and which tells a {@link LazyFragmentPagerAdapter}
 * how many pages beside the current one to build ahead.
 */
public class LazyViewPager extends ViewPager {

    private boolean mCanScroll = true;
    private int mPrepareNumber;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setPrepareNumber(int prepareNumber) {
        mPrepareNumber = prepareNumber;
    }

    public int getPrepareNumber() {
        return mPrepareNumber;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
