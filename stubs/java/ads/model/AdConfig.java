// Stand-in for the ad SDK's ad configuration, as the ad server would deliver it (outside code,
// not available). A new config is a blank ad of the given type: no tracking URLs, no cards.
package ads.model;

import ads.core.config.ButtonConfig;
import ads.core.config.CardInfo;
import ads.core.config.EndCard;
import ads.core.config.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdConfig implements Serializable {
    private final String placementId;
    private final AdType adType;
    // A blank ad plays a cached movie file: layout type 1 and creative type 1 (2 would be HTML).
    private int layoutType = 1;
    private int creativeType = 1;
    private String mediaUrl = "";
    private AdDetail detail;
    private String startUrl, pauseUrl, resumeUrl, finishUrl, errorUrl, pointUrl, clickUrl, eventUrl;
    private SkipInfo skipInfo = new SkipInfo(null);
    private boolean skipEnabled;
    private String skipImageName;
    private int skipTime;
    private int skipType;
    private String htmlData;
    private ButtonConfig skipButton;
    private ButtonConfig okButton;
    private CardInfo cardInfo;
    private ImageInfo imageInfo;
    private List<EndCard> cards = new ArrayList<>();
    private String creativeId = "";
    private boolean rewarded;

    public AdConfig(String placementId, AdType adType) {
        this.placementId = placementId;
        this.adType = adType;
        this.rewarded = adType == AdType.REWARD;
    }

    public String getPlacementId() { return placementId; }
    public AdType getAdType() { return adType; }
    public int getLayoutType() { return layoutType; }
    public int getCreativeType() { return creativeType; }
    public String getMediaUrl() { return mediaUrl; }
    public AdDetail getDetail() { return detail; }
    public String getStartUrl() { return startUrl; }
    public String getPauseUrl() { return pauseUrl; }
    public String getResumeUrl() { return resumeUrl; }
    public String getFinishUrl() { return finishUrl; }
    public String getErrorUrl() { return errorUrl; }
    public String getPointUrl() { return pointUrl; }
    public String getClickUrl() { return clickUrl; }
    public String getEventUrl() { return eventUrl; }
    public SkipInfo getSkipInfo() { return skipInfo; }
    public boolean isSkipEnabled() { return skipEnabled; }
    public String getSkipImageName() { return skipImageName; }
    public int getSkipTime() { return skipTime; }
    public int getSkipType() { return skipType; }
    public String getHtmlData() { return htmlData; }
    public ButtonConfig getSkipButton() { return skipButton; }
    public ButtonConfig getOkButton() { return okButton; }
    public CardInfo getCardInfo() { return cardInfo; }
    public ImageInfo getImageInfo() { return imageInfo; }
    public List<EndCard> getCards() { return cards; }
    public String getCreativeId() { return creativeId; }
    public boolean isRewarded() { return rewarded; }

    public void setMediaUrl(String url) { mediaUrl = url; }
    public void setSkipEnabled(boolean enabled) { skipEnabled = enabled; }
    public void setCards(List<EndCard> cards) { this.cards = cards; }

    public void setTrackingUrls(String start, String pause, String resume, String finish, String error,
                                String skip, String point, String click) {
        startUrl = start;
        pauseUrl = pause;
        resumeUrl = resume;
        finishUrl = finish;
        errorUrl = error;
        skipInfo = new SkipInfo(skip);
        pointUrl = point;
        clickUrl = click;
    }
}
