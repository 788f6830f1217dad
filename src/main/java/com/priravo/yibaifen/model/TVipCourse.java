package com.priravo.yibaifen.model;

/**
 * A VIP course: its name and price; MobileVipCourseVo adds the figures a course list shows.
 */
public class TVipCourse {
    private Integer id;
    private String name;
    private Double price;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }
}
