/*
 * Shows a full-screen ad page fetched from a fixed URL, then moves on to TitleViewActivity.
 * onCreate calls loadAds, which fetches the page with OkHttp off the UI thread. On success it
 * compares the body with the copy saved in preferences, clears the WebView cache when it changed,
 * and loads the URL in the WebView. AdsWebViewClient shows a spinner while the page loads, then
 * waits 4.3 seconds before opening the title; a network failure, a non-success status or a load
 * error opens it at once. The synchronized titleOpened check lets only the first of these paths
 * start the title screen.
 */
package com.fensafen.halcon.candygirl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdsActivity extends BaseActivity {
	private WebView webView = null;
	private AdsWebViewClient webViewClient = null;
	private String adsHtml = null;
	private static String adsUrl = "http://publisher.example/apl/app/public.html";
	private boolean titleOpened = false;

	private synchronized void openTitleView() {
		// Only the first of the error, failure and page-finished paths opens the title.
		if (titleOpened) {
			return;
		}
		titleOpened = true;
		Intent intent = new Intent(getApplicationContext(), TitleViewActivity.class);
		intent.putExtra("NewPeopleFlg", true);
		startActivity(intent);
		finish();
	}

	private void loadAds() {
		final Request request = new Request.Builder().url(adsUrl).get().build();
		final OkHttpClient client = new OkHttpClient.Builder().build();
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				openTitleView();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				// 成功以外のステータスコードの時
				if (!response.isSuccessful()) {
					response.close();
					openTitleView();
				} else {
					if (response.body() != null) {
						// 結果
						adsHtml = response.body().string();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								webView = findViewById(R.id.WebView);
								SharedPreferences pref = getPreferences(MODE_PRIVATE);
								// A body that differs from the saved copy clears the WebView cache
								// and becomes the new saved copy, so the next launch compares
								// against it.
								if (!Objects.requireNonNull(pref.getString("ADS_HTML", "")).equals(adsHtml)) {
									webView.clearCache(true);

									SharedPreferences.Editor ed = pref.edit();
									ed.putString("ADS_HTML", adsHtml);
									ed.apply();
								}
								webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
								webViewClient = new AdsWebViewClient();
								webView.setWebViewClient(webViewClient);
								webView.setVerticalScrollbarOverlay(true);
								// The URL is loaded again rather than the fetched string; the
								// fetched HTML only serves the change check above.
								webView.loadUrl(adsUrl);
							}
						});
					}
				}
			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Menu and back key-downs are consumed so the splash cannot be left early; every other key
		// passes on.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((event.getKeyCode() == KeyEvent.KEYCODE_MENU)
					|| (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ads);

		loadAds();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.resumeTimers();
			webView.stopLoading();
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webViewClient = null;
			webView = null;
		}
		// Thread.interrupted clears the interrupt status of the calling thread.
		Thread.interrupted();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public class AdsWebViewClient extends WebViewClient {
		ProgressDialog progressDialog = null;

		AdsWebViewClient() {}

		@Override
		public void onPageFinished(WebView view, String url) {
			progressDialog.dismiss();

			// The wait runs on a worker thread so the ad stays visible without blocking the UI; an
			// interrupt only cuts the wait short, and the title still opens.
			Thread th = new Thread(new Runnable() {
				@SuppressWarnings("EmptyCatchBlock")
				@Override
				public void run() {
					try {
						Thread.sleep(4300);
					} catch (InterruptedException e) {
					}
					openTitleView();
				}
			});
			th.start();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// A new dialog is made on each page start; onPageFinished and onReceivedError dismiss
			// the latest one.
			progressDialog = new ProgressDialog(view.getContext());
			progressDialog.setMessage("Loading...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			progressDialog.dismiss();
			openTitleView();
		}
	}
}
