package com.priravo.yibaifen.model;

/**
 * A published app version: url is the package to download (relative to the server), content the
 * release notes.
 */
public class TVersion {
    private int version_code;
    private String version_name;
    private String url;
    private String content;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
