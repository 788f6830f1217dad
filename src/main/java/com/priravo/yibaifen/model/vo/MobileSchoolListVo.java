package com.priravo.yibaifen.model.vo;

import java.io.Serializable;

/**
 * A driving school in a list.
 */
public class MobileSchoolListVo implements Serializable {
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
