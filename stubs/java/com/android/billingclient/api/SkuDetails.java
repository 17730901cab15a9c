// Stand-in for the Play Billing library (member names as the app calls them). No store is reached.
package com.android.billingclient.api;

public class SkuDetails {
	private final String sku;
	private final String price;

	SkuDetails(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}

	/** The formatted price. */
	public String a() {
		return price;
	}

	/** The product id. */
	public String b() {
		return sku;
	}
}
