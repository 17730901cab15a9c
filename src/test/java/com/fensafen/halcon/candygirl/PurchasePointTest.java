/*
 * Walks the real screen chain under Robolectric (launcher, title, new doll, shop, street) to reach
 * the point-purchase screen, then checks its package labels, the balance read from the shop
 * database, the network gate, the 999,999 point cap, the billing callback and the signage dialog.
 * openFromStreet sets the connectivity state just before the point button is pressed, so each test
 * chooses its network case. setPoints and points write and read the balance directly through
 * ShopDatabaseHelper, and click idles the main looper so that dialogs and toasts posted by a click
 * exist before the asserts run.
 */
package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import app.contacts.db.ShopDatabaseHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/** The point purchase screen, opened from the street's point button. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PurchasePointTest {
	/**
	 * Gives every media data source a 1000 ms duration and no preparation delay, so the players
	 * that the screens create can prepare under the shadow media player.
	 */
	@Before
	public void host() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Launcher -> title -> new doll -> shop button -> transition -> street -> pointBtn. */
	private static PurchasePointActivity openFromStreet(boolean network) throws Exception {
		// AppStart.next returns the intent a screen moves on to, given the number passed with it,
		// and AppStart.open launches that intent, so each step of the chain below goes through
		// this pair.
		Application app = RuntimeEnvironment.getApplication();
		Activity screen = AppStart.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Any screens shown before the title are passed by following each one's next intent until
		// the title is reached.
		while (!(screen instanceof TitleViewActivity)) {
			screen = AppStart.open(AppStart.next(screen, 4000));
		}
		screen.findViewById(R.id.fromNewBtn).performClick();
		screen = AppStart.open(AppStart.next(screen, 1000));
		screen.findViewById(R.id.shoppingBtn).performClick();
		screen = AppStart.open(AppStart.next(screen, 1000));
		// The shop button leads to a transition screen first, so a second step is needed to land
		// on the street, which the assert confirms.
		screen = AppStart.open(AppStart.next(screen, 5000));
		assertEquals(StreetActivity.class, screen.getClass());
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection; it has to be set before the point button is
		// pressed so the purchase screen sees it when it opens.
		shadowOf(cm).setActiveNetworkInfo(!network ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		screen.findViewById(R.id.pointBtn).performClick();
		PurchasePointActivity points = (PurchasePointActivity) AppStart.open(AppStart.next(screen, 1000));
		// Runs work posted while the screen opened, such as the progress dialog and billing setup,
		// before the screen is handed to a test.
		ShadowLooper.idleMainLooper();
		return points;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void setPoints(int points) {
		SQLiteDatabase db = new ShopDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Sets shop_point in every row of shop_point_info, so the balance holds whatever number
		// the test passes.
		db.execSQL("update shop_point_info set shop_point = ?", new Object[]{points});
		db.close();
	}

	private static int points() {
		return new ShopDatabaseHelper(RuntimeEnvironment.getApplication()).getShopPoint();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void showsPackagesAndBalanceThenDetailsEnableBuyButtons() throws Exception {
		PurchasePointActivity screen = openFromStreet(true);
		// Each label takes the package's points and its bonus, for example 230 with 30; 1,000
		// comes with its thousands separator.
		assertEquals(screen.getString(R.string.label_point, "100", "0"), text(screen, R.id.buyLabel1));
		assertEquals(screen.getString(R.string.label_point, "230", "30"), text(screen, R.id.buyLabel2));
		assertEquals(screen.getString(R.string.label_point, "350", "50"), text(screen, R.id.buyLabel3));
		assertEquals(screen.getString(R.string.label_point, "600", "200"), text(screen, R.id.buyLabel4));
		assertEquals(screen.getString(R.string.label_point, "1,000", "300"), text(screen, R.id.buyLabel5));
		// 500 is the balance a fresh install shows. The buttons show "-" as their price yet stay
		// enabled, and the progress dialog has already been dismissed.
		assertEquals("500", text(screen, R.id.now_point).trim());
		for (int id : new int[]{R.id.buyButton1, R.id.buyButton2, R.id.buyButton3, R.id.buyButton4, R.id.buyButton5}) {
			assertEquals("-", text(screen, id));
			assertTrue(screen.findViewById(id).isEnabled());
		}
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void withoutNetworkWarnsAndClosesOnOk() throws Exception {
		// Without a network a warning opens, the buy buttons are disabled, and pressing OK closes
		// the screen.
		PurchasePointActivity screen = openFromStreet(false);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.networkwarningInfo), shadowOf(warning).getMessage().toString());
		assertFalse(screen.findViewById(R.id.buyButton1).isEnabled());
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void packagePastLimitWarnsAndStartsNoPurchase() throws Exception {
		PurchasePointActivity screen = openFromStreet(true);
		// With 999,899 points, the second package (230) would pass 999,999, so the limit dialog
		// appears and, because no toast follows, no purchase flow was started.
		setPoints(999899);
		click(screen, R.id.buyButton2);
		assertEquals(screen.getString(R.string.limit_points),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, ShadowToast.getLatestToast());
		// Reaching exactly 999,999 is allowed: the purchase flow starts (and ends unpaid).
		click(screen, R.id.buyButton1);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		// The first package (100) lands exactly on 999,999 and is allowed; its flow ends unpaid,
		// so the stored balance does not change.
		assertEquals(999899, points());
	}

	@Test
	public void purchaseFlowEndsUnpaidWithErrorToast() throws Exception {
		PurchasePointActivity screen = openFromStreet(true);
		click(screen, R.id.buyButton5);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		// A failed purchase leaves both the database balance and the shown balance at 500.
		assertEquals(500, points());
		assertEquals("500", text(screen, R.id.now_point).trim());
	}

	@Test
	public void paidPurchaseIsConsumedAndAddsPointsOncePerOrder() throws Exception {
		PurchasePointActivity screen = openFromStreet(true);
		// The application's sound pool is read by reflection and cleared, so the later check sees
		// only sounds played for this purchase.
		SoundPool sounds = ReflectionHelpers.getField(screen.getApplication(), "soundPool");
		shadowOf(sounds).clearPlayed();
		// The product id is the one for the 350-point package, so 500 + 350 gives the 850 checked
		// below.
		List<Purchase> paid = Arrays.asList(new Purchase("GPA.1", "token1", "candygirl_store20140901003"));
		// A response code of 0 is the billing OK code, which sends the paid purchase through
		// consumption and the point credit.
		screen.onPurchasesUpdated(new BillingResult(0, ""), paid);
		ShadowLooper.idleMainLooper();
		assertEquals(850, points());
		assertEquals("850", text(screen, R.id.now_point));
		assertEquals(screen.getString(R.string.purchased_points, "350"), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.ma06));
		// Delivering the same order again leaves the balance at 850, so each order is credited
		// only once.
		screen.onPurchasesUpdated(new BillingResult(0, ""), paid);
		ShadowLooper.idleMainLooper();
		assertEquals(850, points());
	}

	@Test
	public void signageDialogOpensAndClosesAndReturnCloses() throws Exception {
		PurchasePointActivity screen = openFromStreet(true);
		// The signage button opens a SignageDialog, its close button hides it, and the return
		// button finishes the screen.
		click(screen, R.id.signageButton);
		Dialog signage = ShadowDialog.getLatestDialog();
		assertTrue(signage instanceof SignageDialog && signage.isShowing());
		signage.findViewById(R.id.closeButton).performClick();
		assertFalse(signage.isShowing());
		click(screen, R.id.returnExplainBtn);
		assertTrue(screen.isFinishing());
	}
}
