// Stand-in for the MoPub ads SDK's entry point. Initialising reaches no server: it records that
// the SDK is initialised and tells the listener at once.
package com.mopub.common;

import android.content.Context;

public class MoPub {
	private static boolean sdkInitialized;

	public static boolean isSdkInitialized() {
		return sdkInitialized;
	}

	public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
		sdkInitialized = true;
		if (listener != null) {
			listener.onInitializationFinished();
		}
	}
}
