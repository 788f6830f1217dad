/*
 * Carries one shop payment record as plain fields; setters store values as given, and nothing
 * computes or checks one amount against another.
 */
package com.priravo.yibaifen.model;

/**
 * A payment at a shop. total_money, money (paid after the discount) and dedution are in fen;
 * points are the points spent, points_total the points earned.
 */
public class TShopRecords {
	private Integer id;
	private Integer user_id;
	private Integer activity_id;
	/**
	 * point_rate and the three dedution fields share their names with TShopActivity's fields, so a
	 * record can hold a copy of an activity's terms beside its amounts.
	 */
	private Integer point_rate;
	private Integer dedution_type;
	private Integer dedution_rate;
	private Integer dedution_max;
	/**
	 * With amounts in fen, total_money 10000 is 100 yuan; the class does not require money plus
	 * dedution to equal it.
	 */
	private Integer total_money;
	private Integer money;
	private Integer dedution;
	private Integer points;
	private Integer points_total;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	/**
	 * activity_id, dedution, points and points_total have only setters here, so this class gives
	 * no way to read them back.
	 */
	public void setActivity_id(Integer activity_id) {
		this.activity_id = activity_id;
	}

	public Integer getPoint_rate() {
		return point_rate;
	}

	public void setPoint_rate(Integer point_rate) {
		this.point_rate = point_rate;
	}

	public Integer getDedution_type() {
		return dedution_type;
	}

	public void setDedution_type(Integer dedution_type) {
		this.dedution_type = dedution_type;
	}

	public Integer getDedution_rate() {
		return dedution_rate;
	}

	public void setDedution_rate(Integer dedution_rate) {
		this.dedution_rate = dedution_rate;
	}

	public Integer getDedution_max() {
		return dedution_max;
	}

	public void setDedution_max(Integer dedution_max) {
		this.dedution_max = dedution_max;
	}

	public Integer getTotal_money() {
		return total_money;
	}

	public void setTotal_money(Integer total_money) {
		this.total_money = total_money;
	}

	public Integer getMoney() {
		return money;
	}

	public void setMoney(Integer money) {
		this.money = money;
	}

	public void setDedution(Integer dedution) {
		this.dedution = dedution;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public void setPoints_total(Integer points_total) {
		this.points_total = points_total;
	}
}
