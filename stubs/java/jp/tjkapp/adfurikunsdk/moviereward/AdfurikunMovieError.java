// Stand-in for the reward-video SDK's error value.
package jp.tjkapp.adfurikunsdk.moviereward;

public class AdfurikunMovieError {
}
