// Stand-in for the ad SDK's player HTML creative (outside code, not available).
package ads.media.view;

public class HtmlContent {
    private final String url, html;
    private final int skipTime;
    private final boolean skippable;
    private final AdViewOptions.AdViewSource source;

    public HtmlContent(String url, String html, int skipTime, boolean skippable, AdViewOptions.AdViewSource source) {
        this.url = url;
        this.html = html;
        this.skipTime = skipTime;
        this.skippable = skippable;
        this.source = source;
    }
}
