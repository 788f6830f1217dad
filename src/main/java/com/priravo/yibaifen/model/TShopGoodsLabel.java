package com.priravo.yibaifen.model;

import java.io.Serializable;

/**
 * A label that groups the goods of a shop.
 */
public class TShopGoodsLabel implements Serializable {
	private Integer id;
	private String label;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
