package com.priravo.yibaifen.model;

/**
 * A banner ad: image relative to the server, html the page it opens (may be empty).
 */
public class TAd {
    private String name;
    private String image;
    private String html;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getHtml() {
        return html;
    }
}
