/*
 * Title screen with two choices: start a new girl in the dress-up screen or continue to the list
 * screen. onCreate sets up full screen, the ad area and the buttons, then prepares the database.
 * It runs the helper's onCreate on an open database, queries the contacts table, and inserts a
 * default musiccontroller row when that table is empty. On first run (init flag 0) it turns on the
 * simple and show preference keys. dbHelper is assigned in checkContactsTable and used by
 * initMusicStatus, so those calls must stay in that order.
 */
package com.fensafen.halcon.candygirl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import app.contacts.db.ShopDatabaseHelper;

public class TitleViewActivity extends BaseActivity implements View.OnClickListener{

	private Button fromNewButton = null;
	private Button goOnButton = null;
	ShopDatabaseHelper dbHelper;

	/**
	 * 各ボタンの指定
	 */
	private void initButtons(){

		fromNewButton=(Button)findViewById(R.id.fromNewBtn);
		fromNewButton.setOnClickListener(this);

		goOnButton=(Button)findViewById(R.id.goonBtn);
		goOnButton.setOnClickListener(this);

	}

	/**
	 * 連絡先テーブルがあるかないかをチェック
	 */
	private void checkContactsTable(){


		dbHelper=new ShopDatabaseHelper(this.getApplicationContext(),"personal_contacts",null,4);
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		// Calls the helper's onCreate explicitly, so it runs on every start rather than only when
		// the database file is first created.
		dbHelper.onCreate(db);
		try{
			//リソースを開く
			Cursor cursor = db.query(

					"contacts", 				// テーブル名
					new String[] {"_userId"}, 	// 対象カラム
					null, 						// 抽出条件
					null, 						// 条件補足 not use.
					null, 						// グループ化条件
					null, 						// グループ化した後の抽出条件
					null							// ソート条件
					);
			if(cursor!=null){
				if(cursor.getCount()!=0){
					cursor.moveToFirst();
					cursor.getString(0);
				}
			}
			//リソースを解放
			cursor.close();
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}

	//音楽の初期設定
	public void initMusicStatus(){
		//データを確認
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		String [] columns={"musicstatus"};
		Cursor cursor=null;
		try{
			//リソースを開く
			cursor = db.query(

					"musiccontroller", 				// テーブル名
					columns, 	// 対象カラム
					null, 						// 抽出条件
					null, 						// 条件補足 not use.
					null, 						// グループ化条件
					null, 						// グループ化した後の抽出条件
					null							// ソート条件
					);
			// Only the row count matters: an empty table gets a default row of '1','0', and
			// otherwise nothing is written.
			if(cursor.getCount()!=0&&cursor!=null){
				cursor.moveToFirst();
			}else{
				db.execSQL("insert  into musiccontroller values ( '1','0')");
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// The finally block closes the cursor and database whether or not the query or insert
			// threw.
			cursor.close();
			db.close();
		}
	}

	@Override
	public void onClick(View view) {

		// Both choices play the decide sound and finish this activity after starting the next
		// screen; only the new-start path passes NewPeopleFlg as true.
		if(view.getId()==R.id.fromNewBtn){

			// 操作音(決定)
			playSound(MusicApplication.soundDecide);

			// 押下演出
			fromNewButton.setBackgroundColor(Color.GRAY);

			Intent intent = new Intent(getApplicationContext(),DressUpActivity.class);
			intent.putExtra("NewPeopleFlg", true);
			startActivity(intent);
			finish();
		}else if(view.getId()==R.id.goonBtn){

			// 操作音(決定)
			playSound(MusicApplication.soundDecide);

			Intent intent = new Intent(getApplicationContext(), DollListActivity.class);
			startActivity(intent);
			finish();
		}

	}

	/**
	 * onConfigurationChanged.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		System.gc();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		// 広告の設定
		e.a.a.a.a.f_2.b(this, "YOUR_AD_PUBLISHER_ID", "YOUR_AD_MEDIA_ID","YOUR_AD_SPOT_ID");
		e.a.a.a.a.f_2.b("YOUR_AD_SPOT_ID");
		e.a.a.a.a.f_2.a(this, "YOUR_AD_SPOT_ID",(FrameLayout) findViewById(R.id.layout_ad));

		//初期画面のボタンを制御
		initButtons();

		//連絡先テーブルがあるかないかをチェック
        checkContactsTable();

        //初期化
        initMusicStatus();

    	//初期化フラグが0ならオプションを有効にする
		dbHelper=new ShopDatabaseHelper(this.getApplicationContext(),"personal_contacts",null,4);
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		if(dbHelper.getInitFlag(db)==0){
			SharedPreferences.Editor editor = preferences.edit();
			// Both keys are set to true only when the stored flag is 0, so later starts leave
			// whatever values are already saved.
			editor.putBoolean(SIMPLE_KEY, true);
			editor.putBoolean(SHOW_KEY, true);
			editor.apply();
			// Recorded once, so later starts keep the user's settings.
			dbHelper.setInitFlag(db, 1);
		}
		db.close();
	}

	/*
	 * (非 Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {

		fromNewButton.setOnClickListener(null);
		goOnButton.setOnClickListener(null);
		// Cleared before super.onDestroy, so the base class's onDestroy sees false.
		cleanupEnabled = false;
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();

		// 広告出力
		e.a.a.a.a.f_2.f();
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		// Re-enables both buttons each time this screen comes back from another activity.
		fromNewButton.setEnabled(true);
		goOnButton.setEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 広告出力
		e.a.a.a.a.f_2.e();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
