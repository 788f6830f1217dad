package com.priravo.yibaifen.model.vo;

/**
 * A post in a topic (交流) as the server lists it, with its author's name and head image.
 */
public class MobileTopicVo {
    private String nick_name;
    private String headimg;
    private String content;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getContent() {
        return content;
    }
}
