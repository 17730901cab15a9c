/*
 * Shows a horizontally scrolling street of 13 background images with an animated girl and dog.
 * Both advance a walking frame as the user scrolls. Entrance buttons, and the shop buttons in a
 * list dialog, open a shop screen. onCreate looks up the background views and drawable ids,
 * decodes four frames per sprite and builds mirrored copies for the opposite direction.
 * onScrollChanged adds up scroll distance and changes the frame once it passes a threshold.
 * Backgrounds are released in onStop and before opening a shop; onWindowFocusChanged reloads them
 * after onStart sets needsReload, and restores the saved horizontal position.
 */
package com.fensafen.halcon.candygirl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.contacts.db.ShopDatabaseHelper;

import com.fensafen.halcon.candygirl.widget.CustomScrollView;

/**
 * コンテナのスクロール
 */

public class StreetActivity extends BaseActivity implements ScrollListener, View.OnClickListener {

	CustomScrollView scrollView = null;
	ImageView dollImage = null;
	ImageView dogImage = null;
	ImageView backgroundImages[] = null;

	Button backButton = null;
	Button listButton = null;
	Button pointButton = null;
	Button entranceButton1 = null;
	Button entranceButton2 = null;
	Button entranceButton3 = null;
	Button entranceButton4 = null;
	Button entranceButton5 = null;
	Button ragazzaButton = null;
	Button maryangeButton = null;
	int backgroundResIds[];
	Bitmap girlBitmaps[][] =  new Bitmap[2][4]; //女の子の画像 [向き][コマ]
	Bitmap dogBitmaps[][] =  new Bitmap[2][4]; //犬の画像 [向き][コマ]
	/**
	 * 0 means scrolling right and selects the decoded frames; 1 means scrolling left and selects
	 * the mirrored copies in row 1 of both bitmap arrays.
	 */
	int direction = 0;
	/**
	 * Always kept in 0 to 3; the scroll handler wraps it in both directions and moves dogFrame in
	 * step with it.
	 */
	int girlFrame = 0;
	int dogFrame = 0;
	/**
	 * Pixels scrolled since the last frame change, summed as absolute distance even when the
	 * direction switches; reset on each frame change and in onStop.
	 */
	int scrollAmount = 0;
	/**
	 * Stays null until onWindowFocusChanged first reloads the backgrounds; onScrollChanged uses it
	 * whenever a frame changes.
	 */
	FrameLayout.LayoutParams dogLayoutParams = null;
	int savedScrollY;

    ShopListDialog shopListDialog;

	ShopDatabaseHelper dbHelper;

	/**
	 * Horizontal offset captured in onStop; a nonzero value makes the next reload scroll back to
	 * it, after which it is reset to 0.
	 */
	int savedScrollX = 0;
	/**
	 * When true, the next scroll callback is consumed without animating; set in onStop and just
	 * before the programmatic restore, and cleared by that callback or by onStart.
	 */
	boolean skipNextScroll = false;
	boolean needsReload = false;
	/**
	 * Static, so it is shared by every instance; onCreate overwrites it from a dimension resource,
	 * so 80 only applies before that.
	 */
	private static int changeImageMovement = 80;

    /**
     * Builds the drawable name from the first six characters of the girl id plus the suffix, e.g.
     * "_01". getIdentifier returns 0 when no drawable has that name, and substring throws if the
     * id is shorter than six characters.
     */
    private int getShopStreetDrawableId(String suffix)
    {
        return getResources().getIdentifier("shopstreet_" + getGirlId().substring(0, 6) + suffix, "drawable", getPackageName());
    }

	/**
	 * Hides the window and frees the backgrounds before launching; onStop later makes the window
	 * visible again. The showcase screen opens when the show setting is on, and the shop screen
	 * otherwise.
	 */
	private void openShop(int shopId) {
		setVisible(false);
		releaseBackgrounds();
		Intent intent;
		if (isShowEnabled()) {
			playSound(MusicApplication.soundSwitch);
			intent = new Intent(getApplicationContext(), ShowcaseActivity.class);
		} else {
			playSound(MusicApplication.soundDecide);
			intent = new Intent(getApplicationContext(), ShopActivity.class);
		}
        // Stored before the launch, so the started screen can read the chosen shop id.
        setShopId(shopId);
		startActivityForResult(intent, 0);
		// The dialog is only open when the shop was picked from the list, so it is dismissed only
		// in that case.
		if (shopListDialog.isShowing()) {
			shopListDialog.dismiss();
		}
	}

