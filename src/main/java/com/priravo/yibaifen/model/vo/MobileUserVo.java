/*
 * Carries a user record to the mobile client together with extra display figures that TUser itself
 * does not hold: place, exam storehouse, sign-in state, integral, school, coach and partner names,
 * money totals, direct and indirect counts, a list of TIdentity entries and free VIP minutes.
 * Every added field is plain storage filled through its setter, and no getter computes anything.
 * One constructor hands an existing TUser to the parent and the other starts empty; the fields
 * added here begin null either way.
 */
package com.priravo.yibaifen.model.vo;

import com.priravo.yibaifen.model.TIdentity;
import com.priravo.yibaifen.model.TUser;

import java.util.List;

public class MobileUserVo extends TUser {
	
	/**
	 * The added fields use boxed types, so null means a value that was never filled in, not zero.
	 */
	private String city;
	private String exam_storehouse_name;
	private String exam_storehouse_en;
	private Integer sign_count;
	private Integer integral;
	private Integer is_sign;
	private String school_name;
	private String coach_name;
	/**
	 * The five money fields hold whole-number Integer amounts; no unit or conversion is applied in
	 * this class.
	 */
	private Integer total_money;
	private Integer last_money;
	private Integer withdraw_money;
	private Integer today_money;
	private Integer yesterday_money;
	private Integer directCount;
	private Integer indirectCount;
	private String partner_name;
	/**
	 * The list is kept by reference: setIdentitis stores the caller's list and getIdentitis
	 * returns that same object, so a change made through either side shows in both.
	 */
	private List<TIdentity> identitis;
	private String district;
	private Integer free_vip_minutes;
	
	
	
	/**
	 * Passes the whole user to TUser's constructor; the fields declared in this class stay null
	 * until their setters run.
	 */
	public MobileUserVo(TUser user) {
		super(user);
	}

	/**
	 * Builds an empty object whose added fields start null.
	 */
	public MobileUserVo() {
		super();
	}
	public String getCity() {
		return city;
	}
	
	public Integer getFree_vip_minutes() {
		return free_vip_minutes;
	}



	public void setFree_vip_minutes(Integer free_vip_minutes) {
		this.free_vip_minutes = free_vip_minutes;
	}



	public void setCity(String city) {
		this.city = city;
	}

	public String getExam_storehouse_name() {
		return exam_storehouse_name;
	}
	public void setExam_storehouse_name(String exam_storehouse_name) {
		this.exam_storehouse_name = exam_storehouse_name;
	}
	public String getExam_storehouse_en() {
		return exam_storehouse_en;
	}
	public void setExam_storehouse_en(String exam_storehouse_en) {
		this.exam_storehouse_en = exam_storehouse_en;
	}
	public Integer getSign_count() {
		return sign_count;
	}
	public void setSign_count(Integer sign_count) {
		this.sign_count = sign_count;
	}
	public Integer getIntegral() {
		return integral;
	}
	public void setIntegral(Integer integral) {
		this.integral = integral;
	}
	public Integer getIs_sign() {
		return is_sign;
	}
	public void setIs_sign(Integer is_sign) {
		this.is_sign = is_sign;
	}
	
	public String getSchool_name() {
		return school_name;
	}
	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}
	public String getCoach_name() {
		return coach_name;
	}
	public void setCoach_name(String coach_name) {
		this.coach_name = coach_name;
	}
	
	public Integer getTotal_money() {
		return total_money;
	}
	public void setTotal_money(Integer total_money) {
		this.total_money = total_money;
	}
	public Integer getLast_money() {
		return last_money;
	}
	public void setLast_money(Integer last_money) {
		this.last_money = last_money;
	}



	public Integer getWithdraw_money() {
		return withdraw_money;
	}



	public void setWithdraw_money(Integer withdraw_money) {
		this.withdraw_money = withdraw_money;
	}



	public Integer getToday_money() {
		return today_money;
	}



	public void setToday_money(Integer today_money) {
		this.today_money = today_money;
	}



	public Integer getYesterday_money() {
		return yesterday_money;
	}



	public void setYesterday_money(Integer yesterday_money) {
		this.yesterday_money = yesterday_money;
	}



	public Integer getDirectCount() {
		return directCount;
	}



	public void setDirectCount(Integer directCount) {
		this.directCount = directCount;
	}



	public Integer getIndirectCount() {
		return indirectCount;
	}



	public void setIndirectCount(Integer indirectCount) {
		this.indirectCount = indirectCount;
	}



	public String getPartner_name() {
		return partner_name;
	}



	public void setPartner_name(String partner_name) {
		this.partner_name = partner_name;
	}



	public String getDistrict() {
		return district;
	}



	public void setDistrict(String district) {
		this.district = district;
	}



	public void setIdentitis(List<TIdentity> identitis) {
		this.identitis = identitis;
	}



	public List<TIdentity> getIdentitis() {
		return identitis;
	}
	
	
	/**
	 * Identity type codes form the range 0 to 3 with no gaps; as compile-time int constants, their
	 * values are inlined into any code that uses them.
	 */
	public static final int IDENTITY_TYPE_NORMAL = 0;	//普通用户
	public static final int IDENTITY_TYPE_SCHOOL = 1;	//校
	public static final int IDENTITY_TYPE_COACH = 2;	//教练
	public static final int IDENTITY_TYPE_PARTNER = 3;	//合伙人
}
