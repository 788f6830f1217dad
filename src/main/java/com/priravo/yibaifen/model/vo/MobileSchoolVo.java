package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * The driving school of the signed-in user.
 */
public class MobileSchoolVo implements Serializable {
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
