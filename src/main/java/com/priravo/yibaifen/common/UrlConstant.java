package com.priravo.yibaifen.common;

/**
 * Address of the app's server. All three constants take the one value of the system property
 * "yibaifen.server" (default this machine), ending with "/" so relative paths can be appended.
 */
public class UrlConstant {
    public static final String SERVER_BASE_URL = System.getProperty("yibaifen.server", "http://127.0.0.1:8090/");
    /** Prefix of relative page and image paths. */
    public static final String SERVER_URL = SERVER_BASE_URL;
    /** Prefix of relative media paths (images, videos). */
    public static final String SERVER_SOURCE = SERVER_BASE_URL;
}
