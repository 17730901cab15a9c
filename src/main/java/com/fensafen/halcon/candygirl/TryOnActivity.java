/*
 * Try-on screen that stacks three layers: the current girl, an underwear layer shown for every
 * category except 8, and the chosen item. Each layer is scaled to the half-screen girl size from
 * dimension resources. The item and its category arrive as intent extras, and the shop image comes
 * from the stored shop id. Purchase buttons forward the item and category to the purchase screen
 * and close this one; back buttons play a cancel sound and finish. onCreate also sets the base
 * class's shared result code to 1.
 */
package com.fensafen.halcon.candygirl;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.contacts.db.ShopDatabaseHelper;

import app.item.ShopItem;

/**
 * 服の試着画面
 */

public class TryOnActivity extends BaseActivity implements View.OnClickListener {
	ShopDatabaseHelper dbHelper;
	/**
	 * These defaults are overwritten in onCreate from dimension resources before any bitmap is
	 * loaded.
	 */
	public int girlWidth = 311;
	public int girlHeight = 554;

	/**
	 * Deserialized from the EXTRA_IMAGE_ID extra; onCreate reads its image id, so the extra must
	 * be present.
	 */
	ShopItem selectedItem = null; // 試着アイテム
	/**
	 * Stays -1 when the extra is missing; 4 triggers the handle_flag query and 8 hides the
	 * underwear layer.
	 */
	int itemCategory = -1;	// 試着アイテムのカテゴリID
	//ボタン
	Button goBackButton = null; // 戻るボタン
	Button purchaseButton = null; // 購入ボタン
	Button pointButton = null; // ポイント購入ボタン
	Button purchaseMenuButton = null; // 購入ボタン
	Button backButton = null; // 戻るボタン
	ImageView shopImage = null;
	ImageView girlImage = null;
	ImageView underItemImage = null;
	ImageView tryItemImage = null;
	LinearLayout shopLayout = null;

	/**
	 * 女の子の画像のリソースIDを返す
	 */
	private int getGirlDrawableId() {
		Log.d("girlId", getGirlId());
		// For category 4 only, reads handle_flag from the item's row in item_data; the item id is
		// concatenated into the SQL text.
		if (itemCategory == 4) {

			// handle_flag を取得
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			try {
				//リソースを開く
				Cursor cursor = db.rawQuery("select handle_flag from item_data where item_id=" + selectedItem.getItemId(), null);
				cursor.moveToFirst();
				if(cursor.getCount()!=0){
					cursor.getInt(0);
				}

				//リソースを解放
				cursor.close();
				db.close();
		    } catch (SQLException e) {
				e.printStackTrace();
			}
		}

		// 設定後画像のリソースID
		return getResources().getIdentifier(getGirlId().substring(0, 6) + "_01", "drawable", getPackageName());
	}

	/**
	 * 各種ボタンアクションの指定
	 */
    @Override
    public void onClick(View view)
    {
        // The two back ids share one branch, and so do the two purchase ids. Purchase retargets
        // this screen's own launch intent at PurchaseActivity, so any extras it arrived with
        // travel along with the item and category.
        switch(view.getId())
        {
        default:
            break;

        case R.id.backBtn:
        case R.id.goBack:
            playSound(MusicApplication.soundCancel);
            finish();
            break;

        case R.id.pointBtn:
            playSound(MusicApplication.soundSelect);
            openPurchasePoint();
            break;

        case R.id.purchase:
        case R.id.purchaseBtn:
            playSound(MusicApplication.soundSwitch);
            Intent intent = getIntent();
            intent.setClassName(getPackageName(), PurchaseActivity.class.getName());
            intent.putExtra(BaseActivity.EXTRA_IMAGE_ID, selectedItem);
            intent.putExtra(BaseActivity.EXTRA_TYPE_ID, itemCategory);
            startActivityForResult(intent, 0);
            finish();
            break;

        case R.id.imageShop3:
            // Tapping the shop image reveals the shop layout only when it is hidden; when it is
            // already visible, the tap does nothing.
            if(shopLayout.getVisibility() == View.INVISIBLE)
            {
                shopLayout.setVisibility(View.VISIBLE);
                return;
            }
            break;
        }
    }

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

