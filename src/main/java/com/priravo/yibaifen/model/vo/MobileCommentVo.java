package com.priravo.yibaifen.model.vo;

/**
 * A comment; user_id is its author.
 */
public class MobileCommentVo {
	private Integer user_id;

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}
