package com.priravo.yibaifen.model.vo;

import com.priravo.yibaifen.model.TCourseType;
import java.util.List;

/**
 * A first-level course type with the course types under it.
 */
public class MobileFirstCourseTypeVo {
	private String name;
	private List<TCourseType> children;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<TCourseType> getChildren() {
		return children;
	}
}
