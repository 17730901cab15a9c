/*
 * Holds one saved doll's columns, filled through the setters. Only the id, create date, people
 * name, character code and the eight category items can be read back. The category getters are
 * numbered 1 to 8 in the column order head, shirt, pants, bag, dress, jacket, shoes, underwear.
 */
package app.model;

/**
 * One saved doll, a row of the contacts table as the saved list reads it. The eight category
 * items are the head, shirt, pants, bag, dress, jacket, shoes and underwear columns: each the
 * item's index within its category ("-1" when nothing is worn).
 */
public class DollInfo {
	/**
	 * The only int column; every other column is held as a String, the item indexes included, so a
	 * category with nothing worn holds the text "-1" and not a number.
	 */
	private int id;
	private String backgroundId;
	private String fileName;
	private String createDate;
	private String peopleName;
	/**
	 * Despite the Flg suffix, each of these holds an item index as text, not a yes/no flag.
	 */
	private String headFlg;
	private String shirtFlg;
	private String pantsFlg;
	private String bagFlg;
	private String dressFlg;
	private String jacketFlg;
	private String shoesFlg;
	private String underwear;
	private String character;
	/**
	 * webStatus and the four buyItem columns, like backgroundId and fileName, have setters but no
	 * getters, so this class never hands them back out.
	 */
	private String webStatus;
	private String buyItem01;
	private String buyItem02;
	private String buyItem03;
	private String buyItem04;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setBackgroundId(String backgroundId) { this.backgroundId = backgroundId; }
	public void setFileName(String fileName) { this.fileName = fileName; }
	public String getCreateDate() { return createDate; }
	public void setCreateDate(String createDate) { this.createDate = createDate; }
	public String getPeopleName() { return peopleName; }
	public void setPeopleName(String peopleName) { this.peopleName = peopleName; }
	public void setHeadFlg(String headFlg) { this.headFlg = headFlg; }
	public void setShirtFlg(String shirtFlg) { this.shirtFlg = shirtFlg; }
	public void setPantsFlg(String pantsFlg) { this.pantsFlg = pantsFlg; }
	public void setBagFlg(String bagFlg) { this.bagFlg = bagFlg; }
	public void setDressFlg(String dressFlg) { this.dressFlg = dressFlg; }
	public void setJacketFlg(String jacketFlg) { this.jacketFlg = jacketFlg; }
	public void setShoesFlg(String shoesFlg) { this.shoesFlg = shoesFlg; }
	public void setUnderwear(String underwear) { this.underwear = underwear; }
	public void setCharacter(String character) { this.character = character; }
	public void setWebStatus(String webStatus) { this.webStatus = webStatus; }
	public void setBuyItem01(String buyItem01) { this.buyItem01 = buyItem01; }
	public void setBuyItem02(String buyItem02) { this.buyItem02 = buyItem02; }
	public void setBuyItem03(String buyItem03) { this.buyItem03 = buyItem03; }
	public void setBuyItem04(String buyItem04) { this.buyItem04 = buyItem04; }

	/** The character column, e.g. "char01_01". */
	public String getCharacterCode() { return character; }
	/**
	 * The number in each getter name maps to one column: 1 is head, 4 is bag, 5 is dress and 8 is
	 * underwear, the one field without the Flg suffix.
	 */
	public String getCategory1Item() { return headFlg; }
	public String getCategory2Item() { return shirtFlg; }
	public String getCategory3Item() { return pantsFlg; }
	public String getCategory4Item() { return bagFlg; }
	public String getCategory5Item() { return dressFlg; }
	public String getCategory6Item() { return jacketFlg; }
	public String getCategory7Item() { return shoesFlg; }
	public String getCategory8Item() { return underwear; }
}
