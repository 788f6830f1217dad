package com.priravo.yibaifen.model;

/**
 * The points rule: cost_exchange points pay one yuan, and each yuan paid earns cost_send points.
 */
public class TIntegralRule {
	private Integer cost_exchange;
	private Integer cost_send;

	public Integer getCost_exchange() {
		return cost_exchange;
	}

	public Integer getCost_send() {
		return cost_send;
	}
}
