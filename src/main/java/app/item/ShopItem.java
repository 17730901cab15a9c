package app.item;

import java.io.Serializable;

/**
 * One item (or set) offered by a shop, a row of item_data or setitem_data. It travels between the
 * shop, try-on and purchase screens as a Serializable extra.
 */
public class ShopItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private int smallImage;
	private int detailImage;
	private int itemId;
	private int price;
	private int buyFlag;

	public void setSmallImage(int smallImage) { this.smallImage = smallImage; }
	public void setDetailImage(int detailImage) { this.detailImage = detailImage; }
	public int getItemId() { return itemId; }
	public void setItemId(int itemId) { this.itemId = itemId; }
	public void setPrice(int price) { this.price = price; }
	public int getBuyFlag() { return buyFlag; }
	public void setBuyFlag(int buyFlag) { this.buyFlag = buyFlag; }

	/** The layer the doll wears (item_image_d). */
	public int getImageId() { return detailImage; }

	/** The small picture (item_image_s). */
	public int getImageResId() { return smallImage; }

	/** The price in points (item_price). */
	public int getPoint() { return price; }
}
