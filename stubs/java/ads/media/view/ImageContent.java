// Stand-in for the ad SDK's player image creative (outside code, not available).
package ads.media.view;

import android.graphics.Bitmap;

public class ImageContent {
    private final String url;
    private final Bitmap image;
    private final int position;

    public ImageContent(String url, Bitmap image, int position) {
        this.url = url;
        this.image = image;
        this.position = position;
    }
}
