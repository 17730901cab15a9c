/*
 * Full-screen help screen built from the explain layout: one ScrollView holding a set of jump
 * buttons and the text sections they lead to. onCreate looks up every view into the fields and
 * registers this activity as the click listener for every button except the return button, which
 * finishes the activity. onClick turns the clicked button's id into a vertical offset inside the
 * scroll content and scrolls smoothly to it. Buttons with no case in the switch, the Back To Top
 * buttons, keep the offset 0 and so go back to the top. The offsets come from getTop and
 * getHeight, so they are only meaningful after the layout has been measured and placed.
 */
package com.fensafen.halcon.candygirl;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class InterpretActivity extends BaseActivity implements View.OnClickListener {

	//リターンボタン
	Button returnExplainButton = null;
	//各タイトルボタン
	Button playButton = null;
	Button saveChildButton = null;
	Button shoppingButton = null;
	Button saveAdultButton = null;
	Button settingButton = null;
	Button purchasePointButton = null;
	Button webSiteButton = null;
	Button dataTransitionButton = null;
	Button installButton = null;
	Button ReaccessionButton = null;
	//Back To Topボタン
	Button backButton01 = null;
	Button backButton02 = null;
	Button backButton03 = null;
	Button backButton04 = null;
	Button backButton05 = null;
	Button backButton06 = null;
	Button backButton07 = null;
	Button backButton08 = null;
	Button backButton09 = null;
	Button backButton10 = null;
	//各説明ボタン(オプション設定内)
	Button settingWebSiteButton = null;
	Button settingDataTransitionButton = null;
	//各説明テキスト
	TextView playTextView = null;
	TextView saveChildTextView = null;
	TextView shoppingTextView = null;
	TextView saveAdultTextView = null;
	TextView settingTextView = null;
	TextView purchasePointTextView = null;
	TextView webSiteTextView = null;
	TextView dataTransitionTextView = null;
	TextView installTextView = null;
	TextView ReaccessionTextView = null;
	//各説明テキスト(オプション設定内)
	TextView settingWebSiteTextView = null;
	TextView settingDataTransitionTextView = null;
	//リニアレイアウト
	LinearLayout settingLinearLayout = null;
	//スクロールビュー
	ScrollView scrollView = null;
	
	@Override
	public void onClick(View v) {
		// Stays 0 for any id without a case, which is how the Back To Top buttons return to the
		// top; smoothScrollTo limits the result to the scroll range, so a negative or too-large
		// offset stops at an edge.
		int scrollViewTop = 0;
		
		//各ボタンから各説明テキストにジャンプさせる処理(Back To Topボタンは先頭へ)
		switch (v.getId()) {
		case R.id.playButton:
			// getTop is relative to the view's parent, so this works as long as these text views
			// are direct children of the scroll content. Subtracting the view's own height stops
			// the scroll one title-height above the section, e.g. top 800 and height 40 scroll to
			// 760.
			scrollViewTop = playTextView.getTop() - playTextView.getHeight();
			break;
		case R.id.saveChildButton:
			scrollViewTop = saveChildTextView.getTop() - saveChildTextView.getHeight();
			break;
		case R.id.shoppingButton:
			scrollViewTop = shoppingTextView.getTop() - shoppingTextView.getHeight();
			break;
		case R.id.saveAdultButton:
			scrollViewTop = saveAdultTextView.getTop() - saveAdultTextView.getHeight();
			break;
		case R.id.settingButton:
			scrollViewTop = settingTextView.getTop() - settingTextView.getHeight();
			break;
		case R.id.purchasePointButton:
			scrollViewTop = purchasePointTextView.getTop() - purchasePointTextView.getHeight();
			break;
		case R.id.webSiteButton:
			scrollViewTop = webSiteTextView.getTop() - webSiteTextView.getHeight();
			break;
		case R.id.dataTransitionButton:
			scrollViewTop = dataTransitionTextView.getTop() - dataTransitionTextView.getHeight();
			break;
		case R.id.installButton:
			scrollViewTop = installTextView.getTop() - installTextView.getHeight();
			break;
		case R.id.ReaccessionButton:
			scrollViewTop = ReaccessionTextView.getTop() - ReaccessionTextView.getHeight();
			break;
		//以下オプション設定内の説明テキストにジャンプ
		case R.id.settingWebSiteButton:
			// This text view's top is relative to settingLinearLayout, so adding the layout's own
			// top gives its position in the content, e.g. 120 + 2400 = 2520. No height is
			// subtracted here, so the text lands at the top edge.
			scrollViewTop = settingWebSiteTextView.getTop() + settingLinearLayout.getTop();
			break;
		case R.id.settingDataTransitionButton:
			scrollViewTop = settingDataTransitionTextView.getTop() + settingLinearLayout.getTop();
			break;
		}
		
		//移動ボタン押下でのスクロール処理
		this.scrollView.smoothScrollTo(0, scrollViewTop);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework rejects the
		// request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.explain);
		
		//リターンボタンのセット
		this.returnExplainButton = (Button) findViewById(R.id.returnExplainBtn);
		// The return button alone gets its own listener and closes the screen instead of
		// scrolling.
		this.returnExplainButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				finish();				
			}
		});
		
		//各ボタンのセット
		this.playButton = (Button) findViewById(R.id.playButton);
		// Every jump button shares this activity as listener, and onClick tells them apart by view
		// id.
		this.playButton.setOnClickListener(this);
		this.saveChildButton = (Button) findViewById(R.id.saveChildButton);
		this.saveChildButton.setOnClickListener(this);
		this.shoppingButton = (Button) findViewById(R.id.shoppingButton);
		this.shoppingButton.setOnClickListener(this);
		this.saveAdultButton = (Button) findViewById(R.id.saveAdultButton);
		this.saveAdultButton.setOnClickListener(this);
		this.settingButton = (Button) findViewById(R.id.settingButton);
		this.settingButton.setOnClickListener(this);
		this.purchasePointButton = (Button) findViewById(R.id.purchasePointButton);
		this.purchasePointButton.setOnClickListener(this);
		this.webSiteButton = (Button) findViewById(R.id.webSiteButton);
		this.webSiteButton.setOnClickListener(this);
		this.dataTransitionButton = (Button) findViewById(R.id.dataTransitionButton);
		this.dataTransitionButton.setOnClickListener(this);
		this.installButton = (Button) findViewById(R.id.installButton);
		this.installButton.setOnClickListener(this);
		this.ReaccessionButton = (Button) findViewById(R.id.ReaccessionButton);
		this.ReaccessionButton.setOnClickListener(this);
		this.backButton01 = (Button) findViewById(R.id.backButton01);
		this.backButton01.setOnClickListener(this);
		this.backButton02 = (Button) findViewById(R.id.backButton02);
		this.backButton02.setOnClickListener(this);
		this.backButton03 = (Button) findViewById(R.id.backButton03);
		this.backButton03.setOnClickListener(this);
		this.backButton04 = (Button) findViewById(R.id.backButton04);
		this.backButton04.setOnClickListener(this);
		this.backButton05 = (Button) findViewById(R.id.backButton05);
		this.backButton05.setOnClickListener(this);
		this.backButton06 = (Button) findViewById(R.id.backButton06);
		this.backButton06.setOnClickListener(this);
		this.backButton07 = (Button) findViewById(R.id.backButton07);
		this.backButton07.setOnClickListener(this);
		this.backButton08 = (Button) findViewById(R.id.backButton08);
		this.backButton08.setOnClickListener(this);
		this.backButton09 = (Button) findViewById(R.id.backButton09);
		this.backButton09.setOnClickListener(this);
		this.backButton10 = (Button) findViewById(R.id.backButton10);
		this.backButton10.setOnClickListener(this);
		
		//各サブボタンのセット
		this.settingWebSiteButton = (Button) findViewById(R.id.settingWebSiteButton);
		this.settingWebSiteButton.setOnClickListener(this);
		this.settingDataTransitionButton = (Button) findViewById(R.id.settingDataTransitionButton);
		this.settingDataTransitionButton.setOnClickListener(this);

		//タイトルTextViewのセット
		this.playTextView = (TextView) findViewById(R.id.playTextView);
		this.saveChildTextView = (TextView) findViewById(R.id.saveChildTextView);
		this.shoppingTextView = (TextView) findViewById(R.id.shoppingTextView);
		this.saveAdultTextView = (TextView) findViewById(R.id.saveAdultTextView);
		this.settingTextView = (TextView) findViewById(R.id.settingTextView);
		this.purchasePointTextView = (TextView) findViewById(R.id.purchasePointTextView);
		this.webSiteTextView = (TextView) findViewById(R.id.webSiteTextView);
		this.dataTransitionTextView = (TextView) findViewById(R.id.dataTransitionTextView);
		this.installTextView = (TextView) findViewById(R.id.installTextView);
		this.ReaccessionTextView = (TextView) findViewById(R.id.ReaccessionTextView);
		
		this.settingWebSiteTextView = (TextView) findViewById(R.id.settingWebSiteTextView);
		this.settingDataTransitionTextView = (TextView) findViewById(R.id.settingDataTransitionTextView);
		
		// Must be found here along with the text views, because onClick reads its top for the two
		// option-setting jumps.
		this.settingLinearLayout = (LinearLayout) findViewById(R.id.settingLinearLayout);
		
		//スクロールビューのセット
		this.scrollView = (ScrollView) findViewById(R.id.ScrollView);
	}
	
	/**
	 * Passes every menu item to the superclass unchanged.
	 */
	public boolean onOptionsItemSelected(MenuItem item){
		return super.onOptionsItemSelected(item);
	}
}
