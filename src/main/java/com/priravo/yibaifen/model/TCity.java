package com.priravo.yibaifen.model;

/**
 * A city. code is what LocationService stores as LocalInfo.user_city_code for a located place.
 */
public class TCity {
    private Integer id;
    private Integer province_id;
    private String city;
    private String code;

    public Integer getId() {
        return id;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}
