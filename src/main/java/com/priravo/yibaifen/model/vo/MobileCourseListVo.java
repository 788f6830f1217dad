package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * A course offered by a school, coach or partner. price is in fen.
 */
public class MobileCourseListVo implements Serializable {
	private Integer id;
	private String name;
	private String course_type;
	private Integer price;
	/** 0 not offered, else (also none) offered. */
	private Integer status;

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

	public String getCourse_type() {
		return course_type;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getStatus() {
		return status;
	}
}
