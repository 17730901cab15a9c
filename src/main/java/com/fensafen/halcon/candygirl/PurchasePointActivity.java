/*
 * Sells five point packs through the billing library and credits them to the shop balance.
 * onCreate fills the point and price maps and builds the views with the buy buttons disabled. If a
 * network is available, it connects a BillingClient; once connected, queryProductDetails sets each
 * button's text from its product details and enables the buttons. A tap checks the 999999 balance
 * cap, re-queries that one product and launches the purchase flow. onPurchasesUpdated consumes
 * each returned purchase; after a successful consume, grantPoints credits the pack and the screen
 * shows the new balance.
 */
package com.fensafen.halcon.candygirl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.contacts.db.ShopDatabaseHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Select Points Screen
 */
public class PurchasePointActivity extends BaseActivity implements PurchasesUpdatedListener, View.OnClickListener {
	/**
	 * Gates the consume-success log line in onPurchasesUpdated; while false, nothing is logged.
	 */
	private static boolean debugLogging = false;

	private BillingClient billingClient;

	private Button buyButton1 = null;
	private Button buyButton2 = null;
	private Button buyButton3 = null;
	private Button buyButton4 = null;
	private Button buyButton5 = null;
	private ShopDatabaseHelper shopDb;
	private TextView nowPointText = null;
	/**
	 * Both maps are keyed by product id and filled in onCreate before initViews reads them for the
	 * labels; the point map also drives the cap check and the crediting.
	 */
	private HashMap<String, Integer> pointsByProductId = null;
	private HashMap<String, Integer> priceByProductId = null;
	private SignageDialog signageDialog;
	/**
	 * Created only after the billing connection finishes, so it is still null when the network
	 * check ends onCreate early.
	 */
	private ProgressDialog progressDialog = null;

	/**
	 * SKUの状況を取得する
	 */
	private void queryProductDetails() {
		progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Keeps every buy button disabled until prices arrive. They are re-enabled, and the dialog
        // dismissed, only when the response code is 0, the library's OK.
        setPurchaseInProcess(true);

		List<String> skuList = new ArrayList<>();
		skuList.add("candygirl_store20140901001");
		skuList.add("candygirl_store20140901002");
		skuList.add("candygirl_store20140901003");
		skuList.add("candygirl_store20140901004");
		skuList.add("candygirl_store20140901005");
		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList);
		params.setType("inapp");

		billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener(){
			@Override
			public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> productDetailsList) {
				if(billingResult.getResponseCode() == 0) {
					// Each result is matched by product id to its button, whose text becomes a
					// string taken from the details object; ids matching no button are ignored.
					for(SkuDetails productDetails : productDetailsList) {
						if(productDetails != null) {
							if("candygirl_store20140901001".equals(productDetails.b())) {
								buyButton1.setText(productDetails.a());
							} else if("candygirl_store20140901002".equals(productDetails.b())) {
								buyButton2.setText(productDetails.a());
							} else if("candygirl_store20140901003".equals(productDetails.b())) {
								buyButton3.setText(productDetails.a());
							} else if("candygirl_store20140901004".equals(productDetails.b())) {
								buyButton4.setText(productDetails.a());
							} else if("candygirl_store20140901005".equals(productDetails.b())) {
								buyButton5.setText(productDetails.a());
							}
						}
					}

					progressDialog.dismiss();
					setPurchaseInProcess(false);
				}
			}
		});
	}

	/**
	 * Initialization of components
	 */
	public void initViews() {
		Button returnExplainBtn;
		Button signageButton;
		shopDb = new ShopDatabaseHelper(getApplicationContext(), "personal_contacts", null, 4);
		NumberFormat numberFormat = NumberFormat.getNumberInstance();

		returnExplainBtn = (Button)findViewById(R.id.returnExplainBtn);
		returnExplainBtn.setOnClickListener(this);

		buyButton1 = (Button)findViewById(R.id.buyButton1);
		buyButton1.setOnClickListener(this);
		// Buy buttons start disabled until queryProductDetails succeeds. The tag carries the
		// product id that onClick reads back. The label shows points and price formatted for the
		// locale, e.g. 1000 as 1,000 in an English locale.
		buyButton1.setEnabled(false);
		buyButton1.setTag("candygirl_store20140901001");
		((TextView)findViewById(R.id.buyLabel1)).setText(getString(R.string.label_point,
			numberFormat.format(pointsByProductId.get("candygirl_store20140901001")),
				numberFormat.format(priceByProductId.get("candygirl_store20140901001"))));

		buyButton2 = (Button)findViewById(R.id.buyButton2);
		buyButton2.setOnClickListener(this);
		buyButton2.setEnabled(false);
		buyButton2.setTag("candygirl_store20140901002");
		((TextView)findViewById(R.id.buyLabel2)).setText(getString(R.string.label_point,
			numberFormat.format(pointsByProductId.get("candygirl_store20140901002")),
			numberFormat.format(priceByProductId.get("candygirl_store20140901002"))));

		buyButton3 = (Button)findViewById(R.id.buyButton3);
		buyButton3.setOnClickListener(this);
		buyButton3.setEnabled(false);
		buyButton3.setTag("candygirl_store20140901003");
		((TextView)findViewById(R.id.buyLabel3)).setText(getString(R.string.label_point,
			numberFormat.format(pointsByProductId.get("candygirl_store20140901003")),
			numberFormat.format(priceByProductId.get("candygirl_store20140901003"))));

		buyButton4 = (Button)findViewById(R.id.buyButton4);
		buyButton4.setOnClickListener(this);
		buyButton4.setEnabled(false);
		buyButton4.setTag("candygirl_store20140901004");
		((TextView)findViewById(R.id.buyLabel4)).setText(getString(R.string.label_point,
			numberFormat.format(pointsByProductId.get("candygirl_store20140901004")),
			numberFormat.format(priceByProductId.get("candygirl_store20140901004"))));

		buyButton5 = (Button)findViewById(R.id.buyButton5);
		buyButton5.setOnClickListener(this);
		buyButton5.setEnabled(false);
		buyButton5.setTag("candygirl_store20140901005");
		((TextView)findViewById(R.id.buyLabel5)).setText(getString(R.string.label_point,
			numberFormat.format(pointsByProductId.get("candygirl_store20140901005")),
			numberFormat.format(priceByProductId.get("candygirl_store20140901005"))));

		signageButton = (Button)findViewById(R.id.signageButton);
		signageButton.setOnClickListener(this);

		nowPointText = (TextView)findViewById(R.id.now_point);
		// %6d pads the balance to a width of six, matching the 999999 cap checked in onClick.
		nowPointText.setText(String.format("%6d", shopDb.getShopPoint()));
		((TextView)findViewById(R.id.status)).setText("");

		// SignageDialog
		signageDialog = new SignageDialog(this);
		// The dialog's close button routes back into onClick, whose closeButton case dismisses it.
		signageDialog.findViewById(R.id.closeButton).setOnClickListener(this);
	}

	/**
	 * ボタンのクリック処理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.returnExplainBtn:
			{
				// Return to the original screen
				playSound(MusicApplication.soundCancel);
				finish();
				break;
			}
			case R.id.buyButton1:
			case R.id.buyButton2:
			case R.id.buyButton3:
			case R.id.buyButton4:
			case R.id.buyButton5:
			{
				// Purchasing product ID
				String productId = (String)v.getTag();
				// Purchase Points
				int buyPoint = pointsByProductId.get(productId);
				int currentPoint = shopDb.getShopPoint();

				// Refuses a pack that would push the balance past 999999: 999500 held plus a 600
				// pack gives 1000100, so the warning shows and no billing request is made.
				if (currentPoint + buyPoint > 999999) {
					playSound(MusicApplication.soundWarning);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(R.string.limit_points);
					builder.setPositiveButton(R.string.ok, null);
					builder.show();
					break;
				}

				// Effects for the purchase of music
				playSound(MusicApplication.soundSelect);

				// Game Point To buy
				List<String> skuList = new ArrayList<>();
				skuList.add(productId);
				SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
				params.setSkusList(skuList);
				params.setType("inapp");

				// Details are requested again for this one id. On OK, the single returned entry
				// feeds launchBillingFlow, whose outcome arrives in onPurchasesUpdated; any other
				// code shows a toast with the debug message.
				billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener(){
					@Override
					public void onSkuDetailsResponse(BillingResult productDetailsResult, List<SkuDetails> productDetailsList) {
						if(productDetailsResult.getResponseCode() == 0) {
							BillingFlowParams.Builder products = BillingFlowParams.newBuilder();
							products.setSkuDetails(productDetailsList.get(0));
							BillingFlowParams purchaseParams = products.build();
							billingClient.launchBillingFlow(PurchasePointActivity.this, purchaseParams);
						} else {
							Toast.makeText(PurchasePointActivity.this, "Error purchasing: " + productDetailsResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
						}
					}
				});
				break;
			}
			case R.id.signageButton: {

				// Music play
				playSound(MusicApplication.soundSelect);

				// Signage dialog open
				signageDialog.show();

				break;
			}
			case R.id.closeButton: {

				signageDialog.dismiss();

				break;
			}
		}
	}

	/**
	 * 画面の起動処理
	 * @param savedInstanceState 画面の状態を戻すためのパラメータ
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pointsByProductId = new HashMap<>();
		priceByProductId = new HashMap<>();

		// Prices only feed the labels; the point amount is what grantPoints credits, e.g. the
		// third pack adds 350.
		priceByProductId.put("candygirl_store20140901001", 0);
		pointsByProductId.put("candygirl_store20140901001", 100);
		priceByProductId.put("candygirl_store20140901002", 30);
		pointsByProductId.put("candygirl_store20140901002", 230);
		priceByProductId.put("candygirl_store20140901003", 50);
		pointsByProductId.put("candygirl_store20140901003", 350);
		priceByProductId.put("candygirl_store20140901004", 200);
		pointsByProductId.put("candygirl_store20140901004", 600);
		priceByProductId.put("candygirl_store20140901005", 300);
		pointsByProductId.put("candygirl_store20140901005", 1000);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Display the screen
		setContentView(R.layout.purchase_point);

		// Initialization of components
		initViews();

		// Network connection check
		if (!isNetworkAvailable()) {
			// Product of information can not be obtained because the network does not connect
			AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
			dlgBuilder.setMessage(R.string.networkwarningInfo);
			dlgBuilder.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							finish();
						}
					}
			);
			dlgBuilder.show();
			return;
		}

		BillingClient.Builder builder = BillingClient.newBuilder(this);
		builder.enablePendingPurchases();
		// Registering this activity as the listener routes every finished purchase flow to
		// onPurchasesUpdated.
		builder.setListener(this);
		billingClient = builder.build();
		billingClient.startConnection(new BillingClientStateListener(){
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				// Called whatever the setup result is; queryProductDetails enables the buttons
				// only if its own query returns OK.
				queryProductDetails();
			}
			@Override
			public void onBillingServiceDisconnected() { }
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The billing client is not created when the network is unavailable
		if (billingClient != null) {
			billingClient.endConnection();
		}

		// signageDialog exists on every path, because initViews runs before the network check can
		// return.
		signageDialog.unregisterCloseReceiver();
	}

	/**
	 * 画面の開始処理
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 画面の一時停止処理
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Enable/disable buy buttons while client async pending purchase request
	 */
	private void setPurchaseInProcess(boolean inProcess) {
		// All five buttons are toggled together; onPurchasesUpdated re-enables them after every
		// purchase callback.
		buyButton1.setEnabled(!inProcess);
		buyButton2.setEnabled(!inProcess);
		buyButton3.setEnabled(!inProcess);
		buyButton4.setEnabled(!inProcess);
		buyButton5.setEnabled(!inProcess);
	}

	/**
	 * synchronized makes credits from several consume callbacks on this activity run one at a
	 * time, each through a new helper. The amount comes from the point map, keyed by a value read
	 * from the purchase.
	 */
	private synchronized void grantPoints(final Purchase purchase) {

		new ShopDatabaseHelper(getApplicationContext()).addShopPoints(pointsByProductId.get(purchase.e()), purchase.a());
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, final List<Purchase> purchases) {
		// Each purchase is consumed before its points are granted, so points are added only after
		// consumption succeeds; a failed consume shows a toast and grants nothing.
		if(billingResult.getResponseCode() == 0 && purchases != null) {
			for(final Purchase purchase : purchases) {
				String purchaseToken = purchase.c();
				ConsumeParams.Builder consumeParams= ConsumeParams.newBuilder();
				consumeParams.setPurchaseToken(purchaseToken);
				ConsumeParams consumeParamsEot = consumeParams.build();
				billingClient.consumeAsync(consumeParamsEot, (billingResultEot, purchaseToken1) -> {
					if(billingResultEot.getResponseCode() == 0) {
						if (debugLogging) Log.d("MaryAngeII", "Consumption successful. Provisioning." + purchase.e());
						grantPoints(purchase);
						playSound(MusicApplication.soundPurchased);
						NumberFormat numberFormat = NumberFormat.getNumberInstance();
						// The balance is read back from the database after the credit and shown
						// with locale grouping, unlike the %6d format used in initViews.
						nowPointText.setText(numberFormat.format(shopDb.getShopPoint()));
						Toast toast = Toast.makeText(PurchasePointActivity.this,
								getString(R.string.purchased_points,numberFormat.format(pointsByProductId.get(purchase.e()))),
								Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					} else {
						Toast.makeText(PurchasePointActivity.this, "Error purchasing: " + billingResultEot.getDebugMessage(), Toast.LENGTH_SHORT).show();
					}
				});
			}
		} else {
			Toast.makeText(PurchasePointActivity.this, "Error purchasing: " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
		}
		// Runs as soon as the consume requests are sent, without waiting for their callbacks, so
		// the buttons come back while a credit may still be pending.
		if(progressDialog.isShowing()) progressDialog.dismiss();
		setPurchaseInProcess(false);
	}
}
