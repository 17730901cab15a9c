/*
 * Robolectric tests drive the dress-up screen as a user would and check the outcome on its views,
 * in the shop database and in shared preferences. Each test reaches the screen from the title
 * screen (fromTitle or newDoll) or from the saved list, and open() records every controller in
 * opened so that close() can end them after the test. Input helpers (click, tapRow, drag,
 * dragOnDoll, tapOnScreen, touch) idle the main looper after each event so that work the app posts
 * runs before the next assertion. Check helpers (shows, worn, marked, grey) read what is on
 * screen, while text, exec and item read or change the SQLite tables directly.
 */
package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.contacts.db.ShopDatabaseHelper;

/** The dress-up screen's jobs, each reached from the title screen (or the saved list). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DressUpTest {
	// Index = item category: 1 head, 2 shirt, 3 pants, 4 bag, 5 dress, 6 jacket, 7 shoes, 8 underwear.
	private static final int[] LAYER = {0, R.id.addImageView1, R.id.addImageView2, R.id.addImageView3,
			R.id.addImageView4, R.id.addImageView5, R.id.addImageView6, R.id.addImageView7, R.id.addImageView8};
	/**
	 * The icon button that opens each category's list, indexed by the same category numbers as
	 * LAYER; entry 0 is padding so that a category number indexes the array directly.
	 */
	private static final int[] ICON = {0, R.id.item_icon01IV, R.id.item_icon02IV, R.id.item_icon03IV,
			R.id.item_icon04IV, R.id.item_icon05IV, R.id.item_icon06IV, R.id.item_icon07IV, R.id.item_icon08IV};
	/**
	 * The ListView that each category's icon opens; tap, drag and the list checks all look it up
	 * by category.
	 */
	private static final int[] LIST = {0, R.id.itemList_icon01, R.id.itemList_icon02, R.id.itemList_icon03,
			R.id.itemList_icon04, R.id.itemList_icon05, R.id.itemList_icon06, R.id.itemList_icon07, R.id.itemList_icon08};

	/**
	 * Runs before each test, and before the lazily loaded application is created, so every
	 * MediaPlayer the app prepares reports a 1000 ms duration with no preparation delay whatever
	 * its data source.
	 */
	@Before
	public void host() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Every controller built by open(), in order; fromTitle returns the last one, and close()
	 * walks all of them.
	 */
	private final List<ActivityController<DressUpActivity>> opened = new ArrayList<>();

	/** Ends every dress-up screen a test opened, so its timers stop as the app stops them. */
	@After
	public void close() {
		for (ActivityController<DressUpActivity> c : opened) {
			// The calls follow lifecycle order; the destroy is what stops the screen's timers, as
			// its javadoc says.
			c.pause().stop().destroy();
		}
	}

	/** Opens the dress-up screen and lets its opening blink (_02 pose, _01 200 ms later) pass. */
	private DressUpActivity open(Intent intent) throws InterruptedException {
		// setup() takes the activity through create, start and resume, so its views exist when
		// this returns.
		ActivityController<DressUpActivity> c = Robolectric.buildActivity(DressUpActivity.class, intent).setup();
		opened.add(c);
		// A real-time sleep rather than only advancing the looper clock, so delays measured off
		// the main looper also pass; 400 ms leaves twice the 200 ms between the two blink poses.
		Thread.sleep(400);
		// Then runs whatever the blink posted back to the main looper, leaving the _01 pose in
		// place.
		idle();
		return c.get();
	}

	/** The title screen (with simple mode as given), then its "new" button. */
	private ActivityController<DressUpActivity> fromTitle(boolean simple) throws InterruptedException {
		// Builds the title screen by class, skipping the logo and ads screens that the launcher
		// chain passes through.
		Activity title = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), TitleViewActivity.class));
		// commit() stores the value synchronously, so the mode is already saved when the dress-up
		// screen is created by the click below.
		PreferenceManager.getDefaultSharedPreferences(title).edit().putBoolean("SET_SIMPLE", simple).commit();
		title.findViewById(R.id.fromNewBtn).performClick();
		// The click only records the intent on the title screen's shadow; open() is what builds
		// the started screen.
		open(shadowOf(title).getNextStartedActivity());
		// Returns the controller that open() just added, so callers can drive the screen's
		// lifecycle.
		return opened.get(opened.size() - 1);
	}

	private DressUpActivity newDoll(boolean simple) throws InterruptedException {
		return fromTitle(simple).get();
	}

	private static SQLiteDatabase db() {
		// Each call opens its own helper and writable handle; text and exec close it through
		// try-with-resources.
		return new ShopDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/**
	 * Binds every argument as a string through String.valueOf, so an int 2 becomes "2" for the ?
	 * placeholders; returns column 0 of the first row, or null when the query finds no rows.
	 */
	private static String text(String sql, Object... args) {
		String[] s = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			s[i] = String.valueOf(args[i]);
		}
		// Resources close in reverse order: the cursor first, then the database.
		try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, s)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	private static void exec(String sql) {
		try (SQLiteDatabase db = db()) {
			db.execSQL(sql);
		}
	}

	/** The worn image of the bought item at that list position. */
	private static int item(int category, int position) {
		// Example: item(2, 1) takes the bought shirts (category 2) ordered by item_number, skips
		// one and returns the second one's item_image_d, parsed from text to a resource id. No
		// such row gives null, which makes parseInt throw.
		return Integer.parseInt(text("select item_image_d from item_data where buy_flag='1' and item_category=?"
				+ " order by item_number limit 1 offset ?", category, position));
	}

	private static void idle() {
		// Advances the looper clock by 50 ms and runs every task that falls due in that time.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
	}

	private static void click(Activity a, int id) {
		// performClick calls the listener synchronously; the idle then runs anything the listener
		// posted.
		a.findViewById(id).performClick();
		idle();
	}

	/** Whether the view is shown with that drawable, scaled as the app scales it. */
	private static boolean shows(Activity a, int viewId, int resId) {
		ImageView v = a.findViewById(viewId);
		// Hidden views and drawables that are not bitmaps do not match.
		if (v.getVisibility() != View.VISIBLE || !(v.getDrawable() instanceof BitmapDrawable)) {
			return false;
		}
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		Bitmap r = BitmapFactory.decodeResource(a.getResources(), resId);
		// The resource is decoded and scaled with filtering to the shown bitmap's size, then
		// compared pixel by pixel, so the match only holds if the app scales it the same way.
		return Bitmap.createScaledBitmap(r, b.getWidth(), b.getHeight(), true).sameAs(b);
	}

	private static boolean worn(Activity a, int category) {
		ImageView v = a.findViewById(LAYER[category]);
		// Any drawable counts; which item is worn is checked with shows instead.
		return v.getVisibility() == View.VISIBLE && v.getDrawable() != null;
	}

	/** The list marks the worn entry by hiding its thumbnail. */
	private static boolean marked(Activity a, int listId, int position) {
		ListView l = a.findViewById(listId);
		// A fresh row view is built from the adapter rather than taken from the screen, so it
		// reflects the adapter's state when this is called.
		View row = l.getAdapter().getView(position, null, l);
		// Child 0 is the row's thumbnail, and only INVISIBLE counts as marked, not GONE.
		return ((ViewGroup) row).getChildAt(0).getVisibility() == View.INVISIBLE;
	}

	private static View row(Activity a, int listId, int position) {
		ListView l = a.findViewById(listId);
		// Idling first lets the list lay out its rows; getChildAt takes an index relative to the
		// first visible row, e.g. position 2 with row 0 at the top is child 2, and a row scrolled
		// off screen gives null.
		idle();
		return l.getChildAt(position - l.getFirstVisiblePosition());
	}

	/** Simple mode: opens the category's list, taps the row and closes the list. */
	private static void tap(Activity a, int category, int position) {
		click(a, ICON[category]);
		// In simple mode a tap on the row is what puts an item on.
		tapRow(a, LIST[category], position);
		click(a, R.id.delBtn);
	}

	private static void tapRow(Activity a, int listId, int position) {
		ListView l = a.findViewById(listId);
		// Fires the list's OnItemClickListener with the laid-out row view and id 0.
		l.performItemClick(row(a, listId, position), position, 0);
		idle();
	}

	/** Normal mode: long-presses a row of the open list and lets go at (x, y) of the list. */
	private static void drag(Activity a, int listId, int position, int x, int y) {
		ListView l = a.findViewById(listId);
		View row = row(a, listId, position);
		// The DOWN inside the row gives the list a touch start before the long press.
		touch(l, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10);
		// Calls the long-click listener directly instead of waiting for the long-press timeout.
		l.getOnItemLongClickListener().onItemLongClick(l, row, position, 0);
		// MOVE and UP are in the list's own coordinates, so the drop point can lie outside its
		// bounds, such as (-100, 100).
		touch(l, MotionEvent.ACTION_MOVE, x, y);
		touch(l, MotionEvent.ACTION_UP, x, y);
	}

	/** Presses the doll's background at one point and lets go at another. */
	private static void dragOnDoll(Activity a, int x0, int y0, int x1, int y1) {
		View bg = a.findViewById(R.id.backgroundPic);
		// Coordinates are local to the background view; every event goes to it whatever lies at
		// that point.
		touch(bg, MotionEvent.ACTION_DOWN, x0, y0);
		touch(bg, MotionEvent.ACTION_MOVE, x1, y1);
		touch(bg, MotionEvent.ACTION_UP, x1, y1);
	}

	/** A finger's tap on the row's centre, given to the whole window as the screen gives it. */
	private static void tapOnScreen(Activity a, int listId, int position) {
		View row = row(a, listId, position);
		int[] at = new int[2];
		// Example: a 200×60 row whose top left is at (100, 300) in the window gets DOWN and UP at
		// (200, 330), sent to the decor view so hit-testing picks whichever view lies on top at
		// that point.
		row.getLocationInWindow(at);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			touch(a.getWindow().getDecorView(), action, at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2);
		}
		// A longer idle than idle()'s 50 ms, for work a tap posts with a delay.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
	}

	private static void touch(View v, int action, int x, int y) {
		// obtain(downTime, eventTime, action, x, y, metaState): both times are 0, and the event is
		// recycled once it has been dispatched.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	private static int px(Context c, int dimen) {
		return c.getResources().getDimensionPixelSize(dimen);
	}

	private static String girlId(Context c) {
		// Gives "" when no doll has stored a GIRL_ID yet.
		return c.getSharedPreferences("CandyGirl", Context.MODE_PRIVATE).getString("GIRL_ID", "");
	}

	private static boolean grey(Activity a) {
		// The undo button counts as grey when its background carries any colour filter.
		return ((ImageView) a.findViewById(R.id.backPic)).getBackground().getColorFilter() != null;
	}

	/** Opens the record panel, names the doll and saves it to the list; returns the next screen. */
	private static Intent saveToList(Activity a, String name) throws InterruptedException {
		click(a, R.id.recordBtn);
		((EditText) a.findViewById(R.id.edText)).setText(name);
		click(a, R.id.listSaveBtn);
		// Waits up to 3000 ms for the next screen and returns null if none starts.
		return AppStart.next(a, 3000);
	}

	private static String row(String column, String name) {
		// The column text is pasted into the SQL, so callers can pass an expression such as a ||
		// concatenation; only the name is bound.
		return text("select " + column + " from contacts where peoplename=?", name);
	}

	@Test
	public void newDollIsChar01InBoughtUnderwearOnFirstBackground() throws Exception {
		DressUpActivity a = newDoll(false);
		// A new doll starts in the char01 pose with the first background and only the first bought
		// underwear.
		assertTrue(shows(a, R.id.girlPic, R.drawable.char01_01));
		assertTrue(shows(a, R.id.backgroundPic, R.drawable.main_background001));
		assertTrue(shows(a, R.id.addImageView8, item(8, 0)));
		for (int category = 1; category <= 7; category++) {
			assertNull(((ImageView) a.findViewById(LAYER[category])).getDrawable());
		}
		assertEquals("char01_01", girlId(a));
		// Normal mode opens in half view, shows the tip, and greys undo since nothing has changed
		// yet.
		assertEquals(px(a, R.dimen.GIRL_WIDTH_HALF_SCREEN), a.findViewById(R.id.girlPic).getWidth());
		assertEquals(View.VISIBLE, a.findViewById(R.id.tishi).getVisibility());
		assertTrue(grey(a));

		// Simple mode hides the tip.
		assertEquals(View.INVISIBLE, newDoll(true).findViewById(R.id.tishi).getVisibility());
	}

	@Test
	public void savedDollComesBackFromTheSavedListAndSavesOverItsRow() throws Exception {
		// Head item 15 bought too: full-list index 14 is bought-list position 10.
		exec("update item_data set buy_flag='1' where item_category=1 and item_number=15");
		// Row 5 stores full-list indexes: head 14 is bought position 10 after the update above,
		// shirt through shoes use indexes 1 to 6, and backgroundid 3 is expected to show
		// main_background004.
		exec("insert into contacts (_id, backgroundid, filename, createdate, peoplename, headflg, shirtflg,"
				+ " pantsflg, bagflg, dressflg, jacketflg, shoesflg, underwear, character, webStatus, _userId,"
				+ " passWord, number, buy_item01, buy_item02, buy_item03, buy_item04) values"
				+ " (5, 3, '1.bmp', '2024/01/01 10:00', 'Mia', 14, 1, 2, 3, 4, 5, 6, '0', 'char03_01', '', '', '', '',"
				+ " '-1', '-1', '-1', '-1')");
		Activity title = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), TitleViewActivity.class));
		title.findViewById(R.id.goonBtn).performClick();
		Activity list = AppStart.open(shadowOf(title).getNextStartedActivity());
		ListView rows = list.findViewById(R.id.ListView01);
		idle();
		// The saved list's first row opens the dress-up screen with the row's _id as ID.
		rows.getChildAt(0).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(5, open.getIntExtra("ID", 0));
		Activity a = open(open);

		assertEquals("Mia", ((EditText) a.findViewById(R.id.edText)).getText().toString());
		assertEquals("char03_01", girlId(a));
		assertTrue(shows(a, R.id.girlPic, R.drawable.char03_01));
		assertTrue(shows(a, R.id.backgroundPic, R.drawable.main_background004));
		assertTrue(shows(a, LAYER[1], item(1, 10)));
		for (int category = 2; category <= 7; category++) {
			// Example: pants flag 2 is checked against item(3, 2), the third bought pants.
			assertTrue(shows(a, LAYER[category], item(category, category - 1)));
		}
		assertTrue(shows(a, LAYER[8], item(8, 0)));
		// Undo starts grey even when a saved outfit is loaded.
		assertTrue(grey(a));

		assertEquals(DollListActivity.class.getName(), saveToList(a, "Mia").getComponent().getClassName());
		// Saving under the same name leaves one row, and row 5 keeps the values it was loaded
		// with.
		assertEquals("1", text("select count(*) from contacts"));
		assertEquals("14|1|2|3|4|5|6|0|char03_01|3", text("select headflg||'|'||shirtflg||'|'||pantsflg||'|'||bagflg"
				+ "||'|'||dressflg||'|'||jacketflg||'|'||shoesflg||'|'||underwear||'|'||character||'|'||backgroundid"
				+ " from contacts where _id=5"));
	}

	@Test
	public void itemIconsOpenTheirBoughtItemListsAndDelBtnClosesThem() throws Exception {
		DressUpActivity a = newDoll(false);
		for (int category = 1; category <= 8; category++) {
			click(a, ICON[category]);
			ListView l = a.findViewById(LIST[category]);
			assertEquals(View.VISIBLE, l.getVisibility());
			// Each list holds exactly the bought items of its category.
			assertEquals(text("select count(*) from item_data where buy_flag='1' and item_category=?", category),
					"" + l.getAdapter().getCount());
			assertEquals(View.VISIBLE, a.findViewById(R.id.delBtn).getVisibility());
			assertEquals(View.INVISIBLE, a.findViewById(ICON[category]).getVisibility());
			assertEquals(View.INVISIBLE, a.findViewById(R.id.shoppingBtn).getVisibility());
			// Another icon does nothing while a list is open.
			int other = category % 8 + 1;
			click(a, ICON[other]);
			assertEquals(View.INVISIBLE, a.findViewById(LIST[other]).getVisibility());

			click(a, R.id.delBtn);
			assertEquals(View.INVISIBLE, l.getVisibility());
			assertEquals(View.VISIBLE, a.findViewById(ICON[category]).getVisibility());
			assertEquals(View.VISIBLE, a.findViewById(R.id.shoppingBtn).getVisibility());
		}
	}

	@Test
	public void simpleModeTapPutsOnAndDressExcludesShirtAndPants() throws Exception {
		// In simple mode tapping a shirt and pants wears both; tapping a dress then takes both
		// off.
		DressUpActivity a = newDoll(true);
		tap(a, 2, 1);
		tap(a, 3, 2);
		assertTrue(shows(a, LAYER[2], item(2, 1)));
		assertTrue(shows(a, LAYER[3], item(3, 2)));

		click(a, ICON[5]);
		tapRow(a, LIST[5], 0);
		// The tapped dress row is marked while the list is still open.
		assertTrue(marked(a, LIST[5], 0));
		click(a, R.id.delBtn);
		assertTrue(shows(a, LAYER[5], item(5, 0)));
		assertFalse(worn(a, 2));
		assertFalse(worn(a, 3));

		// A shirt tapped over the dress takes the dress off.
		tap(a, 2, 0);
		assertTrue(shows(a, LAYER[2], item(2, 0)));
		assertFalse(worn(a, 5));
		// Shirt back on and dress off were two undo steps: undo gives the dress back.
		click(a, R.id.backPic);
		assertFalse(worn(a, 2));
		assertFalse(worn(a, 5));
		click(a, R.id.backPic);
		assertTrue(shows(a, LAYER[5], item(5, 0)));
	}

	@Test
	public void normalModeDropOnTheDollPutsOnAndDropElsewhereDoesNot() throws Exception {
		DressUpActivity a = newDoll(false);
		click(a, ICON[1]);
		// A tap does nothing outside simple mode.
		tapRow(a, LIST[1], 1);
		assertFalse(worn(a, 1));
		// Released beside the list: not on the doll.
		drag(a, LIST[1], 1, 40, 40);
		assertFalse(worn(a, 1));
		assertFalse(marked(a, LIST[1], 1));
		// Released with the copy's corner near the doll's: put on.
		int x = px(a, R.dimen.GIRL_X_HALF_SCREEN) - px(a, R.dimen.HEAD_DRUG_LAYOUT_X);
		int y = px(a, R.dimen.GIRL_Y_HALF_SCREEN) + px(a, R.dimen.HEAD_DRUG_LAYOUT_Y);
		drag(a, LIST[1], 1, x, y);
		assertTrue(shows(a, LAYER[1], item(1, 1)));
		assertTrue(marked(a, LIST[1], 1));
		// A put-on is an undo step, so undo is no longer grey.
		assertFalse(grey(a));
	}

	@Test
	public void longPressOnTheWornRowChangesNeitherOutfitNorUndo() throws Exception {
		DressUpActivity a = newDoll(false);
		click(a, ICON[1]);
		int x = px(a, R.dimen.GIRL_X_HALF_SCREEN) - px(a, R.dimen.HEAD_DRUG_LAYOUT_X);
		int y = px(a, R.dimen.GIRL_Y_HALF_SCREEN) + px(a, R.dimen.HEAD_DRUG_LAYOUT_Y);
		drag(a, LIST[1], 1, x, y);
		// Moves the long-press off row 1 with a drop away from the doll.
		drag(a, LIST[1], 0, 40, 40);
		// The worn row is refused: dropping it on the doll puts on nothing.
		drag(a, LIST[1], 1, x, y);
		assertTrue(shows(a, LAYER[1], item(1, 1)));
		click(a, R.id.backPic);
		// One undo removes the head, so the refused drag recorded no step.
		assertFalse(worn(a, 1));
	}

	@Test
	public void characterAndBackgroundListsTakeTapsOverTheShopButton() throws Exception {
		DressUpActivity a = newDoll(true);
		click(a, R.id.charChangePic);
		// Both lists are tapped through the window, so the tap must reach the list and not the
		// shop button beneath it.
		tapOnScreen(a, R.id.itemlist_role_icon, 2);
		assertEquals("char03_01", girlId(a));
		click(a, R.id.delBtn);
		click(a, R.id.bg_changePic);
		tapOnScreen(a, R.id.itemList_background_icon01, 2);
		assertTrue(shows(a, R.id.backgroundPic, R.drawable.main_background003));
		// No screen started: the shop did not open.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void draggingAWornPieceOffTheDollRemovesItAndUndoPutsItBack() throws Exception {
		DressUpActivity a = newDoll(true);
		tap(a, 1, 1);
		tap(a, 4, 2);
		// Five pixels inside the worn head's start point, in background view coordinates.
		int headX = px(a, R.dimen.item_icon01IV_StartPoint_X) + 5, headY = px(a, R.dimen.item_icon01IV_StartPoint_Y) + 5;
		// A short move keeps it on.
		dragOnDoll(a, headX, headY, headX + 5, headY + 5);
		assertTrue(shows(a, LAYER[1], item(1, 1)));
		dragOnDoll(a, headX, headY, headX + 100, headY);
		assertFalse(worn(a, 1));

		int bagX = px(a, R.dimen.item_icon04IV1_StartPoint_X) + 5, bagY = px(a, R.dimen.item_icon04IV1_StartPoint_Y) + 5;
		dragOnDoll(a, bagX, bagY, bagX, bagY + 5);
		assertTrue(shows(a, LAYER[4], item(4, 2)));
		// Released 20 px past the bag area's end point, which takes the bag off.
		dragOnDoll(a, bagX, bagY, px(a, R.dimen.BAGVIEW_EndPoint_X) + 20, bagY);
		assertFalse(worn(a, 4));
		// One undo step per removal.
		click(a, R.id.backPic);
		// Undo restores removals in reverse order, bag first.
		assertTrue(shows(a, LAYER[4], item(4, 2)));
		assertFalse(worn(a, 1));
		click(a, R.id.backPic);
		assertTrue(shows(a, LAYER[1], item(1, 1)));
	}

	@Test
	public void undoStepsBackOneChangeAtATimeAndGreysAtTheStart() throws Exception {
		DressUpActivity a = newDoll(true);
		tap(a, 1, 0);
		assertFalse(grey(a));
		tap(a, 6, 1);
		click(a, R.id.backPic);
		assertFalse(worn(a, 6));
		// Undoing the jacket leaves the head on.
		assertTrue(shows(a, LAYER[1], item(1, 0)));
		assertFalse(grey(a));
		click(a, R.id.backPic);
		assertFalse(worn(a, 1));
		// Undoing the head empties the history and greys undo again.
		assertTrue(grey(a));
		click(a, R.id.backPic);
		// An undo with nothing left changes nothing and keeps the starting underwear.
		assertTrue(grey(a));
		assertTrue(shows(a, LAYER[8], item(8, 0)));
	}

	@Test
	public void characterListPicksOneOfTenStoredAsTheGirlId() throws Exception {
		DressUpActivity a = newDoll(true);
		click(a, R.id.charChangePic);
		// Ten characters; position 2 is char03_01.
		assertEquals(10, ((ListView) a.findViewById(R.id.itemlist_role_icon)).getAdapter().getCount());
		tapRow(a, R.id.itemlist_role_icon, 2);
		assertTrue(shows(a, R.id.girlPic, R.drawable.char03_01));
		assertTrue(marked(a, R.id.itemlist_role_icon, 2));
		assertEquals("char03_01", girlId(a));
	}

	@Test
	public void backgroundListPicksOneOfFifteen() throws Exception {
		DressUpActivity a = newDoll(false);
		click(a, R.id.bg_changePic);
		assertEquals(15, ((ListView) a.findViewById(R.id.itemList_background_icon01)).getAdapter().getCount());
		// Released left of the list, a background is still applied, unlike an item that misses the
		// doll.
		drag(a, R.id.itemList_background_icon01, 2, -100, 100);
		assertTrue(shows(a, R.id.backgroundPic, R.drawable.main_background003));
		assertTrue(marked(a, R.id.itemList_background_icon01, 2));
	}

	@Test
	public void displayToggleSwitchesBetweenFullAndHalfView() throws Exception {
		DressUpActivity a = newDoll(true);
		click(a, ICON[1]);
		// Toggled with a list open: full view hides the controls, the open list and its close
		// button.
		click(a, R.id.allDisplayPic);
		assertEquals(px(a, R.dimen.GIRL_WIDTH_FULL_SCREEN), a.findViewById(R.id.girlPic).getWidth());
		assertEquals(px(a, R.dimen.GIRL_WIDTH_FULL_SCREEN), a.findViewById(R.id.addImageView8).getWidth());
		assertEquals(px(a, R.dimen.BG_WIDTH_FULL_SCREEN), a.findViewById(R.id.backgroundPic).getWidth());
		for (int id : new int[] {R.id.backPic, R.id.charChangePic, R.id.bg_changePic, ICON[1], ICON[8],
				R.id.shoppingBtn, LIST[1], R.id.delBtn}) {
			assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
		}
		// Toggling back restores the half-view widths and the controls.
		click(a, R.id.allDisplayPic);
		assertEquals(px(a, R.dimen.GIRL_WIDTH_HALF_SCREEN), a.findViewById(R.id.girlPic).getWidth());
		assertEquals(px(a, R.dimen.BG_WIDTH_HALF_SCREEN), a.findViewById(R.id.backgroundPic).getWidth());
		assertEquals(View.VISIBLE, a.findViewById(ICON[1]).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.backPic).getVisibility());
	}

	@Test
	public void recordPanelSavesANewDollToTheListThenOpensIt() throws Exception {
		DressUpActivity a = newDoll(true);
		tap(a, 1, 1);
		click(a, R.id.recordBtn);
		assertEquals(View.VISIBLE, a.findViewById(R.id.recordLayout).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.nameLayout).getVisibility());
		// Closing the panel with its own X frees the icons again.
		click(a, R.id.delBtn2);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.recordLayout).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.delBtn).getVisibility());
		click(a, ICON[2]);
		assertEquals(View.VISIBLE, a.findViewById(LIST[2]).getVisibility());
		click(a, R.id.delBtn);

		assertEquals(DollListActivity.class.getName(), saveToList(a, "Ann").getComponent().getClassName());
		// Saving finishes the dress-up screen and starts the saved list.
		assertTrue(a.isFinishing());
		assertEquals("1", row("_id", "Ann"));
		// First saved row gets _id 1: head flag 1, dress -1 for none, underwear 0, char01_01 and
		// background 0.
		assertEquals("1|-1|0|char01_01|0", row("headflg||'|'||dressflg||'|'||underwear||'|'||character||'|'||backgroundid", "Ann"));
	}

	@Test
	public void savePictureGoesToTheGalleryOrWarnsWithoutStorage() throws Exception {
		DressUpActivity a = newDoll(true);
		// With storage mounted the picture is inserted into the shared images collection, a
		// confirmation shows and the panel closes.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(a, R.id.recordBtn);
		click(a, R.id.pictureSaveBtn);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
		assertEquals(a.getString(R.string.confirmInfo), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.recordLayout).getVisibility());

		// With storage removed only the warning shows, and the insert count stays at 1.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ShadowDialog.getLatestDialog().dismiss();
		click(a, R.id.recordBtn);
		click(a, R.id.pictureSaveBtn);
		assertEquals(a.getString(R.string.warningInfo), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertEquals(1, shadowOf(a.getContentResolver()).getInsertStatements().size());
	}

	@Test
	public void shopKeepsTheOutfitAsRowMinusOneAndComingBackRestoresIt() throws Exception {
		DressUpActivity a = newDoll(true);
		// Bought position 2 of the heads is stored as headflg 2 in row -1.
		tap(a, 1, 2);
		click(a, R.id.shoppingBtn);
		// Opening the shop finishes the dress-up screen after keeping the outfit in row -1.
		assertTrue(a.isFinishing());
		assertEquals("2", text("select headflg from contacts where _id=-1"));
		Activity change = AppStart.open(shadowOf(a).getNextStartedActivity());
		// The screen between them moves on by itself, within 5000 ms, to the street screen.
		Activity street = AppStart.open(AppStart.next(change, 5000));
		assertEquals(StreetActivity.class, street.getClass());
		street.findViewById(R.id.backBtn).performClick();
		change = AppStart.open(shadowOf(street).getNextStartedActivity());
		Intent back = AppStart.next(change, 5000);
		// Coming back opens the dress-up screen with ID -1, which restores the kept outfit.
		assertEquals(-1, back.getIntExtra("ID", 0));
		a = open(back);
		assertTrue(shows(a, LAYER[1], item(1, 2)));
		// Saved as a new row; the kept row -1 is not the doll.
		saveToList(a, "Kim");
		assertEquals("2", row("headflg", "Kim"));
		// Saving then adds a new row; row -1 is left out of the count.
		assertEquals("1", text("select count(*) from contacts where _id<>-1"));
	}

	@Test
	public void helpBackKeyAndMenuLeadWhereTheySay() throws Exception {
		DressUpActivity a = newDoll(true);
		click(a, R.id.explainBtn);
		assertEquals(InterpretActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Help opens over the dress-up screen without finishing it.
		assertFalse(a.isFinishing());

		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.title_back_message), shadowOf(dialog).getMessage());
		// The negative button closes the dialog and stays.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(TitleViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());

		DressUpActivity b = newDoll(true);
		// The menu's setting item opens the settings screen.
		shadowOf(b).clickMenuItem(R.id.seting);
		assertEquals(DressUpSetting.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void idleBlinkTipTimerAndAdButtonRun() throws Exception {
		ActivityController<DressUpActivity> c = fromTitle(false);
		DressUpActivity a = c.get();
		long end = System.currentTimeMillis() + 8000;
		// Polls for up to 8 s of real time until the tip hides itself.
		while (a.findViewById(R.id.tishi).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			idle();
		}
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tishi).getVisibility());

		// Back from another screen: the tip shows again and a new idle thread blinks at once.
		c.pause().stop().restart().start().resume();
		assertEquals(View.VISIBLE, a.findViewById(R.id.tishi).getVisibility());
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		boolean blinked = shows(a, R.id.girlPic, R.drawable.char01_02);
		end = System.currentTimeMillis() + 2000;
		// Runs main-looper tasks one at a time so the short _02 frame is seen before _01 replaces
		// it; a plain idle() could run both between checks.
		while (!(blinked && shows(a, R.id.girlPic, R.drawable.char01_01)) && System.currentTimeMillis() < end) {
			if (main.isIdle()) {
				Thread.sleep(20);
			} else {
				main.runOneTask();
				blinked |= shows(a, R.id.girlPic, R.drawable.char01_02);
			}
		}
		assertTrue(blinked);
		assertTrue(shows(a, R.id.girlPic, R.drawable.char01_01));

		// Paused and resumed without a stop (a screen over part of it): the earlier blink thread ends.
		Thread blinker = ReflectionHelpers.getStaticField(DressUpActivity.class, "reminderThread");
		c.pause().resume();
		// Waits up to one second for the thread to end.
		blinker.join(1000);
		assertFalse(blinker.isAlive());

		ViewGroup content = a.findViewById(android.R.id.content);
		int before = content.getChildCount();
		click(a, R.id.appcBtn);
		// The ad button adds exactly one view to the content frame.
		assertEquals(before + 1, content.getChildCount());
	}

	@Test
	public void itemsBoughtInTheShopAppearInTheListsOnResume() throws Exception {
		ActivityController<DressUpActivity> c = fromTitle(true);
		DressUpActivity a = c.get();
		click(a, ICON[1]);
		// Ten heads are bought at first.
		assertEquals(10, ((ListView) a.findViewById(LIST[1])).getAdapter().getCount());
		click(a, R.id.delBtn);
		// Buying head 30 while the screen is stopped must show on resume.
		exec("update item_data set buy_flag='1' where item_category=1 and item_number=30");
		c.pause().stop().restart().start().resume();
		click(a, ICON[1]);
		// The new head is the 11th entry, at position 10.
		assertEquals(11, ((ListView) a.findViewById(LIST[1])).getAdapter().getCount());
		ListView l = a.findViewById(LIST[1]);
		ImageView thumb = (ImageView) ((ViewGroup) l.getAdapter().getView(10, null, l)).getChildAt(0);
		int small = Integer.parseInt(text("select item_image_s from item_data where item_category=1 and item_number=30"));
		// Its thumbnail is the item_image_s resource, decoded and compared at its own size.
		assertTrue(BitmapFactory.decodeResource(a.getResources(), small)
				.sameAs(((BitmapDrawable) thumb.getDrawable()).getBitmap()));
	}
}
