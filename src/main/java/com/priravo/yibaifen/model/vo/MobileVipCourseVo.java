/*
 * Extends a VIP course record with figures for mobile display: sales count, star rating, comment
 * count, maximum integral and exchange price. Each is a nullable field with a plain getter and
 * setter and no computation.
 */
package com.priravo.yibaifen.model.vo;

import com.priravo.yibaifen.model.TVipCourse;

public class MobileVipCourseVo extends TVipCourse {
	private Integer sell_count;
	/**
	 * The star rating is the only fractional value and is held as a Double; the other added fields
	 * are whole-number Integers.
	 */
	private Double star;
	private Integer comment_count;
	private Integer max_integral;
	private Integer exchange_price;

	public Integer getSell_count() {
		return sell_count;
	}

	public void setSell_count(Integer sell_count) {
		this.sell_count = sell_count;
	}

	public Double getStar() {
		return star;
	}

	public void setStar(Double star) {
		this.star = star;
	}

	public Integer getComment_count() {
		return comment_count;
	}

	public void setComment_count(Integer comment_count) {
		this.comment_count = comment_count;
	}

	public Integer getMax_integral() {
		return max_integral;
	}

	public void setMax_integral(Integer max_integral) {
		this.max_integral = max_integral;
	}

	public Integer getExchange_price() {
		return exchange_price;
	}

	public void setExchange_price(Integer exchange_price) {
		this.exchange_price = exchange_price;
	}
}
