// Stand-in for com.jpeng:JPTabBar (not served here): told when a tab is chosen or the middle button clicked.
package com.jpeng.jptabbar;

import android.view.View;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    void onClickMiddle(View middleBtn);
}
