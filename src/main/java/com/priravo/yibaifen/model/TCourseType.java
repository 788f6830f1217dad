package com.priravo.yibaifen.model;

/**
 * A course type (a licence class) under a first-level course type.
 */
public class TCourseType {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
