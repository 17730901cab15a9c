// Stand-in for the ad SDK's native-ad worker of network "6019", which takes the app's custom
// events. Only the member the mediator calls is here; no worker of this network is built.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Bundle;

public abstract class NativeAdWorker_6019 extends NativeAdWorker {
	private Bundle customEvents;

	public void setAddCustomEventsBundle(Bundle bundle) {
		customEvents = bundle;
	}
}
