package com.priravo.yibaifen.model;

/**
 * The answer to a daily sign-in: the number of days signed in a row.
 */
public class TSignCheck {
	private Integer sign_count;

	public Integer getSign_count() {
		return sign_count;
	}

	public void setSign_count(Integer sign_count) {
		this.sign_count = sign_count;
	}
}
