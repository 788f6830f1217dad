package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * The driving school of the signed-in user.
 */
public class MobileSchoolVo implements Serializable {
	private Integer id;
	// The profile's fields, carried to its screen (read there as JSON).
	private String name;
	private String phone;
	private String address;
	private String website;
	private Integer type;
	private String course_type;
	private String description;
	private java.util.List<String> imgs;
	private String admin_name;
	private String admin_duty;
	private String admin_phone;
	private String license_img;
	private String zizhi_img;
	private String logo;
	private String id_card_img1;
	private String id_card_img2;
	private Double lat;
	private Double lng;
	private String district_code;
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
