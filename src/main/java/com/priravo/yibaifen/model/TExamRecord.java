package com.priravo.yibaifen.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One finished mock exam: kemu is the bank (LocalInfo.user_tiku_id), type the subject (1 or 4), score the
 * points, use_time the seconds taken, create_time the end time in milliseconds.
 */
@Entity
public class TExamRecord {
    @Id
    private Long id;
    private String kemu;
    private Integer type;
    private Integer score;
    private Integer use_time;
    private Long create_time;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKemu() {
        return this.kemu;
    }

    public void setKemu(String kemu) {
        this.kemu = kemu;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getUse_time() {
        return this.use_time;
    }

    public void setUse_time(Integer use_time) {
        this.use_time = use_time;
    }

    public Long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }
}
