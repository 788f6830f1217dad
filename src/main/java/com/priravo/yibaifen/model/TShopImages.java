package com.priravo.yibaifen.model;

/**
 * A document image of a shop registration. type is 0 for the front of the identity card, 1 for its
 * back, 2 for the business licence and any other value for a further document.
 */
public class TShopImages {
	private Integer id;
	private Integer type;
	private String image_path;
	private String name;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getImage_path() {
		return image_path;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
