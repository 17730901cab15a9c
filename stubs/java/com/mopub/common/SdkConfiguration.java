// Stand-in for the MoPub ads SDK's initialisation settings: the ad unit id used to initialise.
package com.mopub.common;

public class SdkConfiguration {
	private final String adUnitId;

	private SdkConfiguration(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public static class Builder {
		private final String adUnitId;

		public Builder(String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public SdkConfiguration build() {
			return new SdkConfiguration(adUnitId);
		}
	}
}
