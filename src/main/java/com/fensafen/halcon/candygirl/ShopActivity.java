/*
 * Shop screen for the shop id returned by getShopId(). It reads item and set-item rows through
 * ShopDatabaseHelper and lets the user pick one of nine categories, browse that category in a
 * gallery, and open try-on or purchase screens. onCreate counts items per category so empty slots
 * are dimmed and left without a listener. A category tap fills the gallery from loadItems.
 * Purchase and try-on save the gallery position with setItemIndex before starting a screen for a
 * result. onActivityResult then acts on the shared code from getResultCode: 1 reloads the items
 * and restores the position, and -1 leaves the shop. Completed rewarded videos add points and
 * refresh the PointView. The exit button, the back key and result -1 all leave through
 * ScreenChangesControlActivity, passing this class name.
 */
package com.fensafen.halcon.candygirl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.contacts.db.ShopDatabaseHelper;
import app.item.ShopItem;
import com.fensafen.halcon.candygirl.widget.CustomGallery;
import com.fensafen.halcon.candygirl.widget.PointView;
import com.fensafen.halcon.candygirl.widget.ShopItemAdapter;

import e.a.a.a.a.f_2;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieError;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieListener;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieType;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunSdk;
import jp.tjkapp.adfurikunsdk.moviereward.MovieData;

// ショップ画面

public class ShopActivity extends BaseActivity implements View.OnClickListener {

    // ＤＢヘルパー
    private ShopDatabaseHelper dbHelper;

    // アイテム類スロット数
    private static int itemSlotCount = 9;

    /**
     * The exit, confirmation and point buttons are disabled while the purchased-item dialog is
     * open and re-enabled by its dismiss listener.
     */
    private Button outOfShopButton = null;
    private Button confirmationButton = null;
    private Button pointButton = null;
    private Button tryOnButton = null;
    private Button purchaseButton = null;
    private Button goItemButton = null;

    /**
     * Shown alternately: a category tap hides typeLayout and shows selectLayout, and
     * showCategoryView reverses this. onKeyDown uses selectLayout's visibility to tell which view
     * is up.
     */
    private LinearLayout typeLayout = null;
    private LinearLayout selectLayout = null;

    /** アイテムスロット **/
    private ImageView imageViewList[] = null;

    // ポイント所持表示
    private PointView pointView;

    // 選択カテゴリー種別
    private int selectType = -1;

    // ギャラリー
    private CustomGallery gallery = null;

    // ギャラリーアダプタ
    private ShopItemAdapter galleryAdapter = null;

    // ギャラリーアイテムサイズ
    private int gallWidth = 0;
    /**
     * Pixel sizes read from dimension resources in onCreate and passed to ShopItemAdapter when it
     * is first created.
     */
    private int gallHeight = 0;

    // ギャラリーsoldoutサイズ
    private int soldoutWidth = 0;
    private int soldoutHeight = 0;

    /**
     * 広告リスナー
     */
    private final AdfurikunMovieListener movieListener = new AdfurikunMovieListener() {
        /**
         * CM準備OK.
         */
        @Override
        public void onPrepareSuccess(String adfurikun_id) {
        }

        /**
         * CM準備失敗.
         */
        @Override
        public void onPrepareFailure(String adfurikun_id, AdfurikunMovieError error_msg) {
        }

        /**
         * CM再生開始.
         */
        @Override
        public void onStartPlaying(MovieData movieData) {
        }

        /**
         * CM再生失敗。再生中にエラーが発生した場合に呼ばれる。
         */
        @Override
        public void onFailedPlaying(MovieData movieData) {
        }

        /**
         * CM再生完了.
         */
        @Override
        public void onFinishedPlaying(MovieData movieData) {
            // Each completed video adds shop points in the database, then redraws the point
            // display so it matches. The other callbacks do nothing.
            dbHelper.addShopPoint();
            pointView.refreshPoint();
        }

        /**
         * CM閉じるボタン押下.
         */
        @Override
        public void onAdClose(MovieData movieData) {
        }
    };

