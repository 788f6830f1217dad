package com.priravo.yibaifen.model.vo;

import com.priravo.yibaifen.model.TExamRecord;

/**
 * One row of the week's ranking (weekTop): a user's best exam record with the user's name.
 */
public class MobileExamRecordVo extends TExamRecord {
	private String nick_name;

	public String getNick_name() {
		return nick_name;
	}
}
