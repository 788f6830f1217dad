package com.priravo.yibaifen.model;

/**
 * The states of a shop registration draft: 0 saved but not submitted, 1 submitted and waiting for
 * review, 2 rejected, 3 approved.
 */
public class TShopInfoDraft {

	/**
	 * The text shown for a draft state; null (no draft yet) reads as not submitted.
	 */
	public static String getStatusText(Integer draftStatus) {
		if (draftStatus == null) {
			return "未提交";
		}
		switch (draftStatus) {
			case 1:
				return "审核中";
			case 2:
				return "审核未通过";
			case 3:
				return "审核通过";
			default:
				return "未提交";
		}
	}
}
