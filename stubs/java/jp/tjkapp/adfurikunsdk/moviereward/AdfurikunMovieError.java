// Stand-in for the reward-video SDK's error value.
package jp.tjkapp.adfurikunsdk.moviereward;

public class AdfurikunMovieError {
	public enum MovieErrorType {
		NO_AD,
		LOADING,
		PLAYER_ITEM_PLAY_FAILURE
	}

	private final MovieErrorType errorType;

	public AdfurikunMovieError(MovieErrorType errorType) {
		this.errorType = errorType;
	}

	public MovieErrorType getErrorType() {
		return errorType;
	}
}