    /**
     * アイテム類ごとの商品数をロード
     */
    private int[] loadItemPurchaseCounts() {
        // Indexed by category minus one: categories 1..9 map to slots 0..8. A category without
        // rows keeps count 0 and its slot is dimmed in onCreate.
        int[] purchaseCounts = new int[itemSlotCount];

        try {
            // 検索
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The set-item count is labelled category 9, so set items fill the ninth slot. This
            // aggregate has no group by, so it always yields one row, even with count 0. Example:
            // 3 set items give row (9, 3), which stores purchaseCounts[8] = 3.
            String sql = "select 9 as item_category, count(*) as cnt "
                       + "from setitem_data "
                       + "where shop_id = " + getShopId();

            sql += " union select item_category, count(*) cnt "
                 + "from item_data where shop_id = " + getShopId() + " group by item_category";

            Cursor cursor = db.rawQuery(sql, null);

            // 取得レコード数
            cursor.moveToLast();
            int rowCount = cursor.getCount();

            // カーソルを先頭に
            cursor.moveToFirst();

            for (int i = 0; i < rowCount; i++) {
                // Every category value returned must lie in 1..9, since it is used directly as
                // category-1 into the nine-element array.
                purchaseCounts[cursor.getInt(0) - 1] = cursor.getInt(1);
                cursor.moveToNext();
            }

            cursor.close();
            // The database is closed after each query; the next getReadableDatabase call opens it
            // again.
            db.close();
        } catch (SQLException e) {
            // On SQLException the counts stored before the failure are returned, and the rest stay
            // 0.
            e.printStackTrace();
        }

        return purchaseCounts;
    }

    /**
     * 商品カテゴリ選択表示
     */
    private void showCategoryView() {
        typeLayout.setVisibility(View.VISIBLE);
        selectLayout.setVisibility(View.INVISIBLE);
        gallery.setVisibility(View.INVISIBLE);
        confirmationButton.setVisibility(View.INVISIBLE);

        // -1 means no category is selected.
        selectType = -1;
    }

    /**
     * 購入済エラー表示
     */
    private void showPurchasedError() {
        // 購入済ダイアログエラー表示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.purchased_err);
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        super.finish();
    }

