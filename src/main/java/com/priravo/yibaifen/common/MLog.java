package com.priravo.yibaifen.common;

import android.util.Log;

/**
 * App log with one tag.
 */
public class MLog {
    private static final String TAG = "yibaifen";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
