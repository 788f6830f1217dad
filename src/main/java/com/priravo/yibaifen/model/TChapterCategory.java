/*
 * Holds one row of the TCHAPTER_CATEGORY table as a bean that TChapterCategoryDao reads and writes
 * column by column.
 */
package com.priravo.yibaifen.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chapter of a subject storehouse; TExamination.chapter_category_id points here.
 */
@Entity
public class TChapterCategory {
    /**
     * Null before insert; the DAO then copies the assigned rowid back.
     */
    @Id
    private Long id;
    private String name;
    /**
     * A Long, so null leaves the chapter without a storehouse.
     */
    private Long exam_storehouse_id;
    /**
     * Nullable, so a chapter with no order is stored as NULL; nothing here sorts by it.
     */
    private Integer sequence;
    private Integer status;
    /**
     * Stored as text and never parsed in this class.
     */
    private String update_time;

    public Long getId() {
        return this.id;
    }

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

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
