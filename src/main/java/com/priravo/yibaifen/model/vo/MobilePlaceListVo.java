/*
 * Holds one training ground as parsed from server JSON: its name, address, district (as name, id
 * and code), position and image paths. ApplyDetailActivity lists a school's sites from these,
 * showing only the name and address.
 */
package com.priravo.yibaifen.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A training ground; imgs are image paths relative to the server.
 */
public class MobilePlaceListVo implements Serializable {
	/**
	 * Boxed, so it stays null when the JSON leaves it out.
	 */
	private Integer id;
	/** 0 not in use, else (also none) in use. */
	private Integer status;
	private String name;
	private String address;
	private String district;
	private Integer district_id;
	private String district_code;
	/**
	 * Latitude and longitude are Double objects, so a missing coordinate stays null instead of
	 * becoming 0.
	 */
	private Double lat;
	private Double lng;
	/**
	 * Null when the JSON has no imgs; there is no setter, so only parsing fills it.
	 */
	private List<String> imgs;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public Integer getDistrict_id() {
		return district_id;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public Integer getId() {
		return id;
	}

	public Integer getStatus() {
		return status;
	}
}
