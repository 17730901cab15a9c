// Stand-in for the ad SDK's player options (outside code, not available).
package ads.media.view;

import java.io.File;

public class AdViewOptions {

    public enum AdViewKind {
        REWARD,
        INTERSTITIAL,
        NATIVE_AD,
        NATIVE_AD_FLEX
    }

    public enum AdViewFormat {
        MOVIE,
        HTML
    }

    public enum AdViewSource {
        URL
    }

    private boolean soundStateFixed;
    private AdViewKind kind;
    private int startPosition;
    private int duration;
    private AdViewFormat format = AdViewFormat.MOVIE;
    private HtmlContent htmlContent;
    private File movieFile;
    private ButtonImage skipButton;
    private String okButtonText;
    private EndCardContent endCard;
    private ImageContent imageContent;

    public void setSoundStateFixed(boolean fixed) { soundStateFixed = fixed; }
    public void setKind(AdViewKind kind) { this.kind = kind; }
    public void setStartPosition(int position) { startPosition = position; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setFormat(AdViewFormat format) { this.format = format; }
    public void setHtmlContent(HtmlContent content) { htmlContent = content; }
    public void setMovieFile(File file) { movieFile = file; }
    public void setSkipButton(ButtonImage button) { skipButton = button; }
    public void setOkButtonText(String text) { okButtonText = text; }
    public void setEndCard(EndCardContent card) { endCard = card; }
    public void setImageContent(ImageContent content) { imageContent = content; }
}
