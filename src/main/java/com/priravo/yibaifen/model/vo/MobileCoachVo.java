package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * The coach profile of the signed-in user.
 */
public class MobileCoachVo implements Serializable {
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
