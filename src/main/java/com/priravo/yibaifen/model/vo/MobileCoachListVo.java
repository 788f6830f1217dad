package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * A coach in a list: headimg is a path under UrlConstant.SERVER_URL, teach_age in years.
 */
public class MobileCoachListVo implements Serializable {
	private Integer id;
	private String name;
	private String headimg;
	private String school_name;
	private Integer teach_age;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHeadimg() {
		return headimg;
	}

	public String getSchool_name() {
		return school_name;
	}

	public Integer getTeach_age() {
		return teach_age;
	}
}
