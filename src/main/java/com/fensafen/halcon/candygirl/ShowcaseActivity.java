/*
 * Showcase screen for the shop id held in BaseActivity. It draws a background chosen by that id
 * and lets the user enter the shop, switch shops from ShopListDialog, open point purchase, or
 * leave. Switching stores the new id with setShopId and restarts this activity, so onCreate
 * rebuilds the background from that id. goBack and the back key leave through
 * ScreenChangesControlActivity with this class name. backBtn instead sets result code -1 and
 * finishes. Entering starts ShopActivity and finishes this screen.
 */
package com.fensafen.halcon.candygirl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

// ショーケース画面

public class ShowcaseActivity extends BaseActivity implements View.OnClickListener {

    // ショップ一覧ダイアログ
    ShopListDialog shopListDialog;

    // フッター.btn
    Button backButton = null;
    Button listButton = null;
    Button pointButton = null;

    // ボディ.btn
    Button entranceButton = null;
    Button goBackButton = null;

    // ボディ.img
    ImageView shopImage1 = null;

    /**
     * A tap on the shop image shows this layout, and the list button hides it before opening the
     * dialog.
     */
    LinearLayout shopListLayout = null;

    /**
     * ショーケース再ロード
     */
    private void reloadShowcase(int shopId) {
        // The dialog is closed before this activity finishes.
        shopListDialog.dismiss();

        playSound(MusicApplication.soundSwitch);
        setShopId(shopId);
        // The new instance reads the stored id in onCreate, so its background matches the chosen
        // shop.
        startActivity(new Intent(getApplication(), ShowcaseActivity.class));
        finish();
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.backBtn) :
                playSound(MusicApplication.soundSwitch);
                // ShopActivity.onActivityResult treats this same value -1 as a request to leave
                // through ScreenChangesControlActivity.
                setResultCode(-1);
                finish();
                break;
            case (R.id.listBtn) :
                playSound(MusicApplication.soundSwitch);
                if (shopListLayout.getVisibility() == View.VISIBLE) {
                    shopListLayout.setVisibility(View.INVISIBLE);
                }
                shopListDialog.show();
                break;
            // Each list button passes a fixed shop id, 1 through 5.
            case (R.id.shopButton1) :
                reloadShowcase(1);
                break;
            case (R.id.shopButton2) :
                reloadShowcase(2);
                break;
            case (R.id.shopButton3) :
                reloadShowcase(3);
                break;
            case (R.id.shopButton4) :
                reloadShowcase(4);
                break;
            case (R.id.shopButton5) :
                reloadShowcase(5);
                break;
            case (R.id.closeButton) :
                playSound(MusicApplication.soundSwitch);
                shopListDialog.dismiss();
                break;
            case (R.id.goBack) :
                playSound(MusicApplication.soundCancel);
                // Given this class name, ScreenChangesControlActivity starts nothing and only
                // finishes.
                Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
                //遷移元クラス名をセット
                intent.putExtra("className", getComponentName().getClassName());
                startActivity(intent);
                finish();
                break;
            case (R.id.entranceShop) :
                playSound(MusicApplication.soundDecide);
                // ShopActivity reads the same stored shop id through getShopId.
                startActivity(new Intent(getApplication(), ShopActivity.class));
                finish();
                break;
            case (R.id.imageShop1) :
                // Only shows the layout; it is hidden again from the list button.
                if (shopListLayout.getVisibility() == View.INVISIBLE) {
                    shopListLayout.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.showcase);

        shopListLayout = (LinearLayout) this.findViewById(R.id.ll_shop);

        /** ボディエリア */
        // 背景画像のリソースIDを動的に生成
        int resId = this.getResources().getIdentifier(
                "shop" + String.format("%1$02d", getShopId()) +  "_01", "drawable",
                this.getPackageName());
        // The drawable name comes from the two-digit shop id: shop 3 gives "shop03_01".
        // getIdentifier returns 0 when no such drawable exists.
        shopImage1 = (ImageView)findViewById(R.id.imageShop1);

        // 背景画像セット
        shopImage1.setBackgroundResource(resId);
        shopImage1.setOnClickListener(this);

        /** フッターエリア */
        // 戻るボタン
        backButton = (Button)this.findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        // ショップ一覧をダイアログで宣言
        shopListDialog = new ShopListDialog(this);
        shopListDialog.findViewById(R.id.shopButton1).setOnClickListener(this);
        shopListDialog.findViewById(R.id.shopButton2).setOnClickListener(this);
        shopListDialog.findViewById(R.id.shopButton3).setOnClickListener(this);
        shopListDialog.findViewById(R.id.shopButton4).setOnClickListener(this);
        shopListDialog.findViewById(R.id.shopButton5).setOnClickListener(this);
        shopListDialog.findViewById(R.id.closeButton).setOnClickListener(this);

        // ショップリストボタン
        listButton = (Button)this.findViewById(R.id.listBtn);
        listButton.setOnClickListener(this);

        // ハニーチャージボタン
        pointButton = (Button)this.findViewById(R.id.pointBtn);
        pointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(MusicApplication.soundSwitch);
                openPurchasePoint();
            }
        });

        // 入店ボタン
        entranceButton = (Button)this.findViewById(R.id.entranceShop);
        entranceButton.setOnClickListener(this);

        // 戻るボタン
        goBackButton = (Button)this.findViewById(R.id.goBack);
        goBackButton.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back leaves the same way as goBack, then still falls through to super.onKeyDown.
                Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
                //遷移元クラス名をセット
                intent.putExtra("className", getComponentName().getClassName());
                startActivity(intent);
                finish();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * 画面スタート時
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Same rule as the shop screen: the button is disabled while isLockEnabled() is true.
        pointButton.setEnabled(!isLockEnabled());
    }
}
