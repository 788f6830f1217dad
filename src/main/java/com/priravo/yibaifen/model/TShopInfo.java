package com.priravo.yibaifen.model;

import java.io.Serializable;

/**
 * A shop. logo is a path relative to the server; code is the merchant's verification code that a
 * buyer types in to confirm a payment at the shop.
 */
public class TShopInfo implements Serializable {
	private Integer id;
	private String name;
	private String logo;
	private String code;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
