package com.priravo.yibaifen.model.vo;

/**
 * A sign-up of the user; ref_id is the school, coach or partner signed up with.
 */
public class MobileSignUpVo {
	private Integer ref_id;

	public Integer getRef_id() {
		return ref_id;
	}
}
