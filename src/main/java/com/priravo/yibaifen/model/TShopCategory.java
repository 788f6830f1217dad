package com.priravo.yibaifen.model;

import java.io.Serializable;

/**
 * A shop category. Level-one categories have no parent; a level-two category names its parent in
 * parent_id, which is also the filter sent to ask for the children of a category.
 */
public class TShopCategory implements Serializable {
	private Integer id;
	private String name;
	private String icon;
	private Integer parent_id;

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

	public String getIcon() {
		return icon;
	}

	public Integer getParent_id() {
		return parent_id;
	}

	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}
}