    /*
     * 購入済アイテム画像配列を返す
     */
    public int[] getPurchasedItemImages(int type) {
        // Returns the small-image values of bought rows, ordered by shop and item number and not
        // filtered by the current shop. Type 99 reads set items and any other type reads item_data
        // for that category. The result is null if the query throws.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int[] itemImage = null;

        try {
            // 検索
            String sql;

            if (type == 99) {
                sql = "select item_image_s from setitem_data where buy_flag = 1 order by shop_id, item_number";
            } else {
                sql = "select item_image_s from item_data where buy_flag = 1 and item_category = " + type
                        + " order by shop_id, item_number";
            }

            Cursor cursor = db.rawQuery(sql, null);

            // 取得レコード数
            cursor.moveToLast();
            int rowCount = cursor.getCount();

            // カーソルを先頭に
            cursor.moveToFirst();

            itemImage = new int[rowCount];

            for (int i = 0; i < rowCount; i++) {
                itemImage[i] = cursor.getInt(0);
                cursor.moveToNext();
            }

            cursor.close();
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return itemImage;
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the code stored through BaseActivity's setResultCode, not on the resultCode
        // or requestCode arguments.
        int result = getResultCode();
        // The buy flag of the chosen item has changed, so the items are reloaded and the gallery
        // returns to the position saved with setItemIndex before the child screen opened.
        if (result == 1) {
            // 購入結果を受け取って購入済表記とする

            // 現在の選択位置を保持
            int pos = getItemIndex();

            // 選択画像の再取得
            gallery.getCustomAdapter().setItems(
                    loadItems(selectType));
            gallery.getCustomAdapter().notifyDataSetChanged();

            // 購入品の位置に移動
            gallery.setSelection(pos);

            // Resetting to 0 and -1 keeps a later return from repeating this handling.
            setResultCode(0);
            setItemIndex(-1);
        }

        // -1 leaves the shop the same way as the exit button.
        if (result == -1) {
            // 終了ボタンを受け取って着替え画面へ戻る
            Intent intent = new Intent(getApplicationContext(),
                    ScreenChangesControlActivity.class);
            // 遷移元画面名を設定
            intent.putExtra("className", getComponentName().getClassName());
            startActivity(intent);
            finish();
            setResultCode(0);
            // Returns before the point refresh, since this screen is finishing.
            return;
        }

        // Runs for every return that is not an exit, including code 0.
        pointView.refreshPoint();
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View view) {
        // リソース名がitemで始まる場合はカテゴリ選択
        if((getResources().getResourceEntryName(view.getId())).startsWith("item")){
            // Only slots that had items got this listener in onCreate. The tag holds the category
            // number as a String, and parseInt throws if it is missing or not numeric.
            playSound(MusicApplication.soundSwitch);
            // カテゴリ選択
            selectType = Integer.parseInt((String) view.getTag());

            typeLayout.setVisibility(View.INVISIBLE);
            selectLayout.setVisibility(View.VISIBLE);
            gallery.setVisibility(View.VISIBLE);

            // 選択画像
            ShopItem[] item = loadItems(selectType);

            // ギャラリー
            if (galleryAdapter == null) {
                // The adapter is created once, on the first category tap. Later taps only swap its
                // items.
                galleryAdapter = new ShopItemAdapter(
                        getApplicationContext(), gallWidth, gallHeight, soldoutWidth, soldoutHeight, item);
                gallery.setAdapter(galleryAdapter);
            }

            gallery.getCustomAdapter().setItems(item);
            gallery.getCustomAdapter().notifyDataSetChanged();

            // Each category opens on its first item.
            gallery.setSelection(0);

            confirmationButton.setVisibility(View.VISIBLE);
        } else {
            switch (view.getId()) {
                // 購入
                case R.id.purchase: {
                    // 選択品
                    ShopItem item = (ShopItem) gallery.getSelectedItem();

                    // Buy flag 1 means already bought: an error is shown and no screen is
                    // launched.
                    if (item.getBuyFlag() == 1) {
                        playSound(MusicApplication.soundCancel);
                        // 既に購入済だった場合エラーを表示
                        showPurchasedError();
                        return;
                    } else {
                        playSound(MusicApplication.soundSwitch);
                    }

                    // 現在の選択位置を保持
                    setItemIndex(gallery.getSelectedItemPosition());

                    // Passes the selected ShopItem and the current category to the purchase
                    // screen; request code 0 is not checked in onActivityResult.
                    Intent intent = new Intent(getApplication(),
                            PurchaseActivity.class);
                    intent.putExtra(BaseActivity.EXTRA_IMAGE_ID, item);
                    intent.putExtra(BaseActivity.EXTRA_TYPE_ID, selectType);

                    startActivityForResult(intent, 0);
                }
                break;
                // 試着
                case R.id.tryOn: {
                    // 選択品
                    ShopItem item = (ShopItem) gallery.getSelectedItem();

                    // Same check as purchase, with a different sound for the allowed case.
                    if (item.getBuyFlag() == 1) {
                        playSound(MusicApplication.soundCancel);
                        // 既に購入済だった場合エラーを表示
                        showPurchasedError();
                        return;
                    } else {
                        playSound(MusicApplication.soundMenu);
                    }

                    // 現在の選択位置を保持
                    setItemIndex(gallery.getSelectedItemPosition());

                    // Opens try-on with the same extras as purchase.
                    Intent intent = new Intent(getApplication(),
                            TryOnActivity.class);
                    intent.putExtra(BaseActivity.EXTRA_IMAGE_ID, item);
                    intent.putExtra(BaseActivity.EXTRA_TYPE_ID, selectType);

                    startActivityForResult(intent, 0);
                }
                break;
                // 商品選択に戻る
                case R.id.goItem: {
                    playSound(MusicApplication.soundCancel);
                    showCategoryView();
                }
                break;
                case R.id.confirmation: {
                    // 購入済画像
                    playSound(MusicApplication.soundSelect);
                    // Bought items for the current category are shown in a dialog while the
                    // selection controls are hidden.
                    int[] purchasedImages = getPurchasedItemImages(selectType);
                    selectLayout.setVisibility(View.INVISIBLE);

                    // ダイアログ
                    final ItemListDialog dialog = new ItemListDialog(this, purchasedImages);
                    // Closing through goSelect triggers the dismiss listener below, which restores
                    // the layout and buttons.
                    dialog.findViewById(R.id.goSelect).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // dismissリスナー
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            playSound(MusicApplication.soundCancel);
                            // Brings back the selection controls that were hidden when the dialog
                            // opened.
                            selectLayout.setVisibility(View.VISIBLE);
                            // Buttonを有効に戻す
                            outOfShopButton.setEnabled(true);
                            confirmationButton.setEnabled(true);
                            pointButton.setEnabled(!isLockEnabled());
                        }
                    });
                    // The exit, confirmation and point buttons stay disabled while the dialog is
                    // up. The dismiss listener turns them back on, with the point button following
                    // the same isLockEnabled rule as onStart.
                    dialog.show();
                    // Buttonを無効にする
                    outOfShopButton.setEnabled(false);
                    confirmationButton.setEnabled(false);
                    pointButton.setEnabled(false);
                }
                break;
            }
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DBヘルパー生成
        dbHelper = new ShopDatabaseHelper(getApplicationContext(),
                "personal_contacts", null,
                4);

