package com.priravo.yibaifen.model;

/**
 * A shop of the signed-in merchant in the shop picker, with the flag that marks the picked one.
 */
public class ShopInfoVo extends TShopInfo {
	private boolean selected;

	/**
	 * Copies the shop's fields; the new item starts unselected.
	 */
	public ShopInfoVo(TShopInfo shop) {
		setId(shop.getId());
		setName(shop.getName());
		setLogo(shop.getLogo());
		setCode(shop.getCode());
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
