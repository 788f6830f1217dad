package com.priravo.yibaifen.model;

import java.io.Serializable;

/**
 * A discount activity of a shop: up to dedution_rate percent of a bill may be paid with points.
 * An id below zero marks an activity not yet saved on the server.
 */
public class TShopActivity implements Serializable {
	private Integer id;
	private String name;
	private Integer point_rate;
	private Integer dedution_rate;
	private Integer dedution_type;
	private Integer dedution_max;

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

	public Integer getPoint_rate() {
		return point_rate;
	}

	public void setPoint_rate(Integer point_rate) {
		this.point_rate = point_rate;
	}

	public Integer getDedution_rate() {
		return dedution_rate;
	}

	public void setDedution_rate(Integer dedution_rate) {
		this.dedution_rate = dedution_rate;
	}

	public Integer getDedution_type() {
		return dedution_type;
	}

	public void setDedution_type(Integer dedution_type) {
		this.dedution_type = dedution_type;
	}

	public Integer getDedution_max() {
		return dedution_max;
	}

	public void setDedution_max(Integer dedution_max) {
		this.dedution_max = dedution_max;
	}
}
