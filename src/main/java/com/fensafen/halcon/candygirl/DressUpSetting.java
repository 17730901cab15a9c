/*
 * Settings screen built from the setting preference XML, where a lock checkbox is guarded by a
 * four-digit numeric PIN kept in the default SharedPreferences and an auto-update checkbox is
 * copied into a database table. onCreate loads the XML and then calls initPreferences, which wires
 * the lock checkbox, the PIN item and a shared-preference listener; onDestroy detaches them again.
 * Tapping the PIN item runs verifyOrCreatePassword, which either asks for a new PIN right away or
 * first checks the current one; showNewPasswordDialog passes the first entry to
 * confirmNewPassword, which stores it only when a second entry matches, and showMessageThenRetry
 * reopens that step after a mismatch. Every PIN dialog acts as soon as the fourth digit is typed,
 * since it has no OK button. onPause and onResume tell MusicApplication whether to pause the music
 * and reload its setting.
 */
package com.fensafen.halcon.candygirl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contacts.db.ShopDatabaseHelper;

/**
 * 設定オプション画面(ユーザーによる設定項目の変更)
 */
public class DressUpSetting extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener,
		SharedPreferences.OnSharedPreferenceChangeListener,
		Preference.OnPreferenceClickListener {

	/**
	 * These strings are both the keys of items in the preference XML (found with findPreference)
	 * and the keys read from the default SharedPreferences.
	 */
	public static String LOCK_KEY = "SET_LOCK";
	public static String SIMPLE_KEY = "SET_SIMPLE";
	public static String SHOW_KEY = "SET_SHOW";
	/**
	 * The PIN is stored as a string under this key, and an empty string means no PIN has been set
	 * yet.
	 */
	public static String PASSWORD_KEY = "SET_PASSWORD";
	public static String SE_KEY = "SET_SE";

	private ShopDatabaseHelper dbHelper;
	/**
	 * Loaded from a string resource in initPreferences and compared against the clicked key in
	 * onPreferenceTreeClick.
	 */
	private String autoUpdateKey;
	private CheckBoxPreference autoUpdatePref;
	private CheckBoxPreference lockPref;
	private Preference passwordPref;
	private SharedPreferences prefs;

	/**
	 * Cleared by the Back key so that leaving this screen that way does not pause the music;
	 * onPause sets it back to true after reading it, so any other pause does pause the music.
	 */
	private boolean pauseMusicOnPause = true;

	/**
	 * 暗証番号OFFメッセージ表示(暗証番号入力後等)
	 */
	private void showLockOffMessage() {
		// Called only after the correct PIN is typed, because onPreferenceChange rejected the
		// uncheck; setChecked stores false without calling onPreferenceChange again.
		lockPref.setChecked(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.set_lock_off_msg);
		builder.setPositiveButton(R.string.ok, null);
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        //設定情報等の設定ファイルを読み込み
		addPreferencesFromResource(R.xml.setting);
		// Only onPreferenceTreeClick uses this helper, to open a writable database and close it
		// again.
		dbHelper = new ShopDatabaseHelper(this, "personal_contacts", null, 4);
		// Must come after addPreferencesFromResource, since findPreference only finds items once
		// the XML hierarchy is loaded.
		initPreferences();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the three registrations made in initPreferences.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		lockPref.setOnPreferenceChangeListener(null);
		passwordPref.setOnPreferenceClickListener(null);
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back means the onPause that follows is this screen being left, so the flag tells onPause
		// to keep the music playing.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			pauseMusicOnPause = false;
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MusicApplication ma = (MusicApplication) this.getApplication();
		if (pauseMusicOnPause)
			ma.pauseMusic();
		// Reset after each use so a later pause caused by anything other than Back pauses the
		// music again.
		pauseMusicOnPause = true;
		ma.loadMusicSetting(false);
	}
	
	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Only the lock checkbox is checked here. Returning false rejects the change and leaves
		// the box as it was, and every other key returns true. lock is the stored (old) value, not
		// newValue: old false with no PIN shows an error and stays off; old false with a PIN falls
		// through and turns on; old true asks for the PIN, and the uncheck happens later in
		// showLockOffMessage.
		if (preference.getKey().equals(LOCK_KEY)) {
			boolean lock = prefs.getBoolean(LOCK_KEY, false);
			String password = prefs.getString(PASSWORD_KEY, "");
			//パスワードが設定されていない場合は自動でロック設定にできない
			if(!lock && "".equals(password)){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.set_lock_on_err);
				builder.setPositiveButton(R.string.ok, null);
				builder.show();
				return false;
			}
			//ロックOFFの場合はパスワード入力
			else if (lock) {
				LinearLayout dialogLayout = new LinearLayout(this);
				dialogLayout.setGravity(Gravity.CENTER);
				final EditText input = createPasswordField();
				dialogLayout.addView(input);
				final AlertDialog dialog = new AlertDialog.Builder(this)
						.setMessage(R.string.set_pass_unlock_msg)
						.setView(dialogLayout)
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();
				input.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// The LengthFilter caps input at 4, so length 4 means entry is complete. A
						// wrong PIN shows set_pass_err and a right one turns the lock off; the
						// dialog closes in both cases.
						if (s.length() == 4) {
							String password = prefs.getString(PASSWORD_KEY, "");
							if (!input.getText().toString().equals(password)) {
								showMessage(R.string.set_pass_err);
							} else {
								showLockOffMessage();
							}
							dialog.dismiss();
						}
					}

					@Override
					public void afterTextChanged(Editable s) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
				});
				input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Makes the soft keyboard come up when the PIN field gets focus, since the
						// dialog has no other way to type digits.
						dialog.getWindow().setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					}
				});
				return false;
			}
		}
		return true;
	}
	
	@Override
    public boolean onPreferenceClick(Preference preference) {
		if (preference.getKey().equals(PASSWORD_KEY)) {
			verifyOrCreatePassword();
			return true;
		}
		return false;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// By the time this runs the checkbox has already toggled, so isChecked is the new state;
		// checked writes musicstatus 1 and unchecked writes 0, with no WHERE clause, so every row
		// of musiccontroller is set.
		if (preference.getKey().equals(autoUpdateKey)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (!autoUpdatePref.isChecked()) {
				db.execSQL("Update musiccontroller set musicstatus =0");
			} else
				db.execSQL("Update musiccontroller set musicstatus =1");
			db.close();
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MusicApplication ma = (MusicApplication) this.getApplication();
		ma.updateMusicPlayback();
		ma.loadMusicSetting(true);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Reacts only to the simple and show keys, reading the newly saved value to pick the on or
		// off message; writes to the lock or PIN keys pass through silently.
		if (SIMPLE_KEY.equals(key)) {
			boolean simpleCheck = prefs.getBoolean(SIMPLE_KEY, false);
			AlertDialog.Builder simpleBuilder = new AlertDialog.Builder(this);
			if (simpleCheck)
				simpleBuilder.setMessage(R.string.set_simple_on);
			else
				simpleBuilder.setMessage(R.string.set_simple_off);
			simpleBuilder.setPositiveButton(R.string.ok, null);
			simpleBuilder.show();
		} else if (SHOW_KEY.equals(key)) {
			boolean showCheck = prefs.getBoolean(SHOW_KEY, false);
			AlertDialog.Builder showBuilder = new AlertDialog.Builder(this);
			if (showCheck)
				showBuilder.setMessage(R.string.set_show_on);
			else
				showBuilder.setMessage(R.string.set_show_off);
			showBuilder.setPositiveButton(R.string.ok, null);
			showBuilder.show();
		}
	}

	/**
	 * 暗証番号入力の生成。
	 * 
	 * @return フィールド
	 */
	private EditText createPasswordField() {
		// Sizes the field to 60dp in pixels, where adding 0.5 before the int cast rounds: density
		// 1.5 gives 90.5, so 90 px; density 2.0 gives 120.5, so 120 px.
		float density = getResources().getDisplayMetrics().density;
		final EditText input = new EditText(this);
		// Numeric keypad, masked digits and at most 4 characters; the four-digit checks in the
		// dialogs depend on this limit.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		input.setWidth((int) (60.0f * density + 0.5f));
		input.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return input;
	}
	
	/**
	 * 暗証番号生成・設定画面表示。
	 */
	private void showNewPasswordDialog() {
		LinearLayout dialogLayout = new LinearLayout(this);
		dialogLayout.setGravity(Gravity.CENTER);
		final EditText input = createPasswordField();
		dialogLayout.addView(input);
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage(R.string.set_pass_new_setting)
				.setView(dialogLayout)
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The first entry is not saved here but handed to confirmNewPassword, which asks
				// for it again.
				if (s.length() == 4) {
					confirmNewPassword(input.getText().toString());
					dialog.dismiss();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
		});
		input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				dialog.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
		});
	}

	/**
	 * 暗唱番号入力チェック
	 */
	private void verifyOrCreatePassword() {
		String password = prefs.getString(PASSWORD_KEY, "");
		//暗証番号が設定されていない場合
		if ("".equals(password)) {
			showNewPasswordDialog();
		} else {
			LinearLayout dialogLayout = new LinearLayout(this);
			dialogLayout.setGravity(Gravity.CENTER);
			final EditText input = createPasswordField();
			dialogLayout.addView(input);
			final AlertDialog dialog = new AlertDialog.Builder(this)
					.setMessage(R.string.set_pass_unlock_msg)
					.setView(dialogLayout)
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
			input.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (s.length() == 4) {
						String password = prefs.getString(PASSWORD_KEY, "");
						if (!input.getText().toString().equals(password))
							showMessage(R.string.set_pass_retype_err);
						else
							showNewPasswordDialog();
						dialog.dismiss();
					}
				}

				@Override
				public void afterTextChanged(Editable s) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}
			});
			input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					dialog.getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			});
		}
	}

	/**
	 * カスタム設定初期化
	 */
	public void initPreferences() {
		lockPref = (CheckBoxPreference) findPreference(LOCK_KEY);
		lockPref.setOnPreferenceChangeListener(this);

		autoUpdateKey = getResources().getString(R.string.auto_update_switch_key);
		autoUpdatePref = (CheckBoxPreference) findPreference(autoUpdateKey);

		passwordPref = findPreference(PASSWORD_KEY);
		passwordPref.setOnPreferenceClickListener(this);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);

		// The "[****]" suffix marks that a PIN exists; confirmNewPassword looks for "*" in the
		// title so the suffix is not added twice.
		if (!"".equals(prefs.getString(PASSWORD_KEY, ""))) {
			String oldTitle = passwordPref.getTitle().toString();
			oldTitle += "      [****]";
			passwordPref.setTitle(oldTitle);
		}
	}

	/**
	 * メッセージ表示。
	 * 
	 * @param textId
	 *            メッセージ
	 */
	private void showMessage(int textId) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(textId);
		dialogBuilder.setPositiveButton(R.string.ok, null);
		AlertDialog dialog = dialogBuilder.create();
		dialog.show();
		// The message view is looked up after show(), since the dialog only builds its views when
		// it is shown; the text is then centred and set to 16sp.
		TextView message = (TextView) dialog
				.findViewById(android.R.id.message);
		message.setGravity(Gravity.CENTER);
		message.setTextSize(16.0f);
	}

	/**
	 * メッセージ表示。Okボタンを押すと再生成
	 * 
	 * @param textId
	 *            メッセージ
	 */
	private void showMessageThenRetry(int textId, final String password) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(textId);
		dialogBuilder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Reopens the confirmation with the same first entry, so after a mismatch
						// the user retypes only the confirmation, not a new PIN.
						confirmNewPassword(password);
					}
				});
		dialogBuilder.show();
	}

	/**
	 * 新しい暗証番号生成時のバリデーション(エラーチェック、設定)
	 * 
	 * @param password
	 *            新しい暗証番号
	 */
	private void confirmNewPassword(final String password) {
		LinearLayout dialogLayout = new LinearLayout(this);
		dialogLayout.setGravity(Gravity.CENTER);
		final EditText input = createPasswordField();
		dialogLayout.addView(input);
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage(R.string.set_pass_retype)
				.setView(dialogLayout)
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 4) {
					// The second entry must equal the first. A match commits the PIN
					// synchronously, adds the title marker if it is missing and shows
					// set_pass_complete; a mismatch shows set_pass_reject, and pressing OK on it
					// asks again.
					if (input.getText().toString().equals(password)) {
						prefs.edit().putString(PASSWORD_KEY, password).commit();
						if (passwordPref.getTitle().toString().indexOf("*") == -1) {
							String oldTitle = passwordPref.getTitle()
									.toString();
							oldTitle += "      [****]";
							passwordPref.setTitle(oldTitle);
						}
						dialog.dismiss();
						showMessage(R.string.set_pass_complete);
					} else {
						dialog.dismiss();
						showMessageThenRetry(R.string.set_pass_reject, password);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
		});
		input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				dialog.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
		});
	}
}
