package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * A sparring partner in a list: headimg is a path under UrlConstant.SERVER_URL, price the charge
 * per hour in hundredths of a yuan.
 */
public class MobilePartnerListVo implements Serializable {
	private Integer id;
	private String name;
	private String headimg;
	private Integer price;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHeadimg() {
		return headimg;
	}

	public Integer getPrice() {
		return price;
	}
}
