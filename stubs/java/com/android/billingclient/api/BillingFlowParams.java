// Stand-in for the Play Billing library (member names as the app calls them). No store is reached.
package com.android.billingclient.api;

public class BillingFlowParams {

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		public Builder setSkuDetails(SkuDetails skuDetails) {
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams();
		}
	}
}
