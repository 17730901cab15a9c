// Stand-in for the ad SDK's ad detail data (outside code, not available).
package ads.model;

import java.io.Serializable;

public class AdDetail implements Serializable {
    private final String description;

    public AdDetail(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
