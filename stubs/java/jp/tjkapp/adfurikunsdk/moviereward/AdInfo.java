// Stand-in for the ad SDK's ad info (the ad server's answer for one app): the networks to try in
// order, how long each may take to load, and how many workers to build ahead.
package jp.tjkapp.adfurikunsdk.moviereward;

import java.util.List;

public class AdInfo {
	private final int adnwTimeout;
	private final int preInitNum;
	private List<AdInfoDetail> adInfoDetailArray;

	public AdInfo(int adnwTimeout, int preInitNum, List<AdInfoDetail> adInfoDetailArray) {
		this.adnwTimeout = adnwTimeout;
		this.preInitNum = preInitNum;
		this.adInfoDetailArray = adInfoDetailArray;
	}

	public int getAdnwTimeout() {
		return adnwTimeout;
	}

	public int getPreInitNum() {
		return preInitNum;
	}

	public List<AdInfoDetail> getAdInfoDetailArray() {
		return adInfoDetailArray;
	}

	public void setAdInfoDetailArray(List<AdInfoDetail> list) {
		adInfoDetailArray = list;
	}
}
