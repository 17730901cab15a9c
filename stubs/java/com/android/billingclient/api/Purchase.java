// Stand-in for the Play Billing library (member names as the app calls them). No store is reached.
package com.android.billingclient.api;

public class Purchase {
	private final String orderId;
	private final String purchaseToken;
	private final String sku;

	public Purchase(String orderId, String purchaseToken, String sku) {
		this.orderId = orderId;
		this.purchaseToken = purchaseToken;
		this.sku = sku;
	}

	/** The order id. */
	public String a() {
		return orderId;
	}

	/** The purchase token. */
	public String c() {
		return purchaseToken;
	}

	/** The product id. */
	public String e() {
		return sku;
	}
}
