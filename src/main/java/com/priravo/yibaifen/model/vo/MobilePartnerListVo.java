package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * A sparring partner in a list.
 */
public class MobilePartnerListVo implements Serializable {
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
