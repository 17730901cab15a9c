/*
 * Exercises the settings screen opened from the title's menu, the title music through activity
 * lifecycle changes, and the defaults set on first start. openSettings and backToTitle move both
 * activity controllers by hand in the order Android uses for a forward and a back transition, so
 * the title's pause, stop, restart and resume handling runs around the settings screen. click
 * finds a preference by key in the root adapter and clicks the list item at that position; type
 * fills the EditText that is the first child of the newest alert dialog. The music player and
 * sound pool are fields of the application, read by reflection.
 */
package com.fensafen.halcon.candygirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import app.contacts.db.ShopDatabaseHelper;

/** Settings opened from the title's menu, the music rules, and the title's first-start defaults. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
	/**
	 * Filled by openSettings and used by click, type, assertDialog and backToTitle, so
	 * openSettings must run first in a test.
	 */
	private ActivityController<TitleViewActivity> title;
	private ActivityController<DressUpSetting> settingsScreen;
	private DressUpSetting settings;
	private SharedPreferences prefs;

	@Before public void host() { ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0)); }

	private static Intent titleIntent() {
		return new Intent(RuntimeEnvironment.getApplication(), TitleViewActivity.class);
	}

	/** Title, then its menu's settings item, with the title paused behind the settings screen. */
	private void openSettings() {
		// setup() creates, starts and resumes the title before its settings item is clicked.
		title = Robolectric.buildActivity(TitleViewActivity.class, titleIntent()).setup();
		shadowOf(title.get()).clickMenuItem(R.id.seting);
		Intent intent = shadowOf(title.get()).getNextStartedActivity();
		// Pausing the title before the settings screen is set up, and stopping it afterwards,
		// follows the order Android uses when one screen opens over another.
		title.pause();
		settingsScreen = Robolectric.buildActivity(DressUpSetting.class, intent).setup();
		settings = settingsScreen.get();
		title.stop();
		prefs = PreferenceManager.getDefaultSharedPreferences(settings);
	}

	/** Back from the settings screen to the title. */
	private void backToTitle() {
		// onKeyDown runs the screen's own back handling; the explicit finish and the lifecycle
		// calls after it finish the transition back to the title.
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settings.finish();
		settingsScreen.pause();
		// The title restarts and resumes before the settings screen is stopped and destroyed, so
		// music decisions made in the title's resume see the saved settings.
		title.restart().resume();
		settingsScreen.stop().destroy();
	}

	private void click(String key) {
		PreferenceScreen screen = settings.getPreferenceScreen();
		// The preference is matched by key rather than position; a key that is not found fails the
		// test with that key as the message.
		for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
			if (key.equals(((Preference) screen.getRootAdapter().getItem(i)).getKey())) {
				settings.getListView().performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(key);
	}

	private void assertDialog(int message) {
		assertEquals(settings.getString(message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** Types into the password field of the dialog on top. */
	private void type(String digits) {
		// Each call types into whichever dialog is newest, so a chain of prompts can be answered
		// one after another.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(digits);
	}

	private static MediaPlayer music() {
		return ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "titleMusicPlayer");
	}

	@Test
	public void lockAndPassword() {
		openSettings();
		// The lock cannot be turned on before a password exists: an error dialog opens and the
		// lock stays off.
		click(DressUpSetting.LOCK_KEY);
		assertDialog(R.string.set_lock_on_err);
		assertFalse(prefs.getBoolean(DressUpSetting.LOCK_KEY, false));

		click(DressUpSetting.PASSWORD_KEY);
		assertDialog(R.string.set_pass_new_setting);
		type("1234");
		assertDialog(R.string.set_pass_retype);
		type("4321");
		// A retype that does not match is rejected; after OK the retype prompt comes back, and a
		// matching entry saves the password.
		assertDialog(R.string.set_pass_reject);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertDialog(R.string.set_pass_retype);
		type("1234");
		assertDialog(R.string.set_pass_complete);
		assertEquals("1234", prefs.getString(DressUpSetting.PASSWORD_KEY, ""));

		click(DressUpSetting.LOCK_KEY);
		assertTrue(prefs.getBoolean(DressUpSetting.LOCK_KEY, false));

		// While locked, changing the password first asks for the current one; a wrong entry ends
		// with an error and the item has to be clicked again.
		click(DressUpSetting.PASSWORD_KEY);
		assertDialog(R.string.set_pass_unlock_msg);
		type("0000");
		assertDialog(R.string.set_pass_retype_err);
		click(DressUpSetting.PASSWORD_KEY);
		type("1234");
		assertDialog(R.string.set_pass_new_setting);
		type("5678");
		type("5678");
		assertEquals("5678", prefs.getString(DressUpSetting.PASSWORD_KEY, ""));

		click(DressUpSetting.LOCK_KEY);
		assertDialog(R.string.set_pass_unlock_msg);
		// Unlocking needs the current password, so the old 1234 is refused and the lock stays on
		// until 5678 is entered.
		type("1234");
		assertDialog(R.string.set_pass_err);
		assertTrue(prefs.getBoolean(DressUpSetting.LOCK_KEY, false));
		click(DressUpSetting.LOCK_KEY);
		type("5678");
		assertDialog(R.string.set_lock_off_msg);
		assertFalse(prefs.getBoolean(DressUpSetting.LOCK_KEY, true));
	}

	@Test
	public void optionsSoundEffectsAndMusic() {
		openSettings();
		// The first start turned simple and show on.
		click(DressUpSetting.SIMPLE_KEY);
		assertDialog(R.string.set_simple_off);
		click(DressUpSetting.SIMPLE_KEY);
		assertDialog(R.string.set_simple_on);
		click(DressUpSetting.SHOW_KEY);
		assertDialog(R.string.set_show_off);
		assertFalse(prefs.getBoolean(DressUpSetting.SHOW_KEY, true));

		Application app = RuntimeEnvironment.getApplication();
		SoundPool pool = ReflectionHelpers.getField(app, "soundPool");
		// First round: sound effects are clicked off and the music switch is toggled. Back on the
		// title the music plays, and continue plays no cg09 effect.
		click(DressUpSetting.SE_KEY);
		assertFalse(music().isPlaying());
		click(settings.getString(R.string.auto_update_switch_key));
		backToTitle();
		assertTrue(music().isPlaying());
		title.get().findViewById(R.id.goonBtn).performClick();
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.cg09));

		openSettings();
		click(DressUpSetting.SE_KEY);
		click(settings.getString(R.string.auto_update_switch_key));
		// The second round toggles both back; the music switch writes "0" to musicstatus, the
		// title stays silent and the effect plays again.
		try (SQLiteDatabase db = new ShopDatabaseHelper(app).getReadableDatabase()) {
			assertEquals("0", android.database.DatabaseUtils.stringForQuery(db,
					"select musicstatus from musiccontroller", null));
		}
		backToTitle();
		assertFalse(music().isPlaying());
		title.get().findViewById(R.id.goonBtn).performClick();
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.cg09));
	}

	@Test
	public void musicKeepsPlayingInTheAppAndPausesInTheBackground() {
		ActivityController<TitleViewActivity> t = Robolectric.buildActivity(TitleViewActivity.class, titleIntent()).setup();
		try (SQLiteDatabase db = new ShopDatabaseHelper(t.get()).getWritableDatabase()) {
			// musicstatus "1" is written directly, and the pause and resume that follow make the
			// title pick it up and start playing.
			db.execSQL("update musiccontroller set musicstatus = ?", new Object[] {"1"});
		}
		t.pause().resume();
		assertTrue(music().isPlaying());
		// Back on the title, the task's last screen, leaves the app: the music pauses as on Home.
		t.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		t.pause();
		assertFalse(music().isPlaying());
		t.resume();
		assertTrue(music().isPlaying());
		// Moving forward to the list keeps the music playing through the title's pause and
		// destroy, while pausing the list on its own pauses it.
		t.get().findViewById(R.id.goonBtn).performClick();
		t.pause();
		assertTrue(music().isPlaying());
		ActivityController<DollListActivity> list = Robolectric.buildActivity(DollListActivity.class,
				shadowOf(t.get()).getNextStartedActivity()).setup();
		t.stop().destroy();
		assertTrue(music().isPlaying());
		list.pause();
		assertFalse(music().isPlaying());
		list.resume();
		assertTrue(music().isPlaying());
		// Back on a screen opened over another one (help over dress-up) keeps it playing.
		ActivityController<InterpretActivity> help = Robolectric.buildActivity(InterpretActivity.class).setup();
		// Marking help as not the task root makes its back key count as returning to the screen
		// below, so the pause that follows keeps the music playing.
		shadowOf(help.get()).setIsTaskRoot(false);
		help.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		help.pause();
		assertTrue(music().isPlaying());
	}

	@Test
	public void firstStartEnablesSimpleAndShowOnce() {
		// A first start sets simple and show on and records a nonzero init flag.
		TitleViewActivity first = Robolectric.buildActivity(TitleViewActivity.class, titleIntent()).setup().get();
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(first);
		assertTrue(p.getBoolean(DressUpSetting.SIMPLE_KEY, false));
		assertTrue(p.getBoolean(DressUpSetting.SHOW_KEY, false));
		try (SQLiteDatabase db = new ShopDatabaseHelper(first).getReadableDatabase()) {
			assertNotEquals(0, new ShopDatabaseHelper(first).getInitFlag(db));
		}
		// Once both are turned off, a second title start leaves them off, so the defaults are
		// applied only on the first start.
		p.edit().putBoolean(DressUpSetting.SIMPLE_KEY, false).putBoolean(DressUpSetting.SHOW_KEY, false).commit();
		Robolectric.buildActivity(TitleViewActivity.class, titleIntent()).setup();
		assertFalse(p.getBoolean(DressUpSetting.SIMPLE_KEY, true));
		assertFalse(p.getBoolean(DressUpSetting.SHOW_KEY, true));
	}
}
