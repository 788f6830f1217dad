package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * The sparring-partner profile of the signed-in user.
 */
public class MobilePartnerVo implements Serializable {
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
