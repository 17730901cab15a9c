// Stand-in for the reward-video SDK's ad type constants.
package jp.tjkapp.adfurikunsdk.moviereward;

public class AdfurikunMovieType {
	public enum AdType {
		REWARD
	}
}
