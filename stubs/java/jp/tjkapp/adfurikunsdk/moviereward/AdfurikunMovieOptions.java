// Stand-in for the ad SDK's app-wide options.
package jp.tjkapp.adfurikunsdk.moviereward;

public class AdfurikunMovieOptions {
	// No sound option is set in this stand-in: workers keep their network's own setting.
	public static AdfurikunSdk.Sound getSoundStatus() {
		return null;
	}
}
