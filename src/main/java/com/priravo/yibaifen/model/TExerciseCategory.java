/*
 * Holds one exercise category row as a greenDAO entity, with one private field per column and a
 * plain getter and setter for each. No accessor checks or converts values, so whatever is set is
 * what greenDAO persists and what callers read back. Every field is a boxed type, so a column left
 * unset reads back as null rather than 0, and unboxing it throws NullPointerException.
 */
package com.priravo.yibaifen.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An exercise category of a subject storehouse. type 1 is the free set, type 2 the VIP set; user_or_vip 0 free,
 * 1 VIP; city_id is empty for every city or a dash-delimited list of city ids, e.g. "-2201-".
 */
@Entity
public class TExerciseCategory {
    /**
     * Marks the primary key for greenDAO; being a Long, it can be null on a new object that has
     * not been stored.
     */
    @Id
    private Long id;
    private String name;
    /**
     * Id of the subject storehouse this category belongs to.
     */
    private Long exam_storehouse_id;
    /**
     * Only the codes 1 and 2 are named in the class comment; nothing here rejects other values.
     */
    private Integer type;
    /**
     * Because each id sits between dashes, the token "-22-" cannot appear inside "-2201-", so one
     * whole city id can be told apart from a longer one.
     */
    private String city_id;
    private Long province_id;
    private Integer user_or_vip;
    private Integer exercise_type;
    private Integer pass_exam;
    private Integer vip_experience_on;
    private String video_path;
    private Integer sequence;
    private Integer status;
    private Long added_id;
    private Long modify_id;
    /**
     * Timestamps are kept as plain strings; no format is enforced or parsed in this class.
     */
    private String create_time;
    private String update_time;

    public Long getId() {
        return this.id;
    }

    /**
     * Assigns the key directly, so setting it to an existing row's id makes this object stand for
     * that row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getExam_storehouse_id() {
        return this.exam_storehouse_id;
    }

    public void setExam_storehouse_id(Long exam_storehouse_id) {
        this.exam_storehouse_id = exam_storehouse_id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCity_id() {
        return this.city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public Long getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(Long province_id) {
        this.province_id = province_id;
    }

    public Integer getUser_or_vip() {
        return this.user_or_vip;
    }

    public void setUser_or_vip(Integer user_or_vip) {
        this.user_or_vip = user_or_vip;
    }

    public Integer getExercise_type() {
        return this.exercise_type;
    }

    public void setExercise_type(Integer exercise_type) {
        this.exercise_type = exercise_type;
    }

    public Integer getPass_exam() {
        return this.pass_exam;
    }

    public void setPass_exam(Integer pass_exam) {
        this.pass_exam = pass_exam;
    }

    public Integer getVip_experience_on() {
        return this.vip_experience_on;
    }

    public void setVip_experience_on(Integer vip_experience_on) {
        this.vip_experience_on = vip_experience_on;
    }

    public String getVideo_path() {
        return this.video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getAdded_id() {
        return this.added_id;
    }

    public void setAdded_id(Long added_id) {
        this.added_id = added_id;
    }

    public Long getModify_id() {
        return this.modify_id;
    }

    public void setModify_id(Long modify_id) {
        this.modify_id = modify_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    /**
     * Like every setter here, it stores the value as given, including null.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