        // Read before any gallery adapter exists, because the adapter is built from these sizes on
        // the first category tap.
        this.gallWidth = getResources().getDimensionPixelSize(
                R.dimen.gallery_item_width);
        this.gallHeight = getResources().getDimensionPixelSize(
                R.dimen.gallery_item_height);
        this.soldoutWidth = getResources().getDimensionPixelSize(
                R.dimen.gallery_soldout_width);
        this.soldoutHeight = getResources().getDimensionPixelSize(
                R.dimen.gallery_soldout_height);

        // 結果コードをクリア
        setResultCode(0);

        // The window feature is requested before setContentView, which Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.shop);

        /**
         * 広告表示
         */
        f_2.b(this, "YOUR_PUBLISHER_ID", "YOUR_MEDIA_ID", "YOUR_SPOT_ID");
        f_2.b("YOUR_SPOT_ID");
        f_2.a(this, "YOUR_SPOT_ID", (FrameLayout) findViewById(R.id.layout_ad));

        /** 購入済み商品エリア */
        // 背景画像のリソースIDを動的に生成
        int resId = this.getResources().getIdentifier(
                "shop" + String.format("%1$02d", getShopId()) + "_02", "drawable",
                this.getPackageName());

        // 背景画像セット
        ((ImageView) findViewById(R.id.imageShop2)).setBackgroundResource(resId);

        // コンテンツレイアウトリスト
        this.typeLayout = (LinearLayout) this.findViewById(R.id.ll_types);

        // アイテム類ごとの商品数を取得
        int[] purchaseCounts = loadItemPurchaseCounts();

        // アイテム類スロットをlayoutより取得
        imageViewList = new ImageView[itemSlotCount];

        // IDの接頭詞
        String idPrefix = "item";
        // Slot views are looked up by name: i = 0 gives "item1", and i = 8 gives "item9".
        for (int i = 0; i < itemSlotCount; i++) {
            int resID = this.getResources().getIdentifier(
                    idPrefix + String.valueOf(i + 1), "id", getPackageName());
            imageViewList[i] = (ImageView) this.findViewById(resID);

            // アイテム無しの時は半透明に加工
            if (purchaseCounts[i] == 0) {
                // The int setAlpha uses a 0-255 scale, so 128 is about half opacity. No listener
                // is set, so an empty category cannot be opened.
                imageViewList[i].setAlpha(128);
            } else {
                imageViewList[i].setOnClickListener(this);
            }
        }

