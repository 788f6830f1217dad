package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * A driving school in a list: logo is a path under UrlConstant.SERVER_URL.
 */
public class MobileSchoolListVo implements Serializable {
	private Integer id;
	private String name;
	private String logo;
	private String address;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getAddress() {
		return address;
	}
}
