// Stand-in for an ad-banner SDK's static facade (obfuscated name kept as the app calls it).
// No ad service is reached: a shown banner is one plain placeholder view in the given container.
package e.a.a.a.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class f_2 {

	/** Init with publisher, media and spot ids: nothing to set up here. */
	public static void b(Activity activity, String publisherId, String mediaId, String spotId) {
	}

	/** Registers the spot: nothing to prepare here. */
	public static void b(String spotId) {
	}

	/** Shows the spot's banner: one placeholder view in the container. */
	public static void a(Activity activity, String spotId, FrameLayout container) {
		View banner = new View(activity);
		banner.setBackgroundColor(Color.LTGRAY);
		container.removeAllViews();
		container.addView(banner, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/** Resume: the placeholder has nothing to resume. */
	public static void e() {
	}

	/** Pause: the placeholder has nothing to pause. */
	public static void f() {
	}
}
