// Stand-in for the MoPub ads SDK's initialisation callback.
package com.mopub.common;

public interface SdkInitializationListener {
	void onInitializationFinished();
}
