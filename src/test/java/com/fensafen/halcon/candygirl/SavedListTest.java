/*
 * Checks the saved-doll list that the title's continue button opens. openList writes three
 * contacts rows straight into the database, one of them with id -1, then presses continue and
 * opens the intent that the title started. Only ids 1 and 2 appear, newest date first. Row views
 * are built by calling the adapter's getView directly, so a test has to fetch a row again after
 * anything that changes the list, such as edit mode or a delete.
 */
package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.contacts.db.ShopDatabaseHelper;

/** The saved list, reached from the title's "continue" button. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedListTest {
	/**
	 * Image views for the eight clothing layers; a row saved with item flag "1" shows a drawable
	 * in each of them, and one saved with "-1" shows none.
	 */
	private static final int[] LAYERS = {R.id.img2, R.id.img3, R.id.img4, R.id.img5,
			R.id.img6, R.id.img7, R.id.img8, R.id.img9};

	@Before public void host() { ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0)); }

	/** Opens the title, saves three rows (the shop round trip -1 among them), presses "continue". */
	static Activity openList() throws Exception {
		Activity title = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), TitleViewActivity.class));
		SQLiteDatabase db = new ShopDatabaseHelper(title).getWritableDatabase();
		// The -1 row has the newest date but must not appear in the list, which the count of 2 in
		// the first test confirms.
		save(db, -1, "2030/01/01 00:00", "Temp", "char01_01", "0");
		save(db, 1, "2024/01/02 10:00", "Ann", "char03_01", "1");
		save(db, 2, "2024/03/04 12:00", "Bea", "char07_01", "-1");
		db.close();
		title.findViewById(R.id.goonBtn).performClick();
		return AppStart.open(shadowOf(title).getNextStartedActivity());
	}

	/**
	 * Insert or replace keys on _id, so calling openList again in the same test overwrites the
	 * rows rather than adding more. The one item flag fills all eight layer columns, from headflg
	 * to underwear.
	 */
	private static void save(SQLiteDatabase db, int id, String date, String name, String character, String item) {
		db.execSQL("insert or replace into contacts (_id, backgroundid, filename, createdate, peoplename, headflg, shirtflg,"
				+ " pantsflg, bagflg, dressflg, jacketflg, shoesflg, underwear, character, webStatus,"
				+ " buy_item01, buy_item02, buy_item03, buy_item04) values (?, '1', '1.bmp', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', '0', '0', '0', '0')",
				new Object[] {id, date, name, item, item, item, item, item, item, item, item, character});
	}

	private static View row(Activity list, int position) {
		ListView lv = list.findViewById(R.id.ListView01);
		// A null convertView makes the adapter build a fresh row on each call, so the row reflects
		// the list's current state.
		return lv.getAdapter().getView(position, null, lv);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void assertOpensDressUp(Activity list, int id) {
		Intent i = shadowOf(list).getNextStartedActivity();
		assertEquals(DressUpActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(id, i.getIntExtra("ID", 0));
		assertFalse(i.getBooleanExtra("NewPeopleFlg", true));
	}

	@Test
	public void listShowsSavedDollsNewestFirstWithTheirLayers() throws Exception {
		Activity list = openList();
		// Two rows, not three: the -1 row is left out.
		assertEquals(2, ((ListView) list.findViewById(R.id.ListView01)).getAdapter().getCount());
		View bea = row(list, 0);
		View ann = row(list, 1);
		assertEquals("2024/03/04 12:00", text(bea, R.id.date));
		assertEquals("Bea" + list.getString(R.string.chan), text(bea, R.id.name));
		assertEquals("Ann" + list.getString(R.string.chan), text(ann, R.id.name));
		for (View r : new View[] {bea, ann}) {
			assertNotNull(((ImageView) r.findViewById(R.id.img)).getDrawable());
			assertNotNull(((ImageView) r.findViewById(R.id.img1)).getDrawable());
		}
		// Each worn layer's drawable is scaled to the IMAGE_WIDTH dimension, which lets the test
		// tell a real layer image from an empty one.
		int width = list.getResources().getDimensionPixelSize(R.dimen.IMAGE_WIDTH);
		for (int layer : LAYERS) {
			assertNull(((ImageView) bea.findViewById(layer)).getDrawable());
			ImageView worn = ann.findViewById(layer);
			assertEquals(width, worn.getDrawable().getIntrinsicWidth());
		}
	}

	@Test
	public void rowAndMiddlePanelOpenThatDoll() throws Exception {
		Activity list = openList();
		row(list, 1).performClick();
		assertOpensDressUp(list, 1);
		// An ACTION_UP touch on the middle panel of position 0 (Bea, id 2) opens that doll just as
		// clicking a row does.
		row(list, 0).findViewById(R.id.middlePanel)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertOpensDressUp(list, 2);
	}

	@Test
	public void editShowsDeleteButtonsAndDeleteReloads() throws Exception {
		Activity list = openList();
		assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.view_btn).getVisibility());
		// The edit menu item shows the delete button on each row, and choosing it a second time
		// hides the buttons again.
		shadowOf(list).clickMenuItem(R.id.edit);
		View bea = row(list, 0);
		assertEquals(View.VISIBLE, bea.findViewById(R.id.view_btn).getVisibility());
		// Deleting Bea removes her row from the database and reloads the adapter, which leaves
		// only Ann at position 0.
		bea.findViewById(R.id.view_btn).performClick();
		ListView lv = list.findViewById(R.id.ListView01);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("Ann" + list.getString(R.string.chan), text(row(list, 0), R.id.name));
		try (SQLiteDatabase db = new ShopDatabaseHelper(list).getReadableDatabase()) {
			assertEquals(0, DatabaseUtils.queryNumEntries(db, "contacts", "_id=2"));
		}
		shadowOf(list).clickMenuItem(R.id.edit);
		assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.view_btn).getVisibility());
	}

	@Test
	public void returnButtonAndBackGoToTitle() throws Exception {
		Activity list = openList();
		list.findViewById(R.id.returnBtn).performClick();
		assertEquals(TitleViewActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());
		// A second openList re-creates the rows, so the back-key path starts from the same state
		// as the return-button path.
		list = openList();
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(TitleViewActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());
	}

	@Test
	public void settingsMenuOpensSettingsOnce() throws Exception {
		Activity list = openList();
		// Both the list and the title have a settings item. The second getNextStartedActivity
		// returning null shows that each click starts only one settings screen.
		for (Activity screen : new Activity[] {list,
				AppStart.open(new Intent(RuntimeEnvironment.getApplication(), TitleViewActivity.class))}) {
			shadowOf(screen).clickMenuItem(R.id.seting);
			assertEquals(DressUpSetting.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
	}
}
