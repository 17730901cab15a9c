/*
 * Robolectric tests for the ad splash, the refresh of item image ids after an app update, and the
 * help screen. The splash tests point AdsActivity's static page address at a local MockWebServer,
 * then wait for the title screen whether the fetch succeeds, gets a 404, or cannot connect. The
 * update test changes the imageUpdateFlag preference and reruns the application's onCreate to see
 * whether stored image ids are rewritten. The help test clicks each topic button and checks where
 * the ScrollView ends up.
 */
package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import app.contacts.db.ShopDatabaseHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The ad splash, the image-id refresh on an app update, and the help screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
	/**
	 * Gives every MediaPlayer data source a 1000 ms duration and no delay, so music can prepare
	 * under Robolectric.
	 */
	@Before public void host() { ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0)); }

	/** Opens the ad splash with its page address pointed at the given local server. */
	private static Activity openAds(MockWebServer server) {
		// adsUrl is static, so it must be set before the activity is created for the splash to
		// fetch from the local server.
		ReflectionHelpers.setStaticField(AdsActivity.class, "adsUrl", server.url("/public.html").toString());
		return AppStart.open(new Intent(RuntimeEnvironment.getApplication(), AdsActivity.class));
	}

	/**
	 * Fails unless the next screen started by the splash, within the given wait, is the title
	 * screen.
	 */
	private static void assertOpensTitle(Activity screen, long timeoutMs) throws Exception {
		assertEquals(TitleViewActivity.class.getName(),
				AppStart.next(screen, timeoutMs).getComponent().getClassName());
	}

	@Test
	public void adSplashOpensTitleWhenThePageCannotBeFetched() throws Exception {
		MockWebServer server = new MockWebServer();
		// The first open gets a 404. After shutdown the second open cannot connect at all. Both
		// must still lead to the title.
		server.enqueue(new MockResponse().setResponseCode(404));
		server.start();
		assertOpensTitle(openAds(server), 5000);
		server.shutdown();
		assertOpensTitle(openAds(server), 5000);
	}

	@Test
	public void adSplashShowsThePageThenOpensTitle() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("<html>ad</html>"));
		server.start();
		Activity ads = openAds(server);
		WebView web = ads.findViewById(R.id.WebView);
		String url = server.url("/public.html").toString();
		// The fetch completes asynchronously, so this polls up to 100 times, 50 ms apart (about 5
		// s), and idles the main looper so posted results are applied.
		for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The fetched HTML is also saved in the activity's private preferences under ADS_HTML.
		assertEquals("<html>ad</html>", ads.getPreferences(Context.MODE_PRIVATE).getString("ADS_HTML", ""));

		// Calls the page callbacks directly, because Robolectric's WebView does not load pages
		// itself.
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, url, null);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// The title must open at least 4 s after the page finished, and no second screen may start
		// within a further second.
		long finished = System.currentTimeMillis();
		client.onPageFinished(web, url);
		// A redirect finishes a page twice; the title still opens once.
		client.onPageFinished(web, url);
		assertFalse(progress.isShowing());
		assertOpensTitle(ads, 8000);
		assertTrue(System.currentTimeMillis() - finished >= 4000);
		assertNull(AppStart.next(ads, 1000));
		server.shutdown();
	}

	@Test
	public void updateRewritesItemImagesAndFreshInstallDoesNot() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// A fresh install already stores flag 1.
		assertEquals(1, prefs.getInt("imageUpdateFlag", 0));
		SQLiteDatabase db = new ShopDatabaseHelper(app).getWritableDatabase();
		String sql = "select item_image_d from item_data where item_id = ?";
		String[] args = {"1001"};
		// Replaces item 1001's image id with "1" to see whether onCreate rewrites it.
		db.execSQL("update item_data set item_image_d = ? where item_id = ?", new Object[] {"1", "1001"});

		// Flag 0 is treated like a fresh install and leaves the row alone. Flag 99 makes onCreate
		// restore item1001_d's resource id and set the flag back to 1.
		prefs.edit().putInt("imageUpdateFlag", 0).commit();
		app.onCreate();
		db = new ShopDatabaseHelper(app).getWritableDatabase();
		assertEquals("1", DatabaseUtils.stringForQuery(db, sql, args));

		prefs.edit().putInt("imageUpdateFlag", 99).commit();
		app.onCreate();
		db = new ShopDatabaseHelper(app).getWritableDatabase();
		assertEquals(String.valueOf(R.drawable.item1001_d), DatabaseUtils.stringForQuery(db, sql, args));
		assertEquals(1, prefs.getInt("imageUpdateFlag", 0));
		db.close();
	}

	@Test
	public void helpButtonsScrollToTheirTextsAndReturnCloses() throws Exception {
		Activity title = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), TitleViewActivity.class));
		title.findViewById(R.id.fromNewBtn).performClick();
		Activity dressUp = AppStart.open(shadowOf(title).getNextStartedActivity());
		dressUp.findViewById(R.id.explainBtn).performClick();
		Activity help = AppStart.open(shadowOf(dressUp).getNextStartedActivity());
		ShadowLooper.idleMainLooper();
		ScrollView scroll = help.findViewById(R.id.ScrollView);
		// The furthest the ScrollView can scroll: content height minus viewport height.
		int max = scroll.getChildAt(0).getHeight() - scroll.getHeight();
		int[][] topics = {{R.id.playButton, R.id.playTextView}, {R.id.saveChildButton, R.id.saveChildTextView},
				{R.id.shoppingButton, R.id.shoppingTextView}, {R.id.saveAdultButton, R.id.saveAdultTextView},
				{R.id.settingButton, R.id.settingTextView}, {R.id.purchasePointButton, R.id.purchasePointTextView},
				{R.id.webSiteButton, R.id.webSiteTextView}, {R.id.dataTransitionButton, R.id.dataTransitionTextView},
				{R.id.installButton, R.id.installTextView}, {R.id.ReaccessionButton, R.id.ReaccessionTextView}};
		int[] backs = {R.id.backButton01, R.id.backButton02, R.id.backButton03, R.id.backButton04,
				R.id.backButton05, R.id.backButton06, R.id.backButton07, R.id.backButton08,
				R.id.backButton09, R.id.backButton10};
		for (int i = 0; i < topics.length; i++) {
			View text = help.findViewById(topics[i][1]);
			// Each topic is expected to scroll to the text's top minus its height, capped at max.
			// For example, top 1200 and height 100 with max 900 gives 900. A zero target would not
			// prove that any scroll happened.
			int target = Math.min(max, text.getTop() - text.getHeight());
			assertNotEquals(0, target);
			scrollBy(help, topics[i][0]);
			assertEquals(target, scroll.getScrollY());
			// Each section's back button returns to the top.
			scrollBy(help, backs[i]);
			assertEquals(0, scroll.getScrollY());
		}
		// Sub-topics sit inside settingLinearLayout, and getTop is relative to the parent, so the
		// expected position adds the layout's own top.
		int[][] subTopics = {{R.id.settingWebSiteButton, R.id.settingWebSiteTextView},
				{R.id.settingDataTransitionButton, R.id.settingDataTransitionTextView}};
		for (int[] sub : subTopics) {
			scrollBy(help, sub[0]);
			assertEquals(Math.min(max, help.findViewById(sub[1]).getTop()
					+ help.findViewById(R.id.settingLinearLayout).getTop()), scroll.getScrollY());
		}
		help.findViewById(R.id.returnExplainBtn).performClick();
		assertTrue(help.isFinishing());
	}

	private static void scrollBy(Activity help, int button) {
		help.findViewById(button).performClick();
		// Runs one second of main-looper time so the scroll started by the click can proceed.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		// A frame drawn by the screen moves the ScrollView to where its scroll ends.
		View decor = help.getWindow().getDecorView();
		decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
	}
}
