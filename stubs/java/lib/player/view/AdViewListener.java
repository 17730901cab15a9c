// Stand-in for the ad SDK's player listener (outside code, not available).
package lib.player.view;

public interface AdViewListener {
    void onStart();

    void onFinish(boolean isSkipped);

    void onPrepared();

    void onPause();

    void onResume();

    void onSoundChange(boolean mute);

    void onClicked(AdView2.ClickType event);

    void onReplay();

    void onSkip();

    void onClose(boolean isSkipped);

    void onChangedPlayTime(int duration, int playTime);

    void onFailure(AdView2.AdViewError errorType, String message);
}
