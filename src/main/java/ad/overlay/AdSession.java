/*
 * Serializable record of one ad playback: the identifier given as url (AdController passes its
 * view id), the ad config, progress, duration, error, gravity, pause and finish flags, and a
 * position and alignment. The constructor derives the default layout from the config's ad type;
 * everything else changes only through the setters.
 */
package ad.overlay;

import android.view.Gravity;

import ads.model.AdConfig;
import ads.model.AdType;
import ads.core.error.AdException;

import com.glossomads.sdk.c_2;
import com.glossomads.sdk.d_2;

import java.io.Serializable;

public class AdSession implements Serializable {

    private String adUrl;
    private AdConfig adInfo;
    /**
     * playedMillis and duration become the player's start position and duration when BaseAdView
     * builds its options, so a nonzero playedMillis resumes playback from that point.
     */
    private int playedMillis;
    private int duration;
    private AdException error;
    /**
     * Default gravity, replaceable with setGravity().
     */
    private int gravity = Gravity.CENTER;
    private boolean paused;
    private boolean finished;
    private d_2 position;
    private c_2 alignment;

    public AdSession(String url, AdConfig adInfo) {
        this.adUrl = url;
        this.adInfo = adInfo;
        this.playedMillis = 0;
        this.duration = 0;
        this.paused = false;

        // usesMiddleLayout reads adInfo, so adInfo must be assigned before this call. Example: a
        // REWARD, INTERSTITIAL or null config gets MIDDLE and MIDDLE; any other type gets BOTTOM
        // and LEFT.
        if (usesMiddleLayout()) {
            this.setPosition(d_2.MIDDLE);
            this.setAlignment(c_2.MIDDLE);
        } else {
            this.setPosition(d_2.BOTTOM);
            this.setAlignment(c_2.LEFT);
        }
    }

    public String getUrl() {
        return adUrl;
    }

    public AdConfig getAdInfo() {
        return adInfo;
    }

    public int getPlayedMillis() {
        return playedMillis;
    }

    public int getDuration() {
        return duration;
    }

    public AdException getError() {
        return error;
    }

    public int getGravity() {
        return gravity;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFinished() {
        return finished;
    }

    public d_2 getPosition() {
        return position;
    }

    public c_2 getAlignment() {
        return alignment;
    }

    public boolean usesMiddleLayout() {
        boolean result = true;

        // A missing config or ad type counts as a middle layout; only a known type other than
        // REWARD and INTERSTITIAL makes the result false.
        if (adInfo != null && adInfo.getAdType() != null) {
            AdType type = adInfo.getAdType();

            if (!AdType.REWARD.equals(type) &&
                    !AdType.INTERSTITIAL.equals(type)) {
                result = false;
            }
        }
        return result;
    }

    public boolean isSkipEnabled() {
        // A null config reads as skip disabled.
        return adInfo != null ? adInfo.isSkipEnabled() : false;
    }

    public void setPlayedMillis(int playedMillis) {
        this.playedMillis = playedMillis;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setError(AdException error) {
        this.error = error;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPosition(d_2 position) {
        this.position = position;
    }

    public void setAlignment(c_2 alignment) {
        this.alignment = alignment;
    }
}
