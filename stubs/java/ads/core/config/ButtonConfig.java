// Stand-in for the ad SDK's button configuration (outside code, not available).
package ads.core.config;

import com.glossomads.sdk.c_2;
import com.glossomads.sdk.d_2;

import java.io.Serializable;

public class ButtonConfig implements Serializable {
    private final d_2 verticalPosition;
    private final c_2 horizontalPosition;
    private final int width;
    private final int height;
    private final String text;

    public ButtonConfig(d_2 verticalPosition, c_2 horizontalPosition, int width, int height, String text) {
        this.verticalPosition = verticalPosition;
        this.horizontalPosition = horizontalPosition;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public d_2 getVerticalPosition() { return verticalPosition; }
    public c_2 getHorizontalPosition() { return horizontalPosition; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getText() { return text; }
}