        dbHelper = new ShopDatabaseHelper(getApplicationContext(), "personal_contacts", null, 4);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        selectedItem = (ShopItem)intent.getSerializableExtra(BaseActivity.EXTRA_IMAGE_ID);
        itemCategory = intent.getIntExtra(BaseActivity.EXTRA_TYPE_ID, -1);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        girlWidth = getResources().getDimensionPixelSize(R.dimen.GIRL_WIDTH_HALF_SCREEN);
        girlHeight = getResources().getDimensionPixelSize(R.dimen.GIRL_HEIGHT_HALF_SCREEN);
        setContentView(R.layout.tryon);
		e.a.a.a.a.f_2.b(this, "YOUR_AD_PUBLISHER_ID", "YOUR_AD_MEDIA_ID","YOUR_AD_SPOT_ID");
		e.a.a.a.a.f_2.b("YOUR_AD_SPOT_ID");
		e.a.a.a.a.f_2.a(this, "YOUR_AD_SPOT_ID",(FrameLayout) findViewById(R.id.layout_ad));
        shopLayout = (LinearLayout)findViewById(R.id.ll_shop);
        // The name is "shop", the shop id padded to two digits, then "_03"; e.g. shop id 3 gives
        // shop03_03.
        int shopDrawableId = getResources().getIdentifier("shop" + String.format("%1$02d", getShopId()) + "_03", "drawable", getPackageName());
        shopImage = (ImageView)findViewById(R.id.imageShop3);
        shopImage.setBackgroundResource(shopDrawableId);
        shopImage.setOnClickListener(this);
        girlImage = (ImageView)findViewById(R.id.girlPic);
        underItemImage = (ImageView)findViewById(R.id.underItem);
        int girlDrawableId = getGirlDrawableId();
        // 女の子の画像読み込み
        girlImage.setImageBitmap(loadScaledBitmap(girlDrawableId, girlWidth, girlHeight));

        // 下着の読み込み
        if(itemCategory != 8)
        {
            // Category 8 is the only value that hides the underwear layer; every other value,
            // including -1, shows it.
            underItemImage.setImageBitmap(loadScaledBitmap(R.drawable.underwear001, girlWidth, girlHeight));
            underItemImage.setVisibility(View.VISIBLE);
        } else
        {
            underItemImage.setVisibility(View.INVISIBLE);
        }
        // The item layer gets explicit params equal to the girl size and is centered in its frame.
        android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(girlWidth, girlHeight);
        layoutparams.gravity = Gravity.CENTER;
        tryItemImage = (ImageView)findViewById(R.id.tryItem);
        tryItemImage.setLayoutParams(layoutparams);
        tryItemImage.setImageBitmap(loadScaledBitmap(selectedItem.getImageId(), girlWidth, girlHeight));
        pointButton = (Button)findViewById(R.id.pointBtn);
        pointButton.setOnClickListener(this);
        goBackButton = (Button)findViewById(R.id.goBack);
        goBackButton.setOnClickListener(this);
        backButton = (Button)findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        purchaseMenuButton = (Button)findViewById(R.id.purchase);
        purchaseMenuButton.setOnClickListener(this);
        purchaseButton = (Button)findViewById(R.id.purchaseBtn);
        purchaseButton.setOnClickListener(this);
        // StreetActivity's onActivityResult acts only when this shared code is -1, so 1 leaves it
        // doing nothing.
        setResultCode(1);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// 広告出力
		e.a.a.a.a.f_2.f();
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

		// 画面描画ライフサイクルが変化する度にポイント購入ボタンの活性状態を変更する。
		pointButton.setEnabled(!isLockEnabled());
	}
}
