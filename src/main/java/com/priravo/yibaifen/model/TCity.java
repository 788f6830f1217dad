package com.priravo.yibaifen.model;

/**
 * A city. code is what LocationService stores as LocalInfo.user_city_code for a located place;
 * province is the name of the province province_id.
 */
public class TCity {
    private Integer id;
    private Integer province_id;
    private String province;
    private String city;
    private String code;

    public Integer getId() {
        return id;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}
