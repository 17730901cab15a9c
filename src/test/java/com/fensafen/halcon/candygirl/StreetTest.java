/*
 * Robolectric tests for dress-up's shop button, the transition screen, the street and the
 * showcase. They cover the walking frames, entrances, shop list, store links, music pause, routing
 * of the showcase buttons, and the lock setting. The static helpers here are shared with ShopTest.
 * dressUp walks from the launcher to the dress-up screen, street continues through the transition
 * screen, and through checks and follows each transition intent. layout gives screens a fixed
 * 480x800 size, and setting writes the boolean preferences the screens read.
 */
package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The dress-up screen's shop button, the transition screen and the street. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StreetTest {
	@Before public void host() { ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0)); }

	/**
	 * The Robolectric application, used as the context for preferences and the database.
	 */
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Launcher -> title -> "new doll": the dress-up screen. */
	static Activity dressUp() throws Exception {
		// Starts from the launcher intent and follows each started screen, waiting up to 4 s per
		// step, until the title screen appears.
		Activity screen = AppStart.open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		while (!(screen instanceof TitleViewActivity)) {
			screen = AppStart.open(AppStart.next(screen, 4000));
		}
		screen.findViewById(R.id.fromNewBtn).performClick();
		return AppStart.open(shadowOf(screen).getNextStartedActivity());
	}

	/** Follows an intent through the transition screen to the screen it opens. */
	static Intent through(Intent transition) throws Exception {
		// The intent must target the transition screen. The result is what that screen starts
		// within 6 s, or null when it starts nothing.
		assertEquals(ScreenChangesControlActivity.class.getName(), transition.getComponent().getClassName());
		return AppStart.next(AppStart.open(transition), 6000);
	}

	/** Dress-up's shop button, through the transition screen, to the street (shown and focused). */
	static StreetActivity street(Activity dress) throws Exception {
		dress.findViewById(R.id.shoppingBtn).performClick();
		Intent intent = through(shadowOf(dress).getNextStartedActivity());
		assertEquals(StreetActivity.class.getName(), intent.getComponent().getClassName());
		StreetActivity street = (StreetActivity) AppStart.open(intent);
		layout(street);
		// Reports window focus, as a real window would after showing, so the street behaves as a
		// shown and focused screen.
		street.onWindowFocusChanged(true);
		return street;
	}

	/**
	 * Measures and lays out the window at exactly 480x800, so views get sizes and list rows
	 * without a real display.
	 */
	static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/**
	 * commit writes the preference synchronously, so the next screen created reads the new value.
	 */
	static void setting(String key, boolean on) {
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(key, on).commit();
	}

	/**
	 * The view must hold a BitmapDrawable, or the cast throws ClassCastException.
	 */
	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void shopButtonGoesToStreetAndBackKeepsOutfit() throws Exception {
		Activity dress = dressUp();
		layout(dress);
		// Opens the character list. The second layout creates its rows, so getChildAt(2) exists,
		// and the third row is the one the street shows as char03.
		dress.findViewById(R.id.charChangePic).performClick();
		ListView roles = dress.findViewById(R.id.itemlist_role_icon);
		layout(dress);
		roles.performItemClick(roles.getChildAt(2), 2, 2);
		StreetActivity street = street(dress);
		Bitmap char03 = BitmapFactory.decodeResource(street.getResources(), R.drawable.shopstreet_char03_01);
		// The street's first walking frame, [0][0], must match char03's street image and be the
		// very bitmap on display.
		assertTrue(street.girlBitmaps[0][0].sameAs(char03));
		assertSame(street.girlBitmaps[0][0], shown(street.dollImage));

		// the back button and the Back key both leave through the transition screen to dress-up
		street.findViewById(R.id.backBtn).performClick();
		Intent back = through(shadowOf(street).getNextStartedActivity());
		assertEquals(DressUpActivity.class.getName(), back.getComponent().getClassName());
		// The return intent carries ID -1, and the new dress-up keeps the char03_01 girl.
		assertEquals(-1, back.getIntExtra("ID", 0));
		DressUpActivity again = (DressUpActivity) AppStart.open(back);
		assertEquals("char03_01", again.getGirlId());
		assertTrue(street.isFinishing());

		StreetActivity other = street(again);
		// The Back key takes the same route through the transition screen.
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(DressUpActivity.class.getName(), through(shadowOf(other).getNextStartedActivity()).getComponent().getClassName());
	}

	@Test
	public void scrollingWalksGirlAndDog() throws Exception {
		StreetActivity street = street(dressUp());
		// step is the scroll distance per frame change. Half a step keeps frame 0, and step + 1
		// moves both girl and dog to frame 1, with the dog's margin on the right.
		int step = street.getResources().getDimensionPixelSize(R.dimen.CHANGE_IMAGE_MOVEMENT);
		assertTrue(street.backgroundImages[12].getDrawable() != null);
		street.scrollView.scrollTo(step / 2, 0);
		assertSame(street.girlBitmaps[0][0], shown(street.dollImage));
		street.scrollView.scrollTo(step + 1, 0);
		assertSame(street.girlBitmaps[0][1], shown(street.dollImage));
		assertSame(street.dogBitmaps[0][1], shown(street.dogImage));
		int right = ((android.widget.FrameLayout.LayoutParams) street.dogImage.getLayoutParams()).rightMargin;
		assertEquals(street.getResources().getDimensionPixelSize(R.dimen.dog_marginRight), right);
		// turning back: mirrored frames, one frame back, and the dog's margin on the other side
		street.scrollView.scrollTo(0, 0);
		// Row 1 holds the mirrored frames; they are distinct bitmaps from row 0.
		assertSame(street.girlBitmaps[1][0], shown(street.dollImage));
		assertSame(street.dogBitmaps[1][0], shown(street.dogImage));
		assertNotSame(street.girlBitmaps[0][0], street.girlBitmaps[1][0]);
		assertEquals(right, ((android.widget.FrameLayout.LayoutParams) street.dogImage.getLayoutParams()).leftMargin);
	}

	@Test
	public void entrancesAndShopListOpenShops() throws Exception {
		StreetActivity street = street(dressUp());
		// With the showcase off, entrance 3 starts ShopActivity directly and records shop id 3.
		setting(DressUpSetting.SHOW_KEY, false);
		street.findViewById(R.id.entrance3).performClick();
		assertEquals(ShopActivity.class.getName(), shadowOf(street).getNextStartedActivity().getComponent().getClassName());
		assertEquals(3, street.getShopId());

		// With the showcase on, choosing shop 5 from the list closes the dialog and starts
		// ShowcaseActivity with shop id 5.
		setting(DressUpSetting.SHOW_KEY, true);
		street.findViewById(R.id.listBtn).performClick();
		assertTrue(street.shopListDialog.isShowing());
		street.shopListDialog.findViewById(R.id.shopButton5).performClick();
		assertFalse(street.shopListDialog.isShowing());
		assertEquals(ShowcaseActivity.class.getName(), shadowOf(street).getNextStartedActivity().getComponent().getClassName());
		assertEquals(5, street.getShopId());

		// Closing the list starts nothing.
		street.findViewById(R.id.listBtn).performClick();
		street.shopListDialog.findViewById(R.id.closeButton).performClick();
		assertFalse(street.shopListDialog.isShowing());
		assertEquals(null, shadowOf(street).getNextStartedActivity());
	}

	@Test
	public void otherAppButtonsLeaveForStoreAndMusicPauses() throws Exception {
		Activity dress = dressUp();
		// Setting musicstatus to 1 turns the music on, so the title player is playing once the
		// street is set up.
		new app.contacts.db.ShopDatabaseHelper(dress).getWritableDatabase().execSQL("update musiccontroller set musicstatus = 1");
		dress.findViewById(R.id.shoppingBtn).performClick();
		// Built with a controller so the pause step of the lifecycle can be driven below.
		ActivityController<StreetActivity> controller = Robolectric.buildActivity(StreetActivity.class,
				through(shadowOf(dress).getNextStartedActivity())).setup();
		StreetActivity street = controller.get();
		// titleMusicPlayer is private, so it is read by reflection.
		java.lang.reflect.Field f = MusicApplication.class.getDeclaredField("titleMusicPlayer");
		f.setAccessible(true);
		MediaPlayer player = (MediaPlayer) f.get(street.getApplication());
		assertTrue(player.isPlaying());
		// Both buttons start ACTION_VIEW intents for Play Store app detail pages.
		for (int id : new int[] {R.id.entrance_ragazza3, R.id.entrance_maryange}) {
			street.findViewById(id).performClick();
			Intent store = shadowOf(street).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
		}
		// Pausing the street stops the music.
		controller.pause();
		assertFalse(player.isPlaying());
	}

	@Test
	public void showcaseShowsShopFrontAndRoutesItsButtons() throws Exception {
		StreetActivity street = street(dressUp());
		// SHOW_KEY is not set in this test, and entrance 2 is expected to open the showcase with
		// the shop02_01 front.
		street.findViewById(R.id.entrance2).performClick();
		ShowcaseActivity showcase = (ShowcaseActivity) AppStart.open(shadowOf(street).getNextStartedActivity());
		assertEquals(R.drawable.shop02_01, shadowOf(showcase.shopImage1.getBackground()).getCreatedFromResId());

		// listBtn hides shopListLayout while the list is open. Choosing shop 4 finishes this
		// showcase and starts one for shop 4.
		showcase.findViewById(R.id.listBtn).performClick();
		assertEquals(View.INVISIBLE, showcase.shopListLayout.getVisibility());
		showcase.shopListDialog.findViewById(R.id.shopButton4).performClick();
		assertTrue(showcase.isFinishing());
		ShowcaseActivity fourth = (ShowcaseActivity) AppStart.open(shadowOf(showcase).getNextStartedActivity());
		assertEquals(R.drawable.shop04_01, shadowOf(fourth.shopImage1.getBackground()).getCreatedFromResId());
		fourth.findViewById(R.id.listBtn).performClick();
		// Tapping the shop image while the list is open shows the layout again.
		fourth.findViewById(R.id.imageShop1).performClick();
		assertEquals(View.VISIBLE, fourth.shopListLayout.getVisibility());

		// entranceShop starts ShopActivity for shop 4.
		fourth.findViewById(R.id.entranceShop).performClick();
		assertEquals(ShopActivity.class.getName(), shadowOf(fourth).getNextStartedActivity().getComponent().getClassName());
		assertEquals(4, fourth.getShopId());

		// goBack and Back: the transition screen opens nothing, so the street shows again
		ShowcaseActivity other = (ShowcaseActivity) AppStart.open(new Intent(street, ShowcaseActivity.class));
		other.findViewById(R.id.goBack).performClick();
		assertEquals(null, through(shadowOf(other).getNextStartedActivity()));
		other = (ShowcaseActivity) AppStart.open(new Intent(street, ShowcaseActivity.class));
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(null, through(shadowOf(other).getNextStartedActivity()));

		// backBtn: the street goes on through the transition screen to dress-up
		other = (ShowcaseActivity) AppStart.open(new Intent(street, ShowcaseActivity.class));
		// backBtn finishes the showcase. After its cancelled result arrives, the street goes
		// through the transition screen to dress-up and finishes with result code 0.
		other.findViewById(R.id.backBtn).performClick();
		assertTrue(other.isFinishing());
		shadowOf(street).receiveResult(new Intent(street, ShowcaseActivity.class), Activity.RESULT_CANCELED, null);
		assertEquals(DressUpActivity.class.getName(), through(shadowOf(street).getNextStartedActivity()).getComponent().getClassName());
		assertTrue(street.isFinishing());
		assertEquals(0, street.getResultCode());
	}

	@Test
	public void pointButtonOpensPointPurchaseUnlessLocked() throws Exception {
		StreetActivity street = street(dressUp());
		// Unlocked, the point button starts PurchasePointActivity.
		street.findViewById(R.id.pointBtn).performClick();
		assertEquals(PurchasePointActivity.class.getName(), shadowOf(street).getNextStartedActivity().getComponent().getClassName());

		// With the lock on, the point button must be disabled on every screen along the path:
		// street, showcase, shop, try-on and purchase.
		setting(DressUpSetting.LOCK_KEY, true);
		// A new dress-up screen leads to a new street that reads the lock setting.
		street = street((Activity) AppStart.open(new Intent(street, DressUpActivity.class)));
		assertFalse(street.findViewById(R.id.pointBtn).isEnabled());
		street.findViewById(R.id.entrance1).performClick();
		Activity showcase = AppStart.open(shadowOf(street).getNextStartedActivity());
		assertFalse(showcase.findViewById(R.id.pointBtn).isEnabled());
		showcase.findViewById(R.id.entranceShop).performClick();
		Activity shop = AppStart.open(shadowOf(showcase).getNextStartedActivity());
		assertFalse(shop.findViewById(R.id.pointBtn).isEnabled());
		// Selects slot 2 and gallery position 12 so that try-on has an item to show.
		shop.findViewById(R.id.item2).performClick();
		((android.widget.Gallery) shop.findViewById(R.id.gallery)).setSelection(12);
		shop.findViewById(R.id.tryOn).performClick();
		Activity tryOn = AppStart.open(shadowOf(shop).getNextStartedActivity());
		assertFalse(tryOn.findViewById(R.id.pointBtn).isEnabled());
		tryOn.findViewById(R.id.purchase).performClick();
		Activity purchase = AppStart.open(shadowOf(tryOn).getNextStartedActivity());
		assertFalse(purchase.findViewById(R.id.pointBtn).isEnabled());
	}
}
