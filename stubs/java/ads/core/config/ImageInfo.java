// Stand-in for the ad SDK's image ad data (outside code, not available).
package ads.core.config;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private final boolean enabled;
    private final String url;

    public ImageInfo(boolean enabled, String url) {
        this.enabled = enabled;
        this.url = url;
    }

    public boolean isEnabled() { return enabled; }
    public String getUrl() { return url; }
}
