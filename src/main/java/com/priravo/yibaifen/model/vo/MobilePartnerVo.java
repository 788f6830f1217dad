package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * The sparring-partner profile of the signed-in user.
 */
public class MobilePartnerVo implements Serializable {
	private Integer id;
	// The profile's fields, carried to its screen (read there as JSON).
	private String name;
	private String phone;
	private Integer sex;
	private String car_type;
	private Integer teach_age;
	private Integer school_id;
	private String school_name;
	private String school_phone;
	private String course_type;
	private String description;
	private java.util.List<String> imgs;
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
