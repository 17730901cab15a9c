/*
 * Per-playback record behind AdController: the last reported status, skip time and skippable flag,
 * one-shot gates for start, finish and skip, and the click and point URLs already seen. The
 * constructor calls reset, so every gate starts open and both lists start empty.
 */
package ad.overlay;

import ads.core.AdEvents;

import java.util.ArrayList;
import java.util.List;

public class AdState {

    /**
     * The lists are never reassigned; reset clears them in place. Adding does not check for
     * duplicates, and lookups scan linearly using equals.
     */
    private List<String> clickUrls = new ArrayList<>();
    private List<String> pointUrls = new ArrayList<>();
    private AdEvents.AdEvent status;
    private int skipTime;
    private boolean skippable;

    private boolean startAllowed;
    private boolean finishAllowed;
    private boolean skipAllowed;

    public AdState() {
        reset();
    }

    public void reset() {
        this.status = AdEvents.AdEvent.AD_NONE;
        this.skipTime = 0;
        this.skippable = false;
        this.startAllowed = true;
        this.finishAllowed = true;
        this.skipAllowed = true;

        this.clickUrls.clear();
        this.pointUrls.clear();
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public AdEvents.AdEvent getStatus() {
        return status;
    }

    public boolean isStartAllowed() {
        return startAllowed;
    }

    public boolean isFinishAllowed() {
        return finishAllowed;
    }

    public boolean isSkipAllowed() {
        return skipAllowed;
    }

    public void setFinishAllowed(boolean finishAllowed) {
        this.finishAllowed = finishAllowed;
    }

    public void setSkipAllowed(boolean skipAllowed) {
        this.skipAllowed = skipAllowed;
    }

    public void addPointUrl(String url) {
        pointUrls.add(url);
    }

    public void addClickUrl(String url) {
        clickUrls.add(url);
    }

    public boolean isPointAllowed(String url) {
        // A URL is allowed only while it is absent from the list; null behaves the same way,
        // because ArrayList.contains matches null.
        return (!pointUrls.contains(url));
    }

    /**
     * Overwrites all three values together and leaves the gates and URL lists alone, which only
     * reset restores.
     */
    public void update(AdEvents.AdEvent status, int skipTime, boolean skippable) {
        this.status = status;
        this.skipTime = skipTime;
        this.skippable = skippable;
    }

    public void setStartAllowed(boolean startAllowed) {
        this.startAllowed = startAllowed;
    }

    public boolean isClickAllowed(String clickUrl) {
        return !clickUrls.contains(clickUrl);
    }
}
