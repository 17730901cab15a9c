// Stand-in for the ad SDK's video player view (outside code, not available). A blank ad has no
// length: play() plays it to its end at once, once the main thread runs again, and reports start,
// finish and close (close with true: the video was watched to its end). A tap on a clickable view
// is reported as a click.
package lib.player.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import ads.media.view.AdViewOptions;

import java.util.ArrayList;

public class AdView2 extends FrameLayout {

    public enum AdViewError {
        PLAYER_PREPARE_ERROR,
        PLAYABLE_ERROR,
        MEDIA_ERROR_IO,
        MEDIA_ERROR_MALFORMED,
        MEDIA_ERROR_SERVER_DIED,
        MEDIA_ERROR_TIMED_OUT,
        MEDIA_ERROR_UNSUPPORTED,
        MEDIA_ERROR_UNKNOWN,
        NETWORK_ERROR,
        END_CARD_INVALID_URL,
        END_CARD_LOAD_ERROR,
        CLICKABLE_CARD_INVALID_URL,
        CLICKABLE_CARD_LOAD_ERROR,
        PRIVACY_CARD_INVALID_URL,
        PRIVACY_CARD_LOAD_ERROR,
        PLAY_STORE_LOAD_ERROR,
        UNEXPECTED_ERROR
    }

    public enum ClickType {
        CLICKABLE_EVENT,
        END_CARD_EVENT
    }

    private final AdViewOptions options;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdViewListener listener;
    private boolean soundOn = true;
    private boolean ended;
    private int playTime;

    private final Runnable playToEnd = new Runnable() {
        @Override
        public void run() {
            if (listener == null || ended) {
                return;
            }
            ended = true;
            listener.onStart();
            listener.onChangedPlayTime(playTime, playTime);
            listener.onFinish(false);
            listener.onClose(true);
        }
    };

    public AdView2(Activity activity, AdViewOptions options) {
        super(activity);
        this.options = options;
    }

    public void setAdViewListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void setSoundState(boolean on) {
        soundOn = on;
    }

    public void play() {
        handler.post(playToEnd);
    }

    public void pause() {
        if (listener != null && !ended) {
            listener.onPause();
        }
    }

    public void resume() {
        if (listener != null && !ended) {
            listener.onResume();
        }
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setStartPlayPosition(int position) {
        playTime = position;
    }

    public void setClickableViews(ArrayList<View> views) {
        for (View view : views) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClicked(ClickType.CLICKABLE_EVENT);
                    }
                }
            });
        }
    }

    public void setViewSize(int width, int height) {
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void setLayoutSize(int width, int height) {
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void destroy() {
        handler.removeCallbacks(playToEnd);
        listener = null;
    }
}
