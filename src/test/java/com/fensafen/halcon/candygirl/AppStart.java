package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.contacts.db.ShopDatabaseHelper;

/**
 * Starts the app as Android would: the manifest's launcher activity under the real
 * MusicApplication, following each activity the app starts, and prints the screens it passes and
 * the one it reaches with the texts of its buttons (and draws it to target/screen-<name>.png).
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {
	/**
	 * Host setup, before the application is created (so test classes load it lazily):
	 * Robolectric's MediaPlayer needs to be told about the media it plays.
	 */
	@Before
	public void hostSetup() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Builds the activity an intent names, through its whole start. */
	static Activity open(Intent intent) {
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The next activity the given one starts, waiting up to timeoutMs for worker threads. */
	static Intent next(Activity activity, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) == null
				&& System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		return intent;
	}

	/** Prints the screen's name and the texts of its buttons; draws it under target/. */
	static void show(Activity activity) throws Exception {
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		printButtons(activity.getWindow().getDecorView());
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream(
				"target/screen-" + activity.getClass().getSimpleName() + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void printButtons(View view) {
		if (view instanceof Button && view.isShown()) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void launcherOpensTitleWithSeededDatabase() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = open(intent);
		List<Class<?>> passed = new ArrayList<>();
		Intent following;
		while ((following = next(screen, 4000)) != null) {
			passed.add(screen.getClass());
			System.out.println("Passed: " + screen.getClass().getSimpleName());
			screen = open(following);
		}
		show(screen);
		assertEquals(Arrays.asList(CompanyLogoActivity.class, AdsActivity.class), passed);
		assertEquals(TitleViewActivity.class, screen.getClass());

		SQLiteDatabase db = new ShopDatabaseHelper(screen).getReadableDatabase();
		assertEquals(388, count(db, "select count(*) from item_data"));
		assertEquals(56, count(db, "select count(*) from setitem_data"));
		assertEquals(500, count(db, "select shop_point from shop_point_info"));

		screen.findViewById(R.id.fromNewBtn).performClick();
		assertEquals(DressUpActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.goonBtn).performClick();
		Intent list = shadowOf(screen).getNextStartedActivity();
		assertNotNull(list);
		assertEquals(DollListActivity.class.getName(), list.getComponent().getClassName());
	}

	private static int count(SQLiteDatabase db, String sql) {
		try (Cursor c = db.rawQuery(sql, null)) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}
}
