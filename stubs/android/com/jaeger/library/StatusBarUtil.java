// Stand-in for com.jaeger:StatusBarUtil (not served here): status-bar colouring helpers.
package com.jaeger.library;

import android.app.Activity;
import android.view.View;

// Skeleton: completed by its area issue.
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
    }
}
