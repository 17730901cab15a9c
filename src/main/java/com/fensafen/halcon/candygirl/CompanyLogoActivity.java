package com.fensafen.halcon.candygirl;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class CompanyLogoActivity extends BaseActivity {
	private Thread delayThread = null;

	private void openAdsAfterDelay() {
		try {
			// Runs on the worker thread started in onCreate, so the 2-second wait does not block
			// the UI; the interrupt from onDestroy ends it without opening the ad splash.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			return;
		}

		Intent intent = new Intent(getApplicationContext(), AdsActivity.class);
		intent.putExtra("NewPeopleFlg", true);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((event.getKeyCode() == KeyEvent.KEYCODE_MENU)
					|| (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.company_logo);

		// The thread is kept so that onDestroy can stop it if the activity is destroyed early.
		delayThread = new Thread(new Runnable() {
			@Override
			public void run() {
				openAdsAfterDelay();
			}
		});
		delayThread.start();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		delayThread.interrupt();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The animation starts here because the window is attached by now; this runs on both
		// gaining and losing focus.
		super.onWindowFocusChanged(hasFocus);
		final ImageView imgView = findViewById(R.id.MainDisp);
		imgView.setBackgroundResource(R.drawable.logo_anime);
		final AnimationDrawable anim = (AnimationDrawable) imgView
				.getBackground();
		anim.start();
	}
}
