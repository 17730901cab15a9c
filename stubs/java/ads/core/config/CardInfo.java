// Stand-in for the ad SDK's end card data (outside code, not available).
package ads.core.config;

import com.glossomads.sdk.d_2;

import java.io.Serializable;

public class CardInfo implements Serializable {
    private final String url;
    private final String imageUrl;
    private final d_2 position;
    private final Integer displayTime;

    public CardInfo(String url, String imageUrl, d_2 position, Integer displayTime) {
        this.url = url;
        this.imageUrl = imageUrl;
        this.position = position;
        this.displayTime = displayTime;
    }

    public String getUrl() { return url; }
    public String getImageUrl() { return imageUrl; }
    public d_2 getPosition() { return position; }
    public Integer getDisplayTime() { return displayTime; }
}
