// Stand-in for the ad SDK's player button image (outside code, not available).
package ads.media.view;

import java.io.File;

public class ButtonImage {
    private final File file;
    private final int verticalPosition, horizontalPosition, width, height;

    public ButtonImage(File file, int verticalPosition, int horizontalPosition, int width, int height) {
        this.file = file;
        this.verticalPosition = verticalPosition;
        this.horizontalPosition = horizontalPosition;
        this.width = width;
        this.height = height;
    }
}
