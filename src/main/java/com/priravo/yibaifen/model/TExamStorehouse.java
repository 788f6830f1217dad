/*
 * Holds one storehouse row as boxed fields, so that any NULL column can stay null;
 * TExamStorehouseDao copies the fields to and from the table through these getters and setters.
 */
package com.priravo.yibaifen.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A question-bank storehouse. Level 1 groups (parent_id null), level 2 banks (LocalInfo.user_tiku_id)
 * and level 3 subjects (TExamination.third_exam_storehouse_id). The name is stored AES-encrypted.
 */
@Entity
public class TExamStorehouse {
    /**
     * Null until the row is inserted; TExamStorehouseDao then sets it to the SQLite row id.
     */
    @Id
    private Long id;
    /**
     * Kept exactly as stored; nothing in this class encrypts or decrypts it.
     */
    private String name;
    private String en;
    private String icon;
    private Integer level;
    /**
     * Holds another storehouse's id as a plain Long. No relation is declared, so this class does
     * not check that the referenced row exists.
     */
    private Long parent_id;
    private Integer sequence;
    /**
     * An unvalidated number; the class gives its values no meaning.
     */
    private Integer status;
    /**
     * Both timestamps are text and are never parsed here, unlike TExamRecord, whose create_time is
     * a Long.
     */
    private String create_time;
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

    public String getEn() {
        return this.en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getLevel() {
        return this.level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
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

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
