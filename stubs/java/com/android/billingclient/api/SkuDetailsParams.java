// Stand-in for the Play Billing library (member names as the app calls them). No store is reached.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
	private List<String> skusList;

	public static Builder newBuilder() {
		return new Builder();
	}

	public List<String> getSkusList() {
		return skusList;
	}

	public static class Builder {
		private final SkuDetailsParams params = new SkuDetailsParams();

		public Builder setSkusList(List<String> skusList) {
			params.skusList = skusList;
			return this;
		}

		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams build() {
			return params;
		}
	}
}
