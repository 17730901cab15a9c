// Stand-in for the ad SDK's timed card (played point) data (outside code, not available).
package ads.core.config;

import java.io.Serializable;

public class EndCard implements Serializable {
    private final String id;
    private final int time;

    public EndCard(String id, int time) {
        this.id = id;
        this.time = time;
    }

    public String getId() { return id; }
    public int getTime() { return time; }
}
