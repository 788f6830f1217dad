package com.priravo.yibaifen.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.APP;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Base64;

/**
 * Small helpers used across the screens.
 */
public class LecoUtil {
    /** Clicks closer together than this count as one. */
    private static final long CLICK_INTERVAL_MS = 500;
    private static long sLastClick;
    private static Object sClickApp;

    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * False for a click that follows the last accepted one within 500 ms (on the uptime clock),
     * so a double tap opens one screen. A new start of the app begins without a last click.
     */
    public static boolean noDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (sClickApp != APP.app || now < sLastClick || now - sLastClick >= CLICK_INTERVAL_MS) {
            sClickApp = APP.app;
            sLastClick = now;
            return true;
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** versionCode of the installed app, 0 when it cannot be read. */
    public static int getCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** versionName of the installed app, "" when it cannot be read. */
    public static String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Base64 of the MD5 digest of the UTF-8 bytes of s (the request signature "sgin"). */
    public static String MD5Base64(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** d with two decimals, e.g. 12.5 -> "12.50". */
    public static String formatDouble(double d) {
        return new DecimalFormat("0.00").format(d);
    }

    /**
     * Makes each tab of tabLayout as wide as its title, with a 10 dp margin on each side, so the
     * indicator under a tab is as wide as its title.
     */
    public static void reflex(final TabLayout tabLayout) {
        tabLayout.post(() -> {
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            int margin = DisplayUtil.dp2px(tabLayout.getContext(), 10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                ViewGroup tab = (ViewGroup) strip.getChildAt(i);
                TextView title = null;
                for (int j = 0; j < tab.getChildCount(); j++) {
                    if (tab.getChildAt(j) instanceof TextView) {
                        title = (TextView) tab.getChildAt(j);
                    }
                }
                if (title == null) {
                    continue;
                }
                title.measure(0, 0);
                tab.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.width = title.getMeasuredWidth();
                params.weight = 0;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tab.setLayoutParams(params);
                tab.invalidate();
            }
        });
    }
}
