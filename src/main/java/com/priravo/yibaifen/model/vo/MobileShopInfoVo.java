package com.priravo.yibaifen.model.vo;

import com.priravo.yibaifen.model.TShopActivity;
import com.priravo.yibaifen.model.TShopInfo;
import java.util.List;

/**
 * A shop as buyers see it, with its address, booking phone, notice, picture, sales and discount
 * activities. As a query filter it carries the level-one category, the sub-category (category_id),
 * the city and a part of the name.
 */
public class MobileShopInfoVo extends TShopInfo {
	private Integer categorylv1_id;
	private Integer category_id;
	private Integer city_id;
	private String address;
	private String reserve_phone;
	private String notice;
	private String shop_img;
	private Integer sell_count;
	private List<TShopActivity> activityList;

	public void setCategorylv1_id(Integer categorylv1_id) {
		this.categorylv1_id = categorylv1_id;
	}

	public void setCategory_id(Integer category_id) {
		this.category_id = category_id;
	}

	public String getAddress() {
		return address;
	}

	public String getReserve_phone() {
		return reserve_phone;
	}

	public String getNotice() {
		return notice;
	}

	public String getShop_img() {
		return shop_img;
	}

	public Integer getCity_id() {
		return city_id;
	}

	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
	}

	public Integer getSell_count() {
		return sell_count;
	}

	public void setSell_count(Integer sell_count) {
		this.sell_count = sell_count;
	}

	public List<TShopActivity> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<TShopActivity> activityList) {
		this.activityList = activityList;
	}
}
