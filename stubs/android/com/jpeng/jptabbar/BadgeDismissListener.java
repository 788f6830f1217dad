// Stand-in for com.jpeng:JPTabBar (not served here): told when a tab's badge is dragged away.
package com.jpeng.jptabbar;

public interface BadgeDismissListener {
    void onDismiss(int position);
}
