/*
 * Holds the app-wide audio. onCreate builds a looping title-music player and a SoundPool loaded
 * with the effect clips, stores the effect setting's default, and on an app upgrade has
 * ShopDatabaseHelper refresh item images. Screens then call playSound with one of the public index
 * constants. They call updateMusicPlayback or pauseMusic to start or pause the title music, and
 * updateMusicPlayback consults the musiccontroller table on each call. onTerminate stops and
 * releases both players.
 */
package com.fensafen.halcon.candygirl;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.preference.PreferenceManager;

import app.contacts.db.ShopDatabaseHelper;

public class MusicApplication extends Application {
	/**
	 * Slots receive the ids returned by SoundPool.load in onCreate, in the same order as
	 * soundResIds; playSound indexes this array directly.
	 */
	private int[] soundIds = new int[12];
	private static int[] soundResIds = {
		R.raw.cg02,
		R.raw.cg07,
		R.raw.cg09,
		R.raw.cg11,
		R.raw.cg15,
		R.raw.cg16,
		R.raw.cg17,
		R.raw.cg18,
		R.raw.ma04,
		R.raw.ma06,
		R.raw.ma09,
	};
	
	/**
	 * Each constant is an index into soundIds and so into soundResIds: soundSelect = 1 plays the
	 * second resource in the list, and soundIdle = 0 plays the first.
	 */
	public static int soundSelect = 1;
	public static int soundDecide = 2;
	public static int soundMenu = 3;
	public static int soundSwitch = 4;
	public static int soundSlide = 5;
	public static int soundOpen = 6;
	public static int soundCancel = 7;
	public static int soundWarning = 8;
	public static int soundPurchased = 9;
	public static int soundPurchaseDone = 10;
	public static int soundIdle = 0;
	
	private MediaPlayer titleMusicPlayer;
	private SoundPool soundPool;
	/**
	 * 音楽の設定を取得（musiccontrollerテーブル）
	 * @return true:再生する false:再生しない
	 */
	private boolean isMusicEnabled(){
		// Reads only the first row's musicstatus. Only the string "1" yields true, while an empty
		// table or any exception leaves the result false; the cursor and the database are closed
		// in finally either way.
		SQLiteOpenHelper openHelper = new ShopDatabaseHelper(getApplicationContext(), "personal_contacts", null, 4);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String retVal = "0";
		boolean musicsetting = false;
		try {
			db = openHelper.getReadableDatabase();
			cursor = db.query("musiccontroller", new String[] {"musicstatus"}, null, null, null, null, null);
			if (cursor.getCount() != 0 && cursor != null) {
				cursor.moveToFirst();
				retVal = cursor.getString(0);
				if ("1".equals(retVal)){
					musicsetting = true;
				}else{
					musicsetting = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return musicsetting;
	}
	/**
	 * 音楽の設定に従って再生の開始または停止
	 */
	public void updateMusicPlayback(){
		if (titleMusicPlayer == null) {
		      return; // player not active
		}
		// The database is queried on every call, so a change to the musiccontroller row takes
		// effect the next time this runs.
		if (isMusicEnabled()){
			titleMusicPlayer.start();
		}else{
			if (titleMusicPlayer.isPlaying()){
				titleMusicPlayer.pause();
			}
		}
	}
	
	public void pauseMusic() {
		if (titleMusicPlayer != null && titleMusicPlayer.isPlaying()){
			titleMusicPlayer.pause();
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

		// ミュージックプレーヤーを作成する
		titleMusicPlayer = MediaPlayer.create(getApplicationContext(), R.raw.title);
		
		titleMusicPlayer.setLooping(true); // ループ再生
		// SEの設定
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Reading with a default of true and writing the value straight back stores the effect
		// setting explicitly on first launch; an existing value is written back unchanged.
		boolean isValid = prefs.getBoolean(DressUpSetting.SE_KEY, true);
		// SE有効無効（設定がなかった場合は有効）
		prefs.edit().putBoolean(DressUpSetting.SE_KEY, isValid).commit();
		
		// One stream per resource, so all eleven effects can sound at the same time.
		soundPool = new SoundPool(soundResIds.length, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < soundResIds.length; i++) {
			soundIds[i] = soundPool.load(getApplicationContext(), soundResIds[i], 1);
		}
		
		// 初回起動時またはバージョン更新時の処置
		ShopDatabaseHelper dbHelper = new ShopDatabaseHelper(getApplicationContext(), "personal_contacts", null, 4);
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);

			// 記録済みのバージョン番号が今回の自分のバージョンと違っている場合のみ画像を更新
			if (sharedPref.getInt("imageUpdateFlag", 0) != 0 && sharedPref.getInt("imageUpdateFlag", 0) != packageInfo.versionCode) {
				dbHelper.updateItemImages(db);
			}

			// このプログラムのバージョンを記録 
			sharedPref.edit().putInt("imageUpdateFlag", packageInfo.versionCode).commit();

		} catch (PackageManager.NameNotFoundException e) {
		} finally {
			// db close 
			db.close();
		}
	}
	
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		if (titleMusicPlayer != null) {
			titleMusicPlayer.stop();
			titleMusicPlayer.release();
		}
		if(soundPool != null){
			soundPool.release();
		}
	}
	
	public void loadMusicSetting(boolean enabled) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefs.getBoolean(DressUpSetting.SE_KEY, true);
	}
	
	public void playSound(int soundIndex){
		// soundIndex must be one of the sound constants above, since it indexes soundIds directly
		// and an index outside the array throws.
		soundPool.play(soundIds[soundIndex], 1.0F, 1.0F, 0, 0, 1.0F);
	}
}
