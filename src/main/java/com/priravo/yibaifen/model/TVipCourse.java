package com.priravo.yibaifen.model;

/**
 * A VIP course. Its own columns are read by no screen; MobileVipCourseVo adds the figures a course
 * list shows.
 */
public class TVipCourse {
}
