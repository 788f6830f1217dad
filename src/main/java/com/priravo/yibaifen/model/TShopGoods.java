/*
 * Holds one goods item as plain mutable state: each setter stores its argument unchanged and each
 * getter returns it, with no checks, defaults or derived values.
 */
package com.priravo.yibaifen.model;

/**
 * Goods of a shop. price is in fen; sequence orders the goods of a shop (sent to setSquence it is
 * the relative move); status 0 asks for the goods on sale.
 */
public class TShopGoods {
	/**
	 * Every field is boxed, so a value never set reads as null rather than 0 and must be checked
	 * before unboxing into an int.
	 */
	private Integer id;
	private Integer shop_id;
	private Integer status;
	private Integer sequence;
	private String name;
	private String description;
	private String unit;
	private String image;
	/**
	 * label_id and label are set separately; nothing here keeps the text in step with the id.
	 */
	private Integer label_id;
	private String label;
	/**
	 * Fen are hundredths of a yuan, so 1250 here is 12.50 yuan; no conversion happens in this
	 * class.
	 */
	private Integer price;
	private Integer sell_count;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getShop_id() {
		return shop_id;
	}

	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public Integer getLabel_id() {
		return label_id;
	}

	public void setLabel_id(Integer label_id) {
		this.label_id = label_id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getSell_count() {
		return sell_count;
	}

	public void setSell_count(Integer sell_count) {
		this.sell_count = sell_count;
	}
}
