/*
 * Shows one shop item with its point cost and the player's balance, and buys the item with points.
 * onCreate reads the item and its type from the intent, caches the cost and balance, and wires the
 * buttons. onClick re-reads the balance. It then either refuses with a dialog that can lead to the
 * point screen, or calls purchaseItem. purchaseItem flags the item bought and deducts the cost in
 * one transaction, then updates the purchasable count and the point view. The result code stays 1
 * unless the player leaves through outOfShop.
 */
package com.fensafen.halcon.candygirl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contacts.db.ShopDatabaseHelper;
import app.item.ShopItem;

import com.fensafen.halcon.candygirl.widget.PointView;

import e.a.a.a.a.f_2;

/**
 * Item purchase screen
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener{
	ShopItem selectedItem = null;			// Item 
	/**
	 * 99 marks a set product, whose purchase flags both the set row and every item row sharing its
	 * setitem_id; the value is -1 when the intent carries no type.
	 */
	int itemType = -1;							// Item type
	PointView pointView;
	Button outOfShopButton = null;
	Button pointButton = null;
	Button purchaseButton = null;
	Button backButton = null;
	ImageView buyItemImage = null;
	TextView needPointsText = null;
	TextView havePointsText = null;
	int currentPoints = 0;			// Current points
	int requiredPoints = 0;		// Points required for the purchase
	ShopDatabaseHelper shopDb;
	LinearLayout buyItemLayout;
	ImageView shopImage = null;
	
	/**
	 * Open the point purchase screen
	 */
	private void openPointScreen() {
		// Point list display
		openPurchasePoint();
	}
	
	/**
	 * Purchase the item -> Buy=true
	 */
	private void purchaseItem() {
		// DB write
		SQLiteDatabase wdb = shopDb.getWritableDatabase();
		// All updates run in one transaction. If any execSQL throws, setTransactionSuccessful is
		// skipped, endTransaction rolls back the item flags and the point deduction together, and
		// the method returns without refreshing the display.
		try {
			wdb.beginTransaction();
			if (itemType == 99) {
				// Set Product
				wdb.execSQL("Update setitem_data Set  buy_flag=1, buy_date=datetime('now','localtime') WHERE setitem_id=" + selectedItem.getItemId());
				wdb.execSQL("Update item_data Set  buy_flag=1, buy_date=datetime('now','localtime') WHERE setitem_id=" + selectedItem.getItemId());
			} else {
				// Single Product 
				wdb.execSQL("Update item_data Set  buy_flag=1, buy_date=datetime('now','localtime') WHERE item_id=" + selectedItem.getItemId());
			}
			// Points reduce
			wdb.execSQL("Update shop_point_info Set  shop_point=" + (currentPoints - requiredPoints));

			wdb.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			return;
		} finally {
			wdb.endTransaction();
			wdb.close();
		}

		// Purchase enabled item display.
		int unboughtCount = shopDb.getUnboughtItemCount();
		setPurchasedCount(unboughtCount);
		if(unboughtCount == 0){
			pointButton.setVisibility(View.INVISIBLE);
		}
		
		// Refresh the point display
		pointView.refreshPoint();
	}

	/**
	 * On finish
	 */
	@Override
	public void finish() {
		super.finish(); 
	}	

	/**
	 * Click process
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {		
			case R.id.pointBtn:
			{
				playSound(MusicApplication.soundSelect);
				// Points display
				openPointScreen();
				
				break;
			}
			case R.id.purchase:
			{
				// Read again: points may have been bought on the point screen since onCreate
				currentPoints = shopDb.getShopPoint();
				// Purchase process
				if ((currentPoints - requiredPoints)< 0) { 
					// If points are insufficient  Not buy
					// Play music  If points are insufficient 
					playSound(MusicApplication.soundCancel);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(R.string.missingPoint);
					
					// Buttons depend on the key option
					if (!isLockEnabled()){
						builder.setNegativeButton(R.string.point_cancel, null);						
						
						builder.setPositiveButton(R.string.point_OK, new DialogInterface.OnClickListener() {
						
							@Override
							public void onClick(DialogInterface dialog, int which) {
								openPointScreen();
							}
						});
					} else{
						builder.setPositiveButton(R.string.ok, null);						
					}
					
					builder.show();
				} else {
					// Play music  If points are sufficient 
					playSound(MusicApplication.soundPurchaseDone);
					
					// Purchase process
					purchaseItem();
					
					// Hiding the buy button keeps the same item from being bought again on this
					// screen; the two message lines are reused for the result and for the balance
					// read back from the database.
					purchaseButton.setVisibility(View.INVISIBLE);
					backButton.setText(R.string.backStr);
					
					
					String purchasedString = getResources().getString(R.string.purchased);
					needPointsText.setText(purchasedString);
					
					purchasedString = String.format(getResources().getString(R.string.remainingPoints), shopDb.getShopPoint());
					havePointsText.setText(purchasedString);
				}
				break;
			}
			case R.id.outOfShop:
			{
				// Return to store (without buying)
				playSound(MusicApplication.soundSelect);
				// Replaces the default result code of 1 set in onCreate with -1 before closing.
				setResultCode(-1);
				finish();
				break;
			}
			case R.id.backBtn:
			{
				playSound(MusicApplication.soundCancel);	
				finish();
				break;
			}
			default:	
			{
				break;
			}
		}
	}

	/**
	 * Initialization operation
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shopDb = new ShopDatabaseHelper(getApplicationContext(), "personal_contacts", null, 4);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Intent intent = getIntent();

		// Item information to receive
		selectedItem = (ShopItem) intent.getSerializableExtra(EXTRA_IMAGE_ID);
		
		// Item type
		itemType = intent.getIntExtra(BaseActivity.EXTRA_TYPE_ID, -1);
		
		// Reads the screen information
    	DisplayMetrics metrics = new DisplayMetrics();
    	this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		setContentView(R.layout.purchase);
		
		// Ads
		f_2.b(this, "AD_PARAM_1", "AD_PARAM_2", "AD_SLOT_ID");
		f_2.b("AD_SLOT_ID");
		f_2.a(this, "AD_SLOT_ID", (FrameLayout) this.findViewById(R.id.layout_ad));

		int shopId = getShopId();
		// Builds a drawable name from the shop id and a fixed variant 2, e.g. shop 3 gives
		// "shop03_02"; getIdentifier returns 0 when no drawable has that name.
		int shopResId = getResources().getIdentifier(
				"shop" + String.format("%1$02d_%2$02d", shopId, 2), "drawable", getPackageName());

		// Shop image
		shopImage = (ImageView)findViewById(R.id.imageShop4);
		shopImage.setBackgroundResource(shopResId);
		shopImage.setOnClickListener(this);

		
		// Purchase target's item
		buyItemLayout = (LinearLayout)findViewById(R.id.ll_buyItem);
		buyItemImage = (ImageView)findViewById(R.id.buyItem);
		buyItemImage.setImageResource(selectedItem.getImageResId());
		
		// Return the store
		outOfShopButton = (Button)findViewById(R.id.outOfShop);
		outOfShopButton.setOnClickListener(this);
		
		// Point Button
		pointButton = (Button)findViewById(R.id.pointBtn);
		pointButton.setOnClickListener(this);
		
		// Purchase Button
		purchaseButton = (Button)findViewById(R.id.purchase);
		purchaseButton.setOnClickListener(this);
		
		// Return Button
		backButton = (Button)findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);

		// Points required for purchase
		needPointsText = (TextView)findViewById(R.id.tv_message1);
		// The inner format pads to six characters, so 230 becomes "   230". The assignment inside
		// the call also caches the cost in requiredPoints for onClick.
		String message = String.format(getResources().getString(R.string.needPoints),
				String.format("%1$6d", requiredPoints = selectedItem.getPoint()));
		needPointsText.setText(message);
		
		
		// Current points
		havePointsText = (TextView)findViewById(R.id.tv_message2);
		// As above, the balance is padded and also cached in currentPoints; onClick refreshes it
		// before buying.
		message = String.format(getResources().getString(R.string.havePoints), 
				String.format("%1$6d", currentPoints = shopDb.getShopPoint()));
		havePointsText.setText(message);
		
		// Point display
	    pointView = (PointView) findViewById(R.id.point_view);
	    
	    // 1 stays the result code for every exit except outOfShop, which sets -1.
	    setResultCode(1);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f_2.f();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f_2.e();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Checked on every start, so returning from another screen picks up a changed lock
		// setting.
		pointButton.setEnabled(!isLockEnabled());
	}
}
