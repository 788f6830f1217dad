package com.priravo.yibaifen.model;

/**
 * A district of a city.
 */
public class TDistrict {
	private String district;

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
