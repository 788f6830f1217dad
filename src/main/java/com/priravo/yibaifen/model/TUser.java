/*
 * Holds a user's fields read-only: there are getters but no setters, so values get in only through
 * the copy constructor or by reflection.
 */
package com.priravo.yibaifen.model;

/**
 * A user as the server sends it (JSON keys are the field names).
 */
public class TUser {
    private Integer id;
    private String phone;
    private String nick_name;
    private String headimg;
    /**
     * Boxed, so check for null before comparing it with 1.
     */
    private Integer is_vip;
    private String expire_time;
    private Integer school_id;
    private Integer coach_id;
    private Integer partner_id;

    public TUser() {
    }

    /**
     * Copies all nine fields one by one; they are Strings and Integers, which cannot change, so
     * the copy shares no mutable state with user. A null user throws NullPointerException.
     */
    public TUser(TUser user) {
        id = user.id;
        phone = user.phone;
        nick_name = user.nick_name;
        headimg = user.headimg;
        is_vip = user.is_vip;
        expire_time = user.expire_time;
        school_id = user.school_id;
        coach_id = user.coach_id;
        partner_id = user.partner_id;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    /** 1 for a VIP user. */
    public Integer getIs_vip() {
        return is_vip;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public Integer getSchool_id() {
        return school_id;
    }

    public Integer getCoach_id() {
        return coach_id;
    }

    public Integer getPartner_id() {
        return partner_id;
    }
}
