/*
 * Robolectric tests that walk the app from the title through dress-up and the street into a shop,
 * then check the category slots, gallery, try-on, purchase, bought-items list, exits, point
 * display and reward video. Each test builds its path with shop, pick and press. It seeds or reads
 * the shop database directly through exec and one, so assertions can compare what a screen shows
 * with the stored rows. The street field is kept across shop calls within one test, so later shops
 * open from the same street and results can be handed back to it. The tests rely on the seeded
 * data, such as 500 starting points and sets numbered from 9903001.
 */
package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.contacts.db.ShopDatabaseHelper;
import app.item.ShopItem;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunSdk;

/** The shop, try-on and purchase screens, entered from the street. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShopTest {
	/**
	 * Gives every MediaPlayer data source a 1000 ms duration and no preparation delay, so the
	 * app's music players can prepare and play under Robolectric.
	 */
	@Before public void host() { ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0)); }

	/**
	 * Street shared by successive shop(n) calls in one test. It is null at the start of each test
	 * because JUnit creates a new instance for every test method.
	 */
	StreetActivity street;

	/** Title -> new doll -> shop button -> street -> entrance n (showcase off) -> shop n. */
	ShopActivity shop(int n) throws Exception {
		// The dress-up and street path is built only once per test. Later calls click another
		// entrance on the same street, which the exit test needs so it can deliver results to that
		// street.
		if (street == null) {
			street = StreetTest.street(StreetTest.dressUp());
		}
		// With the showcase setting off, an entrance is expected to start ShopActivity directly
		// instead of ShowcaseActivity.
		StreetTest.setting(DressUpSetting.SHOW_KEY, false);
		// Only 1 and 3 are matched explicitly; any other n, not just 5, clicks entrance 5.
		street.findViewById(n == 1 ? R.id.entrance1 : n == 3 ? R.id.entrance3 : R.id.entrance5).performClick();
		// getNextStartedActivity removes the intent from the recorded queue, so the next call sees
		// only later starts.
		ShopActivity shop = (ShopActivity) AppStart.open(shadowOf(street).getNextStartedActivity());
		// Gives the shop's views real sizes at 480x800 before its buttons and gallery are used.
		StreetTest.layout(shop);
		return shop;
	}

	/** Taps category slot `slot` and selects the gallery's item at `pos`. */
	static Gallery pick(Activity shop, int slot, int pos) {
		// Slot ids are looked up by name, item1 to item9, so slot must name an existing view id
		// for the click to work.
		shop.findViewById(shop.getResources().getIdentifier("item" + slot, "id", shop.getPackageName())).performClick();
		Gallery gallery = shop.findViewById(R.id.gallery);
		gallery.setSelection(pos);
		return gallery;
	}

	/**
	 * Clicks the view and opens whatever it started. It returns null when nothing was started, for
	 * example when an error dialog appears instead.
	 */
	static Activity press(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// a copy, as Android hands over a parcelled intent (TryOn rewrites its own)
		return next == null ? null : AppStart.open(new Intent(next));
	}

	/**
	 * Each call opens and closes its own connection with try-with-resources, so seeded rows are
	 * written before any screen reads them.
	 */
	static void exec(String sql) {
		try (SQLiteDatabase db = new ShopDatabaseHelper(StreetTest.app()).getWritableDatabase()) {
			db.execSQL(sql);
		}
	}

	/**
	 * Returns the first column of the first row as text. The query must yield at least one row,
	 * because the result of moveToFirst is not checked.
	 */
	static String one(String sql) {
		try (SQLiteDatabase db = new ShopDatabaseHelper(StreetTest.app()).getReadableDatabase();
				Cursor c = db.rawQuery(sql, null)) {
			c.moveToFirst();
			return c.getString(0);
		}
	}

	/**
	 * Reads a TextView's text as an int after trimming surrounding spaces; text that is not a
	 * number makes parseInt throw.
	 */
	static int text(Activity activity, int id) {
		return Integer.parseInt(((TextView) activity.findViewById(id)).getText().toString().trim());
	}

	/**
	 * Samples the single pixel at the centre, using integer division, so a 5x5 bitmap gives (2,
	 * 2). This lets a scaled image be compared with its source even though their sizes differ.
	 */
	static int centre(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	@Test
	public void categorySlotsDimEmptyOnesAndShowItemsInGallery() throws Exception {
		// Marks set 9903002 as bought before the shop loads, so gallery position 1 carries the
		// sold-out mark checked at the end.
		exec("update setitem_data set buy_flag = 1 where setitem_id = 9903002");
		ShopActivity shop = shop(3);
		// In shop 3, slots 2, 3 and 6 are expected to be empty: drawn at alpha 128 of 255, with no
		// click handler, so performClick returns false.
		for (int slot = 1; slot <= 9; slot++) {
			View view = shop.findViewById(shop.getResources().getIdentifier("item" + slot, "id", shop.getPackageName()));
			boolean empty = slot == 2 || slot == 3 || slot == 6;
			assertEquals(empty ? 128 : 255, ((ImageView) view).getImageAlpha());
			assertEquals(!empty, view.performClick());
			// goItem returns to the category row before the next slot is tried.
			shop.findViewById(R.id.goItem).performClick();
		}
		Gallery gallery = pick(shop, 9, 0);
		assertEquals(View.VISIBLE, gallery.getVisibility());
		assertEquals(View.VISIBLE, shop.findViewById(R.id.purchase).getVisibility());
		// Slot 9 of shop 3 holds 26 entries, and the first is set 9903001.
		assertEquals(26, gallery.getAdapter().getCount());
		ShopItem first = (ShopItem) gallery.getAdapter().getItem(0);
		assertEquals(9903001, first.getItemId());
		ViewGroup cell = (ViewGroup) gallery.getAdapter().getView(0, null, gallery);
		// The cell's image must be created from the resource id stored in that set's item_image_s
		// column.
		assertEquals(Integer.parseInt(one("select item_image_s from setitem_data where setitem_id = 9903001")),
				shadowOf(((ImageView) cell.getChildAt(0)).getDrawable()).getCreatedFromResId());
		// An unbought cell has only the item image. The bought set at position 1 has a second
		// child showing the soldout drawable.
		assertEquals(1, cell.getChildCount());
		cell = (ViewGroup) gallery.getAdapter().getView(1, null, gallery);
		assertEquals(R.drawable.soldout, shadowOf(((ImageView) cell.getChildAt(1)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tryOnLaysItemOverGirlAndLeadsToPurchase() throws Exception {
		ShopActivity shop = shop(3);
		// Position 1 of slot 1 in shop 3 is item 1021, whose stored images the assertions below
		// read.
		pick(shop, 1, 1);
		TryOnActivity tryOn = (TryOnActivity) press(shop, R.id.tryOn);
		// The tried-on image is expected to be scaled to the half-screen girl width. Its centre
		// pixel is compared with the centre of the item_image_d resource, because the scaled
		// bitmap cannot equal the original.
		int w = shop.getResources().getDimensionPixelSize(R.dimen.GIRL_WIDTH_HALF_SCREEN);
		Bitmap item = ((android.graphics.drawable.BitmapDrawable) tryOn.tryItemImage.getDrawable()).getBitmap();
		assertEquals(w, item.getWidth());
		assertEquals(centre(BitmapFactory.decodeResource(shop.getResources(),
				Integer.parseInt(one("select item_image_d from item_data where item_id = 1021")))), centre(item));
		// For this item the underwear layer is shown; the slot 8 item below hides it.
		assertEquals(View.VISIBLE, tryOn.underItemImage.getVisibility());
		assertNotNull(tryOn.underItemImage.getDrawable());
		assertNotNull(tryOn.girlImage.getDrawable());
		assertEquals(R.drawable.shop03_03, shadowOf(tryOn.shopImage.getBackground()).getCreatedFromResId());

		// Going to purchase from try-on finishes try-on and carries the selected item, 1021, to
		// the purchase screen.
		PurchaseActivity purchase = (PurchaseActivity) press(tryOn, R.id.purchaseBtn);
		assertTrue(tryOn.isFinishing());
		assertEquals(1021, purchase.selectedItem.getItemId());
		assertEquals(Integer.parseInt(one("select item_image_s from item_data where item_id = 1021")),
				shadowOf(purchase.buyItemImage.getDrawable()).getCreatedFromResId());

		// underwear is tried on without the underwear layer
		shadowOf(shop).receiveResult(new Intent(shop, TryOnActivity.class), Activity.RESULT_CANCELED, null);
		pick(shop, 8, 0);
		tryOn = (TryOnActivity) press(shop, R.id.tryOn);
		assertEquals(View.INVISIBLE, tryOn.underItemImage.getVisibility());
		tryOn.findViewById(R.id.goBack).performClick();
		assertTrue(tryOn.isFinishing());
	}

	@Test
	public void purchaseWithEnoughPointsBuysSetAndShopMarksItSoldOut() throws Exception {
		Activity dress = StreetTest.dressUp();
		// Counts the head list before buying, so the final check can expect exactly one more
		// entry.
		int heads = ((ListView) dress.findViewById(R.id.itemList_icon01)).getAdapter().getCount();
		// Setting the field makes shop(3) reuse this street, whose back button later leads to a
		// fresh dress-up screen.
		street = StreetTest.street(dress);
		// Clears the buy dates of the set's items, so the check after purchase proves that buying
		// fills them in.
		exec("update item_data set buy_date = null where setitem_id = 9903002");
		ShopActivity shop = shop(3);
		Gallery gallery = pick(shop, 9, 1);
		PurchaseActivity purchase = (PurchaseActivity) press(shop, R.id.purchase);
		// Set 9903002 costs 50 points, shown right-aligned in six characters ("    50"), and 500
		// points are on hand.
		assertEquals(shop.getString(R.string.needPoints, "    50"), ((TextView) purchase.findViewById(R.id.tv_message1)).getText().toString());
		assertEquals(500, text(purchase, R.id.point_view));
		purchase.findViewById(R.id.purchase).performClick();

		// Buying flags the set and every one of its items as bought with a date, and leaves 500 -
		// 50 = 450 points.
		assertEquals("1", one("select buy_flag from setitem_data where setitem_id = 9903002"));
		assertEquals("0", one("select count(*) from item_data where setitem_id = 9903002 and (buy_flag != 1 or buy_date is null)"));
		assertEquals("450", one("select shop_point from shop_point_info"));
		assertEquals(450, text(purchase, R.id.point_view));
		assertEquals(shop.getString(R.string.purchased), ((TextView) purchase.findViewById(R.id.tv_message1)).getText().toString());
		assertEquals(shop.getString(R.string.remainingPoints, 450), ((TextView) purchase.findViewById(R.id.tv_message2)).getText().toString());
		// The purchase button hides after buying, so the set cannot be bought twice from this
		// screen.
		assertEquals(View.INVISIBLE, purchase.findViewById(R.id.purchase).getVisibility());

		purchase.findViewById(R.id.backBtn).performClick();
		assertTrue(purchase.isFinishing());
		// After the purchase screen's result arrives, the shop keeps position 1 selected, reloads
		// its buy flag and shows the new 450 points.
		shadowOf(shop).receiveResult(new Intent(shop, PurchaseActivity.class), Activity.RESULT_CANCELED, null);
		assertEquals(1, gallery.getSelectedItemPosition());
		assertEquals(1, ((ShopItem) gallery.getSelectedItem()).getBuyFlag());
		assertEquals(450, text(shop, R.id.point_view));

		// the set's head item is now in dress-up's head list
		street.findViewById(R.id.backBtn).performClick();
		// Leaving the street goes through the transition screen to a new dress-up screen.
		dress = AppStart.open(StreetTest.through(shadowOf(street).getNextStartedActivity()));
		assertEquals(heads + 1, ((ListView) dress.findViewById(R.id.itemList_icon01)).getAdapter().getCount());
	}

	@Test
	public void purchaseWithoutEnoughPointsOffersPointsAndBuysNothing() throws Exception {
		// 10 points is below the 50 this set costs, so the purchase must fail and store nothing.
		exec("update shop_point_info set shop_point = 10");
		ShopActivity shop = shop(3);
		pick(shop, 9, 0);
		PurchaseActivity purchase = (PurchaseActivity) press(shop, R.id.purchase);
		purchase.findViewById(R.id.purchase).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(shop.getString(R.string.missingPoint), shadowOf(dialog).getMessage().toString());
		// Accepting the dialog starts the point-purchase screen once the posted work on the main
		// looper has run.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(PurchasePointActivity.class.getName(), shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());
		assertEquals("0", one("select buy_flag from setitem_data where setitem_id = 9903001"));
		assertEquals("10", one("select shop_point from shop_point_info"));

		// points bought meanwhile count for the purchase and are not overwritten
		new ShopDatabaseHelper(shop).addShopPoints(100, "order-1");
		purchase.findViewById(R.id.purchase).performClick();
		assertEquals("1", one("select buy_flag from setitem_data where setitem_id = 9903001"));
		assertEquals("60", one("select shop_point from shop_point_info"));

		// with the lock on, the dialog only says OK
		exec("update shop_point_info set shop_point = 10");
		StreetTest.setting(DressUpSetting.LOCK_KEY, true);
		// Position 2 is set 9903003. It stays unbought, because the locked dialog offers only OK
		// and no way to buy points.
		pick(shop, 9, 2);
		purchase = (PurchaseActivity) press(shop, R.id.purchase);
		purchase.findViewById(R.id.purchase).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(shop.getString(R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		assertEquals("0", one("select buy_flag from setitem_data where setitem_id = 9903003"));
	}

	@Test
	public void boughtItemShowsAlreadyBoughtError() throws Exception {
		// Position 0 of slot 1 in shop 1 is expected to be bought already in the seeded data. Both
		// purchase and try-on then show purchased_err and start nothing.
		ShopActivity shop = shop(1);
		pick(shop, 1, 0);
		for (int id : new int[] {R.id.purchase, R.id.tryOn}) {
			assertNull(press(shop, id));
			assertEquals(shop.getString(R.string.purchased_err),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// Closes the error dialog before the next button is tried.
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		}
	}

	@Test
	public void confirmationListsBoughtItemsOfCategoryFromAllShops() throws Exception {
		// After item 1014 is marked bought, the category 1 list is expected to hold 11 bought
		// items gathered from all shops.
		exec("update item_data set buy_flag = 1 where item_id = 1014");
		ShopActivity shop = shop(3);
		pick(shop, 1, 0);
		shop.findViewById(R.id.confirmation).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.itemList);
		assertEquals(11, list.getAdapter().getCount());
		// While the dialog is open, the shop's exit, confirmation and point buttons are disabled,
		// and exactly one ACTION_CLOSE_SYSTEM_DIALOGS receiver is registered.
		assertFalse(shop.findViewById(R.id.outOfShop).isEnabled());
		assertFalse(shop.findViewById(R.id.confirmation).isEnabled());
		assertFalse(shop.findViewById(R.id.pointBtn).isEnabled());
		Intent closeSystemDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		assertEquals(1, shadowOf(shop.getApplication()).getReceiversForIntent(closeSystemDialogs).size());
		// goSelect closes the dialog once the looper runs. That unregisters the receiver,
		// re-enables the buttons and leaves the selection row visible.
		dialog.findViewById(R.id.goSelect).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(shadowOf(shop.getApplication()).getReceiversForIntent(closeSystemDialogs).isEmpty());
		assertTrue(shop.findViewById(R.id.outOfShop).isEnabled());
		assertTrue(shop.findViewById(R.id.confirmation).isEnabled());
		assertTrue(shop.findViewById(R.id.pointBtn).isEnabled());
		assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_select).getVisibility());
	}

	@Test
	public void goItemAndBackReturnToCategoriesAndExitsLeaveToStreet() throws Exception {
		ShopActivity shop = shop(3);
		pick(shop, 1, 0);
		// goItem hides the gallery and shows the category row again.
		shop.findViewById(R.id.goItem).performClick();
		assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_types).getVisibility());
		assertEquals(View.INVISIBLE, shop.findViewById(R.id.gallery).getVisibility());
		pick(shop, 1, 0);
		// The first Back leaves the gallery for the categories; only the second Back finishes the
		// shop.
		shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_types).getVisibility());
		assertFalse(shop.isFinishing());
		shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shop.isFinishing());
		// through checks that the intent targets the transition screen. A null result means the
		// transition screen opens nothing, so the street underneath shows again.
		assertNull(StreetTest.through(shadowOf(shop).getNextStartedActivity()));

		// shop(3) clicks the entrance of the same street again.
		shop = shop(3);
		shop.findViewById(R.id.outOfShop).performClick();
		assertTrue(shop.isFinishing());
		assertNull(StreetTest.through(shadowOf(shop).getNextStartedActivity()));

		// the purchase screen's exit leaves the shop too, and the street stays
		shop = shop(3);
		pick(shop, 9, 0);
		Activity purchase = press(shop, R.id.purchase);
		purchase.findViewById(R.id.outOfShop).performClick();
		// The purchase screen's exit is followed by a cancelled result to the shop, which then
		// finishes too.
		shadowOf(shop).receiveResult(new Intent(shop, PurchaseActivity.class), Activity.RESULT_CANCELED, null);
		assertTrue(shop.isFinishing());
		assertNull(StreetTest.through(shadowOf(shop).getNextStartedActivity()));
		// The street gets the shop's cancelled result and must stay open.
		shadowOf(street).receiveResult(new Intent(street, ShopActivity.class), Activity.RESULT_CANCELED, null);
		assertFalse(street.isFinishing());
	}

	@Test
	public void pointViewShowsPointsBoughtMeanwhileWhenTheShopShowsAgain() throws Exception {
		ShopActivity shop = shop(3);
		// The seeded point total is 500.
		assertEquals(500, text(shop, R.id.point_view));
		PurchasePointActivity points = (PurchasePointActivity) press(shop, R.id.pointBtn);
		// The point screen covers the shop's window, as the window manager tells it, and leaves.
		ViewRootImpl window = shop.getWindow().getDecorView().getViewRootImpl();
		// Hiding and then showing the window, as the window manager would, lets the shop react
		// when it becomes visible again.
		window.dispatchAppVisibility(false);
		ShadowLooper.idleMainLooper();
		// Response code 0 is the billing library's OK. This product is expected to add 230 points,
		// 730 - 500, while the shop is hidden.
		points.onPurchasesUpdated(new BillingResult(0, ""),
				java.util.Collections.singletonList(new Purchase("GPA.2", "token2", "candygirl_store20140901002")));
		points.finish();
		// The shop shows the new 730 only after its window becomes visible again.
		window.dispatchAppVisibility(true);
		ShadowLooper.idleMainLooper();
		assertEquals(730, text(shop, R.id.point_view));
	}

	@Test
	public void rewardVideoAddsFivePoints() throws Exception {
		ShopActivity shop = shop(5);
		// cmBtn asks with cmPlayMessage. Accepting plays a reward ad that adds 5 points, taking
		// 500 to 505 in both the database and the view.
		shop.findViewById(R.id.cmBtn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(shop.getString(R.string.cmPlayMessage), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("505", one("select shop_point from shop_point_info"));
		assertEquals(505, text(shop, R.id.point_view));

		// With no ad prepared (loading stopped, the prepared one used up) the button only toasts.
		AdfurikunSdk.stopLoading();
		// This play uses up the prepared ad, and its own reward adds 5 more.
		AdfurikunSdk.play("YOUR_ADFURIKUN_APP_ID");
		shop.findViewById(R.id.cmBtn).performClick();
		assertEquals(shop.getString(R.string.cmPlayPreparing), ShadowToast.getTextOfLatestToast());
		// 505 + 5 from the direct play gives 510; the toasting tap added nothing.
		assertEquals("510", one("select shop_point from shop_point_info"));
	}
}
