package app.model;

/**
 * One undo step of the dress-up screen: the full-list item index worn in each of the eight
 * categories, -1 where nothing is worn. A new snapshot stands for a bare doll.
 */
public class OutfitSnapshot {
	private int headIndex = -1;
	private int shirtIndex = -1;
	private int pantsIndex = -1;
	private int bagIndex = -1;
	private int dressIndex = -1;
	private int jacketIndex = -1;
	private int shoesIndex = -1;
	private int underwearIndex = -1;

	public int getHeadIndex() { return headIndex; }
	public void setHeadIndex(int headIndex) { this.headIndex = headIndex; }
	public int getShirtIndex() { return shirtIndex; }
	public void setShirtIndex(int shirtIndex) { this.shirtIndex = shirtIndex; }
	public int getPantsIndex() { return pantsIndex; }
	public void setPantsIndex(int pantsIndex) { this.pantsIndex = pantsIndex; }
	public int getBagIndex() { return bagIndex; }
	public void setBagIndex(int bagIndex) { this.bagIndex = bagIndex; }
	public int getDressIndex() { return dressIndex; }
	public void setDressIndex(int dressIndex) { this.dressIndex = dressIndex; }
	public int getJacketIndex() { return jacketIndex; }
	public void setJacketIndex(int jacketIndex) { this.jacketIndex = jacketIndex; }
	public int getShoesIndex() { return shoesIndex; }
	public void setShoesIndex(int shoesIndex) { this.shoesIndex = shoesIndex; }
	public int getUnderwearIndex() { return underwearIndex; }
	public void setUnderwearIndex(int underwearIndex) { this.underwearIndex = underwearIndex; }
}
