/*
 * Holds one comment as Gson fills it from the server's comment list. Only user_id can be set; the
 * other fields are only read after parsing.
 */
package com.priravo.yibaifen.model.vo;

/**
 * A comment; user_id is its author.
 */
public class MobileCommentVo {
	private Integer user_id;
	private String nick_name;
	private String headimg;
	private Integer star;
	private String content;
	private String create_time;

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getHeadimg() {
		return headimg;
	}

	public Integer getStar() {
		return star;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}
}
