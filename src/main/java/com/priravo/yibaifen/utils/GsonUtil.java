/*
 * Shares one default Gson, which is safe across threads.
 */
package com.priravo.yibaifen.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
