package com.priravo.yibaifen.model;

/**
 * A help text; html is the page that shows it (relative to the server).
 */
public class THelp {
    private String title;
    private String content;
    private String html;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHtml() {
        return html;
    }
}
