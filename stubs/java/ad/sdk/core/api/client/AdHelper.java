// Stand-in for an ad SDK's static facade. No ad service is reached: showing an ad puts one
// plain placeholder view over the activity's content.
package ad.sdk.core.api.client;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AdHelper {

	public static void initAd(Activity activity, String appId, String appKey, String slotId) {
	}

	public static void loadAd(String slotId) {
	}

	public static void showAd(Activity activity, String slotId) {
		View banner = new View(activity);
		banner.setBackgroundColor(Color.LTGRAY);
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		content.addView(banner, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 100, Gravity.BOTTOM));
	}

	public static void pauseAd() {
	}

	public static void resumeAd() {
	}
}
