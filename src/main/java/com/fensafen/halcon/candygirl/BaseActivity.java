/*
 * Base activity for the app's screens. Values handed between screens (girl id, shop id, item
 * index, result code, purchase count) live in the private preferences file named by PREFS_NAME,
 * while setting toggles come from the default preferences. Background music runs through
 * MusicApplication: pauseMusicOnPause starts true, and startActivity, startActivityForResult and
 * Back on a non-root screen clear it. The next onPause then leaves the music playing and sets the
 * flag back to true, and onResume asks the application to update playback. onDestroy walks the
 * window's view tree, dropping drawables and adapters.
 */
package com.fensafen.halcon.candygirl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

public class BaseActivity extends Activity {
	/**
	 * Default shared preferences, set in onCreate and nulled in onDestroy. The isXEnabled getters
	 * return false while it is null, but playSound reads it directly, so playSound only works
	 * between onCreate and onDestroy.
	 */
	protected SharedPreferences preferences;

	/**
	 * Name of the private file for values passed between screens, kept apart from the default
	 * preferences that hold the settings.
	 */
	protected static String PREFS_NAME = "CandyGirl";

	protected static String EXTRA_IMAGE_ID = "IMAGE_ID";

	protected static String EXTRA_TYPE_ID = "TYPE_ID";

	/**
	 * These EXTRA_ names serve as keys inside the PREFS_NAME file for the getters and setters
	 * below.
	 */
	protected static String EXTRA_GIRL_ID = "GIRL_ID";

	protected static String EXTRA_SHOP_ID = "SHOP_ID";

	protected static String EXTRA_ITEM_IDX = "ITEM_IDX";

	protected static String EXTRA_RESULT = "RESULT";

	/**
	 * Taken from DressUpSetting, so this class and the settings screen read and write the same
	 * default-preference entries.
	 */
	protected static String LOCK_KEY = DressUpSetting.LOCK_KEY;

	protected static String SIMPLE_KEY = DressUpSetting.SIMPLE_KEY;

	protected static String SHOW_KEY = DressUpSetting.SHOW_KEY;

	protected static String PURCHASED_ITEMS_KEY = "PURCHASED_ITEMS";

	/**
	 * Gates recycleWindowViews and is set back to true by every onCreate.
	 */
	protected boolean cleanupEnabled = true;

	// Cleared when leaving for another screen of the app so the music keeps playing
	protected boolean pauseMusicOnPause = true;

