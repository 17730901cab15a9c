// Stand-in for the reward-video SDK's data about one played ad.
package jp.tjkapp.adfurikunsdk.moviereward;

public class MovieData {
	private final String adfurikunAppId;

	public MovieData(String adfurikunAppId) {
		this.adfurikunAppId = adfurikunAppId;
	}

	public String getAdfurikunAppId() {
		return adfurikunAppId;
	}
}
