package com.priravo.yibaifen.model.vo;

/**
 * A sign-up of the user; ref_id is the school, coach or partner signed up with.
 */
public class MobileSignUpVo {
	private Integer ref_id;
	private Integer ref_type;
	private String name;
	private String phone;
	private String remark;
	private String create_time;

	public Integer getRef_id() {
		return ref_id;
	}

	public Integer getRef_type() {
		return ref_type;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getRemark() {
		return remark;
	}

	public String getCreate_time() {
		return create_time;
	}
}