	protected final String getGirlId() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, 
				MODE_PRIVATE);
		// Returns "" when no girl id has been stored yet.
		return prefs.getString(EXTRA_GIRL_ID, "");
	}

	protected void setResultCode(int code) {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(EXTRA_RESULT, code);
		// apply writes to disk in the background, but later getResultCode calls see the new value
		// at once.
		editor.apply();
	}

	protected void setItemIndex(int idx) {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(EXTRA_ITEM_IDX, idx);
		editor.apply();
	}

	protected void setShopId(int idx) {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(EXTRA_SHOP_ID, idx);
		editor.apply();
	}

	protected void openPurchasePoint() {
		Intent i = new Intent(getApplicationContext(), PurchasePointActivity.class);
		startActivity(i);
	}

	protected final boolean isLockEnabled() {
		if (preferences != null) {
			// Each setting counts as off when unset or when preferences has been nulled.
			return preferences.getBoolean(LOCK_KEY, false);
		}
		return false;
	}

	protected final boolean isShowEnabled() {
		if (preferences != null) {
			return preferences.getBoolean(SHOW_KEY, false);
		}
		return false;
	}

	protected final boolean isSimpleEnabled() {
		if (preferences != null) {
			return preferences.getBoolean(SIMPLE_KEY, false);
		}
		return false;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager)
			this.getSystemService(Context.CONNECTIVITY_SERVICE);
		cm.getActiveNetworkInfo();
		// False when there is no active network; otherwise the result is that network's
		// isAvailable.
		return (cm.getActiveNetworkInfo() != null ?
				cm.getActiveNetworkInfo().isAvailable() : false);
	}

	/**
	 * This clears pauseMusicOnPause, so the next onPause keeps the music playing.
	 */
	protected void markNavigatingAway() {
		pauseMusicOnPause = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Settings keys such as SE_KEY and LOCK_KEY are read from here, not from the PREFS_NAME
		// file.
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		cleanupEnabled = true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulled first, so any isXEnabled call made during the recycling below returns false.
		preferences = null;
		recycleWindowViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to another screen of the app, so the music should not pause; on the task's
		// root screen (the title) it leaves the app, and the music pauses as on Home.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isTaskRoot()) {
			markNavigatingAway();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The switch sound plays for every menu item, subject to the sound-effect setting.
		playSound(MusicApplication.soundSwitch);
		if (item.getItemId() == R.id.seting) {
			Intent i = new Intent(getApplicationContext(), DressUpSetting.class);
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicApplication application = (MusicApplication) getApplication();
		// The flag is false only when navigation inside the app cleared it just before this pause.
		if (pauseMusicOnPause) {
			application.pauseMusic();
		}
		// Set back to true so that a later pause, for example from Home, pauses the music unless
		// another navigation clears it again.
		pauseMusicOnPause = true;
		// Called with false on pause and with true in onResume.
		application.loadMusicSetting(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MusicApplication application = (MusicApplication) getApplication();
		application.updateMusicPlayback();
		application.loadMusicSetting(true);
	}

	@Override
	public void startActivity(Intent intent) {
		// ACTION_VIEW intents are treated as leaving the app, so the music still pauses for them.
		if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
			markNavigatingAway();
		}
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
			markNavigatingAway();
		}
		super.startActivityForResult(intent, requestCode);
	}
	
	protected void setPurchasedCount(int count) {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(PURCHASED_ITEMS_KEY, count);
		editor.apply();
	}

	/**
	 * Works recursively. For each view it drops the image, background, progress and thumb
	 * drawables, and detaches callbacks so the drawables stop referring to the views. An adapter
	 * view's children are only the rows currently laid out.
	 */
	protected final void recycleViewTree(View v) {
		if (v instanceof ImageButton) {
			ImageButton b = (ImageButton) v;
			b.setImageDrawable(null);
			b.setBackgroundDrawable(null);
			b.destroyDrawingCache();
		}
		else if (v instanceof ImageView) {
			ImageView iv = (ImageView) v;
			if (iv.getDrawable() != null) {
				iv.getDrawable().setCallback(null);
				iv.setImageDrawable(null);
				iv.destroyDrawingCache();
			}
			if (iv.getBackground() != null) {
				iv.getBackground().setCallback(null);
				iv.setBackgroundDrawable(null);
				iv.destroyDrawingCache();
			}
		}
		else if (v instanceof SeekBar) {
			SeekBar sb = (SeekBar) v;
			sb.setProgressDrawable(null);
			sb.setThumb(null);
			sb.setBackgroundDrawable(null);
			sb.destroyDrawingCache();
		}
		// Runs for every view type, including those handled above.
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
			v.setBackgroundDrawable(null);
		}

		if ((v instanceof ViewGroup) || (v instanceof Gallery)
				|| (v instanceof ListView)) {
			ViewGroup vg = ((ViewGroup) v);
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				recycleViewTree(vg.getChildAt(i));
			}
			// Adapters are cleared after the child rows have been walked.
			if (v instanceof Gallery) {
				((Gallery) v).setAdapter(null);
				((Gallery) v).clearAnimation();
			}
			else if (v instanceof ListView) {
				((ListView) v).setAdapter(null);
			}
		}
	}

	protected final int getResultCode() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, 
				MODE_PRIVATE);
		return prefs.getInt(EXTRA_RESULT, 0);
	}

	protected final int getItemIndex() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, 
				MODE_PRIVATE);
		return prefs.getInt(EXTRA_ITEM_IDX, 0);
	}

	protected final int getShopId() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, 
				MODE_PRIVATE);
		return prefs.getInt(EXTRA_SHOP_ID, 0);
	}

	/**
	 * Decodes the full-size resource, then stretches it to exactly w by h without keeping the
	 * aspect ratio. For example, a 400x200 image with w=200 and h=200 gives scaleX 0.5 and scaleY
	 * 1.0; true turns on filtering.
	 */
	protected Bitmap loadScaledBitmap(int id, int w, int h) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap whole = BitmapFactory.decodeResource(getResources(), id,
				options);

		int width = whole.getWidth();
		int height = whole.getHeight();
		Matrix matrix = new Matrix();
		float scaleX = (float) w / (float) width;
		float scaleY = (float) h / (float) height;
		matrix.postScale(scaleX, scaleY);
		return Bitmap.createBitmap(
				whole, 0, 0, width, height, matrix, true);
	}

	protected final void setGirlId(String id) {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, 
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(EXTRA_GIRL_ID, id);
		editor.apply();
	}

	public void recycleImage(ImageView view) {
		Drawable d = view.getDrawable();
		if (d != null) {
			// The cast requires a BitmapDrawable, and any other drawable type throws
			// ClassCastException.
			Bitmap b = ((BitmapDrawable) d).getBitmap();
			view.setImageDrawable(null);
			// The view is detached before recycling, because a recycled bitmap can no longer be
			// drawn.
			if ((b != null) && (!b.isRecycled())) {
				b.recycle();
			}
		}
	}

	public void playSound(int resId) {
		// Sound effects are on when the setting is absent.
		boolean sePlay = preferences.getBoolean(DressUpSetting.SE_KEY, true);
		if (sePlay) {
			MusicApplication application = (MusicApplication)getApplication();
			application.playSound(resId);
		}
	}

	public void recycleWindowViews() {
		if (cleanupEnabled) {
			View decor = getWindow().getDecorView();
			recycleViewTree(decor);
			// Only asks the VM to collect the released drawables.
			System.gc();
		}
	}
}
