// Stand-in for the Play Billing library (member names as the app calls them). No store is reached.
package com.android.billingclient.api;

public class ConsumeParams {
	private String purchaseToken;

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public static class Builder {
		private final ConsumeParams params = new ConsumeParams();

		public Builder setPurchaseToken(String purchaseToken) {
			params.purchaseToken = purchaseToken;
			return this;
		}

		public ConsumeParams build() {
			return params;
		}
	}
}
