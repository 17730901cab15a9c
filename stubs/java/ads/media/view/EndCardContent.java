// Stand-in for the ad SDK's player end card (outside code, not available).
package ads.media.view;

public class EndCardContent {
    private final String url, imageUrl;
    private final int position, displayTime;

    public EndCardContent(String url, String imageUrl, int position, int displayTime) {
        this.url = url;
        this.imageUrl = imageUrl;
        this.position = position;
        this.displayTime = displayTime;
    }
}
