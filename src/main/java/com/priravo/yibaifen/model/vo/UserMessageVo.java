/*
 * Holds reply, letter and system message counts, plus a total derived from them.
 */
package com.priravo.yibaifen.model.vo;

public class UserMessageVo {
	private Integer has_message;
	private Integer reply;
	private Integer letter;
	private Integer system;
	
	/**
	 * Recomputes reply + letter + system on every call and replaces any value that setHas_message
	 * stored; for example, counts of 2, 0 and 3 give 5. A null count makes the unboxing throw
	 * NullPointerException.
	 */
	public Integer getHas_message() {
		has_message = reply + letter + system;
		return has_message;
	}
	public void setHas_message(Integer has_message) {
		this.has_message = has_message;
	}
	public Integer getReply() {
		return reply;
	}
	public void setReply(Integer reply) {
		this.reply = reply;
	}
	public Integer getLetter() {
		return letter;
	}
	public void setLetter(Integer letter) {
		this.letter = letter;
	}
	public Integer getSystem() {
		return system;
	}
	public void setSystem(Integer system) {
		this.system = system;
	}
	
	
}
