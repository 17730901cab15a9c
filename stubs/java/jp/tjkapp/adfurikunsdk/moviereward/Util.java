// Stand-in for the ad SDK's helpers: the largest 9:16 or 16:9 box (width, height) that fits the
// given height and width.
package jp.tjkapp.adfurikunsdk.moviereward;

public class Util {
	public static int[] convertNativeAdSize9_16(int height, int width) {
		return fit(height, width, 9, 16);
	}

	public static int[] convertNativeAdSize16_9(int height, int width) {
		return fit(height, width, 16, 9);
	}

	private static int[] fit(int height, int width, int ratioWidth, int ratioHeight) {
		int w = width;
		int h = width * ratioHeight / ratioWidth;
		if (h > height) {
			h = height;
			w = height * ratioWidth / ratioHeight;
		}
		return new int[] {w, h};
	}
}
