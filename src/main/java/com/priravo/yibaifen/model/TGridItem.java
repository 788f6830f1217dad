package com.priravo.yibaifen.model;

/**
 * A cell of the grid on the personal page: an id the click switches on, an icon and a name.
 */
public class TGridItem {
	private int id;
	private int resId;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
