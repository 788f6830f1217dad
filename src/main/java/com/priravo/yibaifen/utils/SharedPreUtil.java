package com.priravo.yibaifen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags and counters kept in SharedPreferences.
 */
public class SharedPreUtil {
    private static final String NAME = "yibaifen_pref";

    private static SharedPreferences pref(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** True until setFistBoot(false) is called once after install. */
    public static boolean getFistBoot(Context context) {
        return pref(context).getBoolean("first_boot", true);
    }

    public static void setFistBoot(Context context, boolean first) {
        pref(context).edit().putBoolean("first_boot", first).apply();
    }

    /** True until setFistLogin(phone, false) for this phone. */
    public static boolean getFistLogin(Context context, String phone) {
        return pref(context).getBoolean("first_login_" + phone, true);
    }

    public static void setFistLogin(Context context, String phone, boolean first) {
        pref(context).edit().putBoolean("first_login_" + phone, first).apply();
    }

    /** Seconds of free VIP time left for this phone; 0 when none was stored. */
    public static long getUserSeconds(Context context, String phone) {
        return pref(context).getLong("user_seconds_" + phone, 0L);
    }

    public static void setUserSeconds(Context context, String phone, long seconds) {
        pref(context).edit().putLong("user_seconds_" + phone, seconds).apply();
    }
}
