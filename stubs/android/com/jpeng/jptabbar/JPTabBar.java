// Stand-in for com.jpeng:JPTabBar (not served here): a bottom tab bar of icon + title tabs tied to a ViewPager.
package com.jpeng.jptabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

// Skeleton: completed by its area issue.
public class JPTabBar extends LinearLayout {

    public JPTabBar(Context context) {
        super(context);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JPTabBar setTitles(String... titles) {
        return this;
    }

    public JPTabBar setNormalIcons(int... normalIcons) {
        return this;
    }

    public JPTabBar setSelectedIcons(int... selectedIcons) {
        return this;
    }

    public void generate() {
    }

    public void setSelectTab(int index) {
    }

    public void setContainer(ViewPager pager) {
    }

    public void setDismissListener(BadgeDismissListener listener) {
    }

    public void setTabListener(OnTabSelectListener listener) {
    }
}
