// Stand-in for the ad SDK's entry for one network in the ad info: its key and its parameters.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Bundle;

import java.util.Map;

public class AdInfoDetail {
	private final String adNetworkKey;
	private final Map<String, String> param;

	public AdInfoDetail(String adNetworkKey, Map<String, String> param) {
		this.adNetworkKey = adNetworkKey;
		this.param = param;
	}

	public String getAdNetworkKey() {
		return adNetworkKey;
	}

	public Bundle convertParamToBundle() {
		Bundle bundle = new Bundle();
		for (Map.Entry<String, String> entry : param.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}
		return bundle;
	}
}
