// Stand-in for the ad SDK's skip tracking data (outside code, not available).
package ads.model;

import java.io.Serializable;

public class SkipInfo implements Serializable {
    private final String url;

    public SkipInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
