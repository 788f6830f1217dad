/*
 * Describes one watched-video row that greenDAO stores through TVideoDao, with plain getters and
 * setters and no logic of their own.
 */
package com.priravo.yibaifen.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A video the user has watched.
 */
@Entity
public class TVideo {
    /**
     * The Long id stays null until TVideoDao inserts the object and copies the new rowid back, so
     * a null id means the video is not stored yet.
     */
    @Id
    private Long id;
    private String name;
    private String img;
    private String video_path;
    private String create_time;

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

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo_path() {
        return this.video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
