/*
 * Describes one document entry in the upload list: a label, an id whose value also encodes the
 * document kind, an optional local path, server path and fallback drawable resource id, and an
 * uploaded flag.
 */
package com.priravo.yibaifen.ui.mine.activity.shop.model;

public class Upload {
    private String label;
    private int id;
    private String imagePath;
    private Integer defaultImage;
    private String uploadPath;
    /**
     * Set to true for entries built from existing server images; it stays false otherwise,
     * including after the no-argument constructor.
     */
    private boolean uploaded;

    /**
     * Ids 0 to 2 name the fixed document slots; OTHER is both the kind reported for every id of 3
     * or more and the threshold at which entries become deletable.
     */
    public static final int IDENTITY_1_ID = 0;
    public static final int IDENTITY_2_ID = 1;
    public static final int LICENSE_ID = 2;
    public static final int OTHER = 3;


    public Upload(int id, String label, Integer defaultImage, String imagePath) {
        this.id = id;
        this.label = label;
        this.defaultImage = defaultImage;
        this.imagePath = imagePath;
        // The full constructor starts uploadPath as an empty string, while the no-argument one
        // leaves it and imagePath null.
        this.uploadPath = "";
    }

    public Upload() {
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public int getType() {
        // Ids below OTHER map to themselves and all others map to OTHER; for example 1 gives 1,
        // 125000 gives 3, and the add entry's -1 stays -1.
        if (id < OTHER)
            return id;
        return OTHER;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Integer getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(Integer defaultImage) {
        this.defaultImage = defaultImage;
    }

    @Override
    public String toString() {
        return "Upload{" +
                "label='" + label + '\'' +
                ", id=" + id +
                '}';
    }
}
