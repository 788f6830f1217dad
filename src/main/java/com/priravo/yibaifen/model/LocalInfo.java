/*
 * Holds one row of the LOCAL_INFO table as a plain bean that LocalInfoDao fills from a cursor and
 * writes back through the getters; each field maps to the column of the same name in upper case.
 */
package com.priravo.yibaifen.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Settings of this install; the app keeps them in the row with id 1.
 */
@Entity
public class LocalInfo {
    /**
     * Null until the row is saved; inserting with a null id lets SQLite pick the rowid, which
     * LocalInfoDao then writes back here.
     */
    @Id
    private Long id;
    /**
     * Kept as text; TExamRecord.kemu stores the same value for each finished exam.
     */
    private String user_tiku_id;
    /**
     * Boxed so an unset province is stored as NULL and read back as null rather than 0.
     */
    private Integer user_province_id;
    private Integer user_select_province_id;
    /**
     * The user_city group and the user_select_city group are separate columns; writing one group
     * leaves the other as it was.
     */
    private String user_city;
    private String user_city_id;
    private String user_city_code;
    private String user_select_city;
    private String user_select_city_id;
    /**
     * Primitive, so a never-set coordinate is 0.0; the column is REAL NOT NULL and always bound,
     * so an unset value cannot be told apart from a stored zero.
     */
    private double user_lat;
    private double user_lng;
    /**
     * Both version fields are stored as text, the code included.
     */
    private String app_version_code;
    private String app_version_name;
    /**
     * Text as well; nothing in this class parses it.
     */
    private String exam_index;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_tiku_id() {
        return this.user_tiku_id;
    }

    public void setUser_tiku_id(String user_tiku_id) {
        this.user_tiku_id = user_tiku_id;
    }

    public Integer getUser_province_id() {
        return this.user_province_id;
    }

    public void setUser_province_id(Integer user_province_id) {
        this.user_province_id = user_province_id;
    }

    public Integer getUser_select_province_id() {
        return this.user_select_province_id;
    }

    public void setUser_select_province_id(Integer user_select_province_id) {
        this.user_select_province_id = user_select_province_id;
    }

    public String getUser_city() {
        return this.user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_city_id() {
        return this.user_city_id;
    }

    public void setUser_city_id(String user_city_id) {
        this.user_city_id = user_city_id;
    }

    public String getUser_city_code() {
        return this.user_city_code;
    }

    public void setUser_city_code(String user_city_code) {
        this.user_city_code = user_city_code;
    }

    public String getUser_select_city() {
        return this.user_select_city;
    }

    public void setUser_select_city(String user_select_city) {
        this.user_select_city = user_select_city;
    }

    public String getUser_select_city_id() {
        return this.user_select_city_id;
    }

    public void setUser_select_city_id(String user_select_city_id) {
        this.user_select_city_id = user_select_city_id;
    }

    public double getUser_lat() {
        return this.user_lat;
    }

    public void setUser_lat(double user_lat) {
        this.user_lat = user_lat;
    }

    public double getUser_lng() {
        return this.user_lng;
    }

    public void setUser_lng(double user_lng) {
        this.user_lng = user_lng;
    }

    public String getApp_version_code() {
        return this.app_version_code;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getApp_version_name() {
        return this.app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public String getExam_index() {
        return this.exam_index;
    }

    public void setExam_index(String exam_index) {
        this.exam_index = exam_index;
    }
}