	/**
	 * Clears the image and background drawable of each street view so their bitmaps can be
	 * reclaimed. onWindowFocusChanged detects this state through the first view's null drawable
	 * and reloads.
	 */
	private void releaseBackgrounds() {
		ImageView images[] = backgroundImages;
		int count = images.length;
		for (int index = 0; index < count; index++) {
			ImageView imageview = images[index];
			imageview.setImageDrawable(null);
			imageview.setBackgroundDrawable(null);
		}
		System.gc();
	}

	/**
	 * スクロール時の挙動
	 *
	 * @param scrollview 対象のスクロールビュー
	 * @param x 現在のx座標
	 * @param y 現在のy座標
	 * @param oldX 変更前のx座標
	 * @param oldY 変更前のy座標
	 */
	@Override
	public void onScrollChanged(CustomScrollView scrollview, int x, int y, int oldX, int oldY) {

		// Consumes exactly one callback, so the scroll caused by onStop or by the restore in
		// onWindowFocusChanged does not count as walking.
		if (skipNextScroll) {
			skipNextScroll = false;
			return;
		}

		// Only horizontal movement animates; a vertical-only change falls through and just redraws
		// the current frames.
		if (oldX != x) {
            if (oldX < x) {
                scrollAmount += (x - oldX); //右スクロール

                // Strictly greater: with a threshold of 80, scrolls of 50 then 40 reach 90 and
                // step the frame once; the extra 10 is dropped, not carried over.
                if (scrollAmount > changeImageMovement) {
                    direction = 0;
                    girlFrame = girlFrame + 1;
                    dogFrame = dogFrame + 1;
                    if (girlFrame > 3)
                    {
                        girlFrame = 0;
                    }
                    if (dogFrame > 3)
                    {
                        dogFrame = 0;
                    }
                    scrollAmount = 0;
                    // Facing right, the dog gets a top margin and a right margin; the left branch
                    // reuses the right-margin value as a left margin.
                    dogLayoutParams.setMargins(0, this.getResources().getDimensionPixelSize(R.dimen.dog_marginTop), this.getResources().getDimensionPixelSize(R.dimen.dog_marginRight), 0);
                    this.dogImage.setLayoutParams(this.dogLayoutParams);
                }
            } else {
                scrollAmount += (oldX - x); //左スクロール

                if (scrollAmount > changeImageMovement) {
                    direction = 1;
                    // Left scrolling steps the frames backwards, wrapping from 0 to 3.
                    girlFrame = girlFrame - 1;
                    dogFrame = dogFrame - 1;
                    if (girlFrame < 0){
                        girlFrame = 3;
                    }
                    if (dogFrame < 0){
                        dogFrame = 3;
                    }
                    scrollAmount = 0;
                    //犬の位置を更新
                    dogLayoutParams.setMargins(this.getResources().getDimensionPixelSize(R.dimen.dog_marginRight), this.getResources().getDimensionPixelSize(R.dimen.dog_marginTop), 0, 0);
                    this.dogImage.setLayoutParams(this.dogLayoutParams);
                }
            }
        }

        // Runs on every callback that is not skipped, even when no frame changed, so the views
        // always match direction and frame.
        dollImage.setImageBitmap(girlBitmaps[direction][girlFrame]);
        dogImage.setImageBitmap(dogBitmaps[direction][dogFrame]);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores the codes passed in and checks the base class's shared result code. When a child
		// screen left it at -1, this screen hands off to the screen-change activity, closes, and
		// resets the code to 0.
		if (getResultCode() == -1) {
			Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
			intent.putExtra("className", getComponentName().getClassName());
			startActivity(intent);
			finish();
			setResultCode(0);
		}
	}