        // Hidden until a category is chosen.
        this.selectLayout = (LinearLayout) this.findViewById(R.id.ll_select);
        this.selectLayout.setVisibility(View.INVISIBLE);

        /** 試着ボタン */
        this.tryOnButton = (Button)this.findViewById(R.id.tryOn);
        this.tryOnButton.setOnClickListener(this);

        /** 購入ボタン */
        this.purchaseButton = (Button)this.findViewById(R.id.purchase);
        this.purchaseButton.setOnClickListener(this);

        /** アイテム選択に戻る */
        this.goItemButton = (Button)this.findViewById(R.id.goItem);
        this.goItemButton.setOnClickListener(this);

        /** 戻るボタン */
        this.outOfShopButton = (Button)this.findViewById(R.id.outOfShop);
        // Leaves through ScreenChangesControlActivity. Given this class name, that screen starts
        // nothing and only finishes, uncovering the activity below.
        this.outOfShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(MusicApplication.soundSelect);
                    // お店を出る
                    Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
                    // 遷移元画面名を設定
                    intent.putExtra("className", getComponentName().getClassName());
                    startActivity(intent);
                // 終了
                finish();
            }
        });

        /** 確認へ */
        this.confirmationButton = (Button)this.findViewById(R.id.confirmation);
        this.confirmationButton.setOnClickListener(this);
        // Hidden until a category is chosen, then shown by onClick.
        this.confirmationButton.setVisibility(View.INVISIBLE);

        /** はちみつチャージボタン */
        this.pointButton = (Button)this.findViewById(R.id.pointBtn);
        this.pointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(MusicApplication.soundSelect);
                // openPurchasePoint comes from BaseActivity.
                openPurchasePoint();
            }
        });

        // ギャラリー
        gallery = (CustomGallery) this.findViewById(R.id.gallery);
        // Hidden until a category is chosen.
        gallery.setVisibility(View.INVISIBLE);

        // ポイント所持
        pointView = (PointView) findViewById(R.id.point_view);

        /**
         * アドフリ初期化.
         */
        AdfurikunSdk.init(this);

        /**
         * アドフリ広告ID.
         */
        AdfurikunSdk.addAppId("YOUR_ADFURIKUN_APP_ID", AdfurikunMovieType.AdType.REWARD);

        /**
         * 広告リスナー設定.
         */
        AdfurikunSdk.setAdfurikunMovieListener(movieListener);

        /**
         * 広告ロード.
         */
        AdfurikunSdk.load("YOUR_ADFURIKUN_APP_ID");

        /**
         * 広告表示ボタン
         */
        ((Button)findViewById(R.id.cmBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays only when a video is ready and the user confirms. Otherwise a toast says
                // it is still preparing.
                if (AdfurikunSdk.isPrepared("YOUR_ADFURIKUN_APP_ID")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShopActivity.this)
                            .setTitle(R.string.cmPlayTitle)
                            .setMessage(R.string.cmPlayMessage)
                            .setPositiveButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // A finished video reaches onFinishedPlaying, which
                                            // adds points.
                                            AdfurikunSdk.play("YOUR_ADFURIKUN_APP_ID");
                                        }
                                    })
                            .setNegativeButton(android.R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    });
                    builder.show();
                } else {
                    Toast.makeText(ShopActivity.this, R.string.cmPlayPreparing, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Listeners and images are detached before super.onDestroy, and the adapter's items are
        // cleared.
        gallery.release();
        gallery.setOnTouchListener(null);

        this.outOfShopButton.setOnClickListener(null);
        this.pointButton.setOnClickListener(null);

        for (int i = 0; i < itemSlotCount; i++) {
            // タッチリスナーを解除
            this.imageViewList[i].setOnClickListener(null);

            // imageViewからアイテム削除
            this.imageViewList[i].setImageDrawable(null);
        }

        tryOnButton.setOnClickListener(null);
        purchaseButton.setOnClickListener(null);
        goItemButton.setOnClickListener(null);

        confirmationButton.setOnClickListener(null);

        // The adapter is still null if no category was ever opened.
        if (galleryAdapter != null) {
            galleryAdapter.clear();
        }

        super.onDestroy();

        galleryAdapter = null;

        // Only a request to the VM to collect garbage.
        System.gc();
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onKeyDown(int,
     * android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With the item view up, back returns to the category grid. Returning false skips
                // super.onKeyDown, so the activity is not finished.
                if (selectLayout.getVisibility() == View.VISIBLE) {
                    // 商品選択に戻る
                    showCategoryView();
                    return false;
                } else {
                    // 画面遷移制御画面を経由して前の画面へ
                    Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
                    // 遷移元画面名を設定
                    intent.putExtra("className", getComponentName().getClassName());
                    startActivity(intent);
                    // Falls through to super.onKeyDown after finishing.
                    finish();
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 画面ポーズ時
     */
    @Override
    protected void onPause() {
        // Ad loading stops on pause and restarts on resume, so loading runs only while the screen
        // is in the foreground.
        AdfurikunSdk.stopLoading();
        super.onPause();
        f_2.f();
    }

    /**
     * 画面リジューム時
     */
    @Override
    protected void onResume() {
        super.onResume();
        f_2.e();
        AdfurikunSdk.startLoading();
    }

    /**
     * 画面スタート時
     */
    @Override
    protected void onStart() {
        super.onStart();

        // The point button is disabled while isLockEnabled() is true.
        pointButton.setEnabled(!isLockEnabled());
    }

    /**
     * 画面ストップ時
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /*
     * アイテムデータのロード
     */
    public ShopItem[] loadItems(int type) {
        ShopItem[] items = null;
        try {
            // 検索
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            String sql;
            // Type 99 reads the current shop's set items. Other types read the category's items
            // that belong to no set (setitem_id = 0). Both are ordered by item number.
            if (type == 99) {
                sql = "select item_image_s, item_image_d, setitem_id, item_price, buy_flag from setitem_data where shop_id="
                        + getShopId() + " order by item_number";
            } else {
                sql = "select item_image_s, item_image_d, item_id, item_price, buy_flag from item_data where item_category = "
                        + type
                        + " and shop_id = "
                        + getShopId()
                        + " and setitem_id=0 order by item_number";
            }

            Cursor cursor = db.rawQuery(sql, null);

            // 取得レコード数
            cursor.moveToLast();
            int rowCount = cursor.getCount();
            // Zero rows give an empty array. A query that throws leaves items null.
            items = new ShopItem[rowCount];

            // カーソルを先頭に
            cursor.moveToFirst();

            // 取得した画像が無い場合
            if (rowCount == 0) {
                // With no items, try-on and purchase are hidden so they cannot be pressed on an
                // empty gallery.
                tryOnButton.setVisibility(View.INVISIBLE);
                purchaseButton.setVisibility(View.INVISIBLE);
            } else {
                for (int i = 0; i < rowCount; i++) {
                    items[i] = new ShopItem();
                    // Column indexes follow the select list: small image, detail image, id, price,
                    // buy flag.
                    items[i].setSmallImage(cursor.getInt(0));
                    items[i].setDetailImage(cursor.getInt(1));
                    items[i].setItemId(cursor.getInt(2));
                    items[i].setPrice(cursor.getInt(3));
                    items[i].setBuyFlag(cursor.getInt(4));
                    cursor.moveToNext();
                }
                tryOnButton.setVisibility(View.VISIBLE);
                purchaseButton.setVisibility(View.VISIBLE);
            }
            cursor.close();
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return items;
    }
}
