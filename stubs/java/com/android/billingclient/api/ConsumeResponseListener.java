// Stand-in for the Play Billing library (member names as the app calls them). No store is reached.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