	@Override
	public void onClick(View view)
	{
		// Street entrances and the dialog's shop buttons map to the same shop ids 1 to 5, because
		// the dialog's buttons also use this listener.
		switch (view.getId())
		{
		default:
			return;
		case R.id.closeButton:
			playSound(MusicApplication.soundSwitch);
			shopListDialog.dismiss();
			return;
		case R.id.listBtn:
			playSound(MusicApplication.soundSwitch);
			shopListDialog.show();
			return;
		case R.id.entrance1:
			openShop(1);
			return;
		case R.id.entrance2:
			openShop(2);
			return;
		case R.id.entrance3:
			openShop(3);
			return;
		case R.id.entrance4:
			openShop(4);
			return;
		case R.id.entrance5:
			openShop(5);
			return;
		case R.id.shopButton1:
			openShop(1);
			return;
		case R.id.shopButton2:
			openShop(2);
			return;
		case R.id.shopButton3:
			openShop(3);
			return;
		case R.id.shopButton4:
			openShop(4);
			return;
		case R.id.shopButton5:
			openShop(5);
			return;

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
        setContentView(R.layout.street);
        scrollView = (CustomScrollView)findViewById(R.id.scroll_view);
        //イベント発動時のリスナーの登録
        scrollView.setScrollViewListener(this);

        // View ids follow backgroundStreet1 to 13, and drawable names follow street01 to street13,
        // zero-padded to two digits. The loop exits once index reaches the array length.
        backgroundImages = new ImageView[13];
        backgroundResIds = new int[13];
        int index = 0;
        do
        {
            if (index >= backgroundImages.length)
            {
                break;
            }
            int viewId = getResources().getIdentifier("backgroundStreet" + String.valueOf(index + 1), "id", getPackageName());
            backgroundImages[index] = (ImageView)findViewById(viewId);
            int drawableId = getResources().getIdentifier("street" + String.format("%1$02d", index + 1), "drawable", getPackageName());
            // Only the resource id is kept here; onWindowFocusChanged sets the actual images.
            backgroundResIds[index] = drawableId;
            index++;
        } while (true);
        dollImage = (ImageView)findViewById(R.id.iv_doll);
        dogImage = (ImageView)findViewById(R.id.iv_dog);

        changeImageMovement = getResources().getDimensionPixelSize(R.dimen.CHANGE_IMAGE_MOVEMENT);


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;


        girlBitmaps[0][0] = BitmapFactory.decodeResource(getResources(), getShopStreetDrawableId("_01"), options);
        girlBitmaps[0][1] = BitmapFactory.decodeResource(getResources(), getShopStreetDrawableId("_02"), options);
        girlBitmaps[0][2] = BitmapFactory.decodeResource(getResources(), getShopStreetDrawableId("_03"), options);
        girlBitmaps[0][3] = BitmapFactory.decodeResource(getResources(), getShopStreetDrawableId("_04"), options);
        // 左右反転した画像を作成
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors horizontally; createBitmap with this matrix fills row 1 with
        // the left-facing frames.
        matrix.setScale(-1F, 1.0F);
        for (int frame = 0; frame < 4; frame++)
        {
            girlBitmaps[1][frame] = Bitmap.createBitmap(girlBitmaps[0][frame], 0, 0, girlBitmaps[0][frame].getWidth(), girlBitmaps[0][frame].getHeight(), matrix, true);
        }
        // The dog frames are fixed drawables, unlike the girl frames, which depend on the girl id.
        dogBitmaps[0][0] = BitmapFactory.decodeResource(getResources(), R.drawable.dog01_01, options);
        dogBitmaps[0][1] = BitmapFactory.decodeResource(getResources(), R.drawable.dog01_02, options);
        dogBitmaps[0][2] = BitmapFactory.decodeResource(getResources(), R.drawable.dog01_03, options);
        dogBitmaps[0][3] = BitmapFactory.decodeResource(getResources(), R.drawable.dog01_04, options);
        for (int frame = 0; frame < 4; frame++)
        {
            dogBitmaps[1][frame] = Bitmap.createBitmap(dogBitmaps[0][frame], 0, 0, dogBitmaps[0][frame].getWidth(), dogBitmaps[0][frame].getHeight(), matrix, true);
        }

		// Starts on frame 0 of the right-facing row, matching the initial direction and frame
		// values.
		dollImage.setImageBitmap(girlBitmaps[0][0]);
		dogImage.setImageBitmap(dogBitmaps[0][0]);
		entranceButton1 = (Button)findViewById(R.id.entrance1);
		entranceButton1.setOnClickListener(this);
		entranceButton2 = (Button)findViewById(R.id.entrance2);
		entranceButton2.setOnClickListener(this);
		entranceButton3 = (Button)findViewById(R.id.entrance3);
		entranceButton3.setOnClickListener(this);
		entranceButton4 = (Button)findViewById(R.id.entrance4);
		entranceButton4.setOnClickListener(this);
		entranceButton5 = (Button)findViewById(R.id.entrance5);
		entranceButton5.setOnClickListener(this);
		ragazzaButton = (Button)findViewById(R.id.entrance_ragazza3);
		ragazzaButton.setOnClickListener(new android.view.View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.ragazza13");
				// Opens the URI in whatever app handles ACTION_VIEW for it; no sound plays and
				// this screen stays open.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		maryangeButton = (Button)findViewById(R.id.entrance_maryange);
		maryangeButton.setOnClickListener(new android.view.View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.maryange");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		backButton = (Button)findViewById(R.id.backBtn);
		backButton.setOnClickListener(new android.view.View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				playSound(MusicApplication.soundSwitch);
				// Disabled on the first press, so repeated taps cannot launch the screen-change
				// activity twice before finish takes effect.
				view.setEnabled(false);
				Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
				intent.putExtra("className", getComponentName().getClassName());
				startActivity(intent);
				finish();
			}
		});
		// The dialog's buttons are wired to this activity's onClick, which is why that method
		// handles the closeButton and shopButton ids.
		shopListDialog = new ShopListDialog(this);
		shopListDialog.findViewById(R.id.shopButton1).setOnClickListener(this);
		shopListDialog.findViewById(R.id.shopButton2).setOnClickListener(this);
		shopListDialog.findViewById(R.id.shopButton3).setOnClickListener(this);
		shopListDialog.findViewById(R.id.shopButton4).setOnClickListener(this);
		shopListDialog.findViewById(R.id.shopButton5).setOnClickListener(this);
		shopListDialog.findViewById(R.id.closeButton).setOnClickListener(this);

		listButton = (Button)findViewById(R.id.listBtn);
		listButton.setOnClickListener(this);

		int count = dbHelper.getUnboughtItemCount();
		setPurchasedCount(count);
		pointButton = (Button)findViewById(R.id.pointBtn);
		pointButton.setOnClickListener(new android.view.View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				playSound(MusicApplication.soundSwitch);
				openPurchasePoint();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back behaves like the back button: it starts the screen-change activity with this class
		// name and finishes. The key is still passed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
			intent.putExtra("className", getComponentName().getClassName());
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Clears any pending skip and asks the next focus change to reload the backgrounds. The
		// point button is disabled while the lock setting is on.
		skipNextScroll = false;
		needsReload = true;
		pointButton.setEnabled(!isLockEnabled());
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		skipNextScroll = true;
		releaseBackgrounds();
		// Undoes the setVisible(false) from openShop, so the window shows again when this screen
		// returns.
		setVisible(true);
		scrollAmount = 0;
		// The scroll position is saved here because releaseBackgrounds empties the views and the
		// reload must scroll back.
		savedScrollX = scrollView.getScrollX();
		scrollView.getScrollY();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// hasFocus is not checked, so either gaining or losing focus can trigger the reload. The
		// first view's null drawable shows that releaseBackgrounds ran.
		if (needsReload && backgroundImages[0].getDrawable() == null)
		{
			for (int i = 0; i < backgroundImages.length; i++)
            {
                backgroundImages[i].setImageResource(backgroundResIds[i]);
            }

            // Built here, not in onCreate, because the view's width and height are 0 until it has
            // been laid out. Gravity centers the dog, and the scroll handler only changes its
            // margins.
            dogLayoutParams = new FrameLayout.LayoutParams(dogImage.getWidth(), dogImage.getHeight());
            dogLayoutParams.gravity = Gravity.CENTER;
            if (savedScrollX != 0)
            {
                // 保存したスクロール位置に戻す
                scrollView.post(new Runnable() {

                    @Override
                    public void run()
                    {
                        skipNextScroll = true;
                        scrollView.scrollTo(savedScrollX, savedScrollX);
                        savedScrollX = 0;
                        savedScrollY = 0;
                    }

                });
            }
            // Cleared so later focus changes do nothing until the next onStart.
            needsReload = false;
            return;
        }
    }

}
