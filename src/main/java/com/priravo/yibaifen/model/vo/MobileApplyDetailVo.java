/*
 * Holds detail fields that are only read: there are getters and no setters, and nothing here
 * derives one field from another or picks fields by kind of page.
 */
package com.priravo.yibaifen.model.vo;

import java.util.List;

/**
 * A school's, coach's or partner's page (querySchoolDetail, queryCoachDetail, queryPartnerDetail): the
 * fields of its kind, labels as comma-separated text, its courses, a school's sites, and attention_id when
 * the user follows it.
 */
public class MobileApplyDetailVo {
	private String name;
	private String headimg;
	private String address;
	private String phone;
	private Double star;
	private Integer teach_age;
	private String school_name;
	private Integer status;
	private String description;
	/**
	 * labels stays one string; splitting it on commas is left to callers.
	 */
	private String labels;
	private Integer stu_num;
	private String school_type;
	private String guwen;
	/**
	 * imgs, courses and sites are returned as the stored lists themselves, so a caller that
	 * changes a returned list changes this object.
	 */
	private List<String> imgs;
	/**
	 * lat and lng are boxed and may be null; unboxing an unset one throws NullPointerException.
	 */
	private Double lat;
	private Double lng;
	private List<MobileCourseListVo> courses;
	private List<MobilePlaceListVo> sites;
	private Integer attention_id;

	public String getName() {
		return name;
	}

	public String getHeadimg() {
		return headimg;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public Double getStar() {
		return star;
	}

	public Integer getTeach_age() {
		return teach_age;
	}

	public String getSchool_name() {
		return school_name;
	}

	public Integer getStatus() {
		return status;
	}

	public String getDescription() {
		return description;
	}

	public String getLabels() {
		return labels;
	}

	public Integer getStu_num() {
		return stu_num;
	}

	public String getSchool_type() {
		return school_type;
	}

	public String getGuwen() {
		return guwen;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLng() {
		return lng;
	}

	public List<MobileCourseListVo> getCourses() {
		return courses;
	}

	public List<MobilePlaceListVo> getSites() {
		return sites;
	}

	public Integer getAttention_id() {
		return attention_id;
	}
}
