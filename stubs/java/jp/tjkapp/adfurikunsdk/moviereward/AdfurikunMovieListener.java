// Stand-in for the reward-video SDK's listener interface, as the app implements it.
package jp.tjkapp.adfurikunsdk.moviereward;

public interface AdfurikunMovieListener {
	void onPrepareSuccess(String appId);

	void onPrepareFailure(String appId, AdfurikunMovieError error);

	void onStartPlaying(MovieData movieData);

	void onFailedPlaying(MovieData movieData);

	void onFinishedPlaying(MovieData movieData);

	void onAdClose(MovieData movieData);
}
