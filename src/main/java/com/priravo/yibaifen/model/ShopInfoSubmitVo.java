/*
 * Carries one shop as the merchant edits it, adding to the fields inherited from TShopInfo. It
 * holds them as plain getters and setters, with no logic beyond storing what is set.
 */
package com.priravo.yibaifen.model;

import java.util.List;

/**
 * A shop as the merchant edits it: the registration draft (draftId, draftStatus as in
 * TShopInfoDraft, auditRemark on rejection, the document images) and the shop settings (shop_img,
 * notice, reserve_phone, activityList). category_id is the level-two category.
 */
public class ShopInfoSubmitVo extends TShopInfo {
	/**
	 * Boxed, like the other numeric fields, so an absent value stays null instead of becoming 0.
	 */
	private Integer draftId;
	private Integer user_id;
	/**
	 * Level one is kept as an id and a name, level two as category_id and categoryLv2Name.
	 */
	private Integer categoryLv1Id;
	private String categoryLv1Name;
	private Integer category_id;
	private String categoryLv2Name;
	private String address;
	/**
	 * Double rather than double, so a shop without coordinates holds null, unlike the 0.0 default
	 * of LocalInfo.user_lat.
	 */
	private Double lat;
	private Double lng;
	/**
	 * The district is kept as a code string, apart from the free-text address.
	 */
	private String district_code;
	private String contact_name;
	private String contact_phone;
	/**
	 * Only settable; this class offers no getter for it.
	 */
	private String verifyCode;
	private Integer draftStatus;
	/**
	 * Only readable; no setter in this class writes it.
	 */
	private String auditRemark;
	/**
	 * May be null; the getter returns this same list, so changes a caller makes to it show up
	 * here.
	 */
	private List<TShopImages> shopImages;
	private String shop_img;
	private String notice;
	private String reserve_phone;
	/**
	 * Same as shopImages: null unless set, and shared with whoever passed it in or read it out.
	 */
	private List<TShopActivity> activityList;

	public void setDraftId(Integer draftId) {
		this.draftId = draftId;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public Integer getCategoryLv1Id() {
		return categoryLv1Id;
	}

	public void setCategoryLv1Id(Integer categoryLv1Id) {
		this.categoryLv1Id = categoryLv1Id;
	}

	public String getCategoryLv1Name() {
		return categoryLv1Name;
	}

	public void setCategoryLv1Name(String categoryLv1Name) {
		this.categoryLv1Name = categoryLv1Name;
	}

	public Integer getCategory_id() {
		return category_id;
	}

	public void setCategory_id(Integer category_id) {
		this.category_id = category_id;
	}

	public String getCategoryLv2Name() {
		return categoryLv2Name;
	}

	public void setCategoryLv2Name(String categoryLv2Name) {
		this.categoryLv2Name = categoryLv2Name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public Integer getDraftStatus() {
		return draftStatus;
	}

	public void setDraftStatus(Integer draftStatus) {
		this.draftStatus = draftStatus;
	}

	public String getAuditRemark() {
		return auditRemark;
	}

	public List<TShopImages> getShopImages() {
		return shopImages;
	}

	public void setShopImages(List<TShopImages> shopImages) {
		this.shopImages = shopImages;
	}

	public String getShop_img() {
		return shop_img;
	}

	public void setShop_img(String shop_img) {
		this.shop_img = shop_img;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getReserve_phone() {
		return reserve_phone;
	}

	public void setReserve_phone(String reserve_phone) {
		this.reserve_phone = reserve_phone;
	}

	public List<TShopActivity> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<TShopActivity> activityList) {
		this.activityList = activityList;
	}
}
