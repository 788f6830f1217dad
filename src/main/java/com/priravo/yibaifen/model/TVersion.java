package com.priravo.yibaifen.model;

/**
 * A published app version: url is the package to download (relative to the server).
 */
public class TVersion {
    private int version_code;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }
}
