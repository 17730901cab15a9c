// Stand-in for the Play Billing library (member names as the app calls them). No store is reached.
// Setup answers OK, a details query answers OK with one entry per requested product id (its price
// is a neutral mark: no store prices are known), a purchase flow ends unpaid, a consume answers OK.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
	private final PurchasesUpdatedListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(final BillingClientStateListener stateListener) {
		handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(0, "")));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
		final List<SkuDetails> details = new ArrayList<>();
		for (String sku : params.getSkusList()) {
			details.add(new SkuDetails(sku, "-"));
		}
		handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(0, ""), details));
	}

	/** No payment can be made here: the flow ends as cancelled by the user (code 1). */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		final BillingResult cancelled = new BillingResult(1, "no store: purchase not made");
		handler.post(() -> listener.onPurchasesUpdated(cancelled, Collections.<Purchase>emptyList()));
		return new BillingResult(0, "");
	}

	public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
		handler.post(() -> consumeListener.onConsumeResponse(new BillingResult(0, ""), params.getPurchaseToken()));
	}

	public void endConnection() {
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder enablePendingPurchases() {
			return this;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}
}
