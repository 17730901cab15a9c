/*
 * Runs the dress-up screen. It stacks a character image, a background and one overlay view per
 * clothing category, and the user changes them from per-category lists, either by tapping or by
 * long-pressing and dragging onto the figure, as isSimpleEnabled decides. Worn items can also be
 * dragged off the figure, and the outfit is saved to the contacts table or as a picture.
 * loadItemData fills static arrays from the bought rows of item_data, and these arrays back every
 * list and overlay, so it must run before the views and adapters are built; onResume runs it
 * again. Each clothing change made through a list or by dragging an item off pushes a snapshot
 * onto outfitHistory, and the back button undoes these one step at a time. A reminder thread and a
 * timer post to Handlers that swap character frames and hide the tip text, and a short thread
 * plays the closing frames before moving to the doll list.
 */
package com.fensafen.halcon.candygirl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.contacts.db.ShopDatabaseHelper;
import app.model.OutfitSnapshot;
import ad.sdk.core.api.client.AdHelper;

public class DressUpActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, View.OnTouchListener, AdapterView.OnItemClickListener{
	/**
	 * Half-screen placement of the figure and of every overlay, drag copy and composed picture.
	 * These defaults are replaced in onCreate by dimension resources, so the numbers here only
	 * matter before that runs.
	 */
	private static int girlWidth=311;
	private static int girlHeight=554;
	private static int girlX=0;
	private static int girlY=170;
	/**
	 * Full-screen figure placement, applied by toggleDisplayMode when displayMode switches to 0.
	 */
	private static int girlFullWidth=400; 
	private static int girlFullHeight=712;
	private static int girlFullX=32;
	private static int girlFullY=10;
	/**
	 * Background placement in half-screen mode, restored when toggleDisplayMode returns
	 * displayMode to 1.
	 */
	private static int bgHalfWidth=480;
	private static int bgHalfHeight=740;
	private static int bgHalfX=0;
	private static int bgHalfY=0;
	/**
	 * Background placement in full-screen mode; toggleDisplayMode also subtracts
	 * BG_Y_FULL_SCREEN_SUBSTRACT from bgFullY.
	 */
	private static int bgFullWidth=875;
	private static int bgFullHeight=1200;
	private static int bgFullX=-65;
	private static int bgFullY=-200;

	/**
	 * Read from the contact row by loadContact and written back by insertContact, saveTempContact
	 * and updateContact; nothing else here changes them. Being static, they keep their last values
	 * when a new instance of the activity starts.
	 */
	private static int buyItem01 = -1;
	private static int buyItem02 = -1;
	private static int buyItem03 = -1;
	private static int buyItem04 = -1;

	/**
	 * Drawable ids of the bought items per category, filled by loadItemData in item_number order.
	 * A position in these arrays is the bought index held by headIndex and the other worn-index
	 * fields. The plain arrays hold the figure-size overlay, the Small arrays the list thumbnails,
	 * and bagMediumIds the image used for a dragged bag.
	 */
	private static int[] headIds;
	private static int[] headSmallIds;
	private static int[] shirtIds;
	private static int[] shirtSmallIds;
	private static int[] pantsIds;
	private static int[] pantsSmallIds;
	private static int[] bagIds;
	private static int[] bagMediumIds;
	private static int[] bagSmallIds;
	private static int[] dressIds;
	private static int[] dressSmallIds;
	private static int[] jacketIds;
	private static int[] jacketSmallIds;
	private static int[] shoesIds;
	private static int[] shoesSmallIds;
	private static int[] underwearIds;
	private static int[] underwearSmallIds;

	/**
	 * backgroundIds and backgroundThumbIds must keep the same length and order, because one list
	 * position indexes both: the thumbnail in the list and drag copy, the full image in
	 * applyBackground.
	 */
	private static final int[] backgroundIds = { R.drawable.main_background001, R.drawable.main_background002,
												R.drawable.main_background003,R.drawable.main_background004,
												R.drawable.main_background005,R.drawable.main_background006,
												R.drawable.main_background007,R.drawable.main_background008,
												R.drawable.main_background009,R.drawable.main_background010,
												R.drawable.main_background011,R.drawable.main_background012,
												R.drawable.main_background013,R.drawable.main_background014,
												R.drawable.main_background015
												};

	private static final int[] backgroundThumbIds = { R.drawable.main_background001s, R.drawable.main_background002s,
													R.drawable.main_background003s,R.drawable.main_background004s,
													R.drawable.main_background005s,R.drawable.main_background006s,
													R.drawable.main_background007s,R.drawable.main_background008s,
													R.drawable.main_background009s,R.drawable.main_background010s,
													R.drawable.main_background011s,R.drawable.main_background012s,
													R.drawable.main_background013s,R.drawable.main_background014s,
													R.drawable.main_background015s
													};

	/**
	 * girlImageIds, girlFullImageIds and girlThumbIds list the ten characters in one order.
	 * characterIndex 0 to 9 indexes all three and matches the charNN names set in refreshGirlImage
	 * and applyCharacter; for example, index 2 goes with "char03_01".
	 */
	private static final int[] girlImageIds = { R.drawable.char01_01, R.drawable.char02_01, R.drawable.char03_01,
												R.drawable.char04_01, R.drawable.char05_01,R.drawable.char06_01,
												R.drawable.char07_01, R.drawable.char08_01,R.drawable.char09_01,
												R.drawable.char10_01
												};
	
	private static final int[] girlFullImageIds = {R.drawable.char0102_01,R.drawable.char0202_01,R.drawable.char0302_01,
												R.drawable.char0402_01,R.drawable.char0502_01,R.drawable.char0602_01,
												R.drawable.char0702_01,R.drawable.char0802_01,R.drawable.char0902_01,
												R.drawable.char1002_01
												};

	private static final int[] girlThumbIds = {R.drawable.char01s, R.drawable.char02s, R.drawable.char03s, R.drawable.char04s, R.drawable.char05s,
											R.drawable.char06s, R.drawable.char07s, R.drawable.char08s, R.drawable.char09s, R.drawable.char10s,
											};

	private boolean dragging = false;
	@SuppressWarnings("unused")
	private Handler touched = new Handler();
	private Runnable up = new Runnable() {
		public void run() {
			dragging = false;
		}
	};
	/**
	 * Set by onItemLongClick once an item is picked from a list, and cleared at the next ACTION_UP
	 * in onTouch; while it is set, ACTION_MOVE moves the drag copy.
	 */
	private boolean dragActive = false;
	/**
	 * Where the last ACTION_DOWN on a list landed; onItemLongClick places the drag copy relative
	 * to this point, because the long press itself carries no coordinates.
	 */
	private int touchStartX = 0;
	private int touchStartY = 0;
	private ImageView backgroundView = null;
	private ImageView girlView = null;
	private ImageView backView = null;
	private ImageView bgChangeView = null;
	private ImageView allDisplayView = null;
	private ImageView charChangeView = null;
	private TextView tipText = null;
	private LinearLayout webRemindLayout;
	/**
	 * Static, so onPause, onStop, finish and the shop button can stop whichever thread onResume
	 * started most recently.
	 */
	private static ReminderThread reminderThread = null;
	/**
	 * remindTask posts a hide message only while this is true.
	 */
	private static boolean remindEnabled = false;
	private Timer remindTimer;
	/**
	 * 1 is half-screen with the lists, icons and buttons; 0 is full-screen with them hidden.
	 * Dragging worn items off the figure works only in mode 1.
	 */
	private int displayMode = 1;
	/**
	 * The background value written to the contacts row; applyBackground keeps it equal to
	 * backgroundIndex.
	 */
	private int backgroundId = 0;
	private String peopleName= "";
	/**
	 * Stored in the character column. loadContact turns its fifth and sixth characters back into
	 * characterIndex, so the "charNN_01" shape must be kept.
	 */
	private String characterName="char01_01";
	/**
	 * The contact row _id as text, taken from the "ID" extra when the intent is not marked new,
	 * and emptied in onCreate when that extra was missing.
	 */
	private String contactId;
	/**
	 * Index 0 holds the base snapshot added in onCreate, or the loaded outfit from initOutfit;
	 * undoLastOutfit never removes it.
	 */
	private List<OutfitSnapshot> outfitHistory = new ArrayList<OutfitSnapshot>();
	private int lastOutfitIndex;
	/**
	 * The finger's offset from the overlay's top-left corner at ACTION_DOWN. It keeps the drag
	 * copy under the same point of the item as the finger moves, instead of snapping its corner to
	 * the finger.
	 */
	private int dragOffsetX;
	private int dragOffsetY;
	/**
	 * 0 when no worn item is being dragged off; otherwise the item_data category (1 head to 7
	 * shoes) of the item lifted at ACTION_DOWN on the background.
	 */
	private int dragCategory = 0;

	private ImageView delView = null;
	private ImageView item01IconView = null;
	private ImageView item02IconView = null;
	private ImageView item03IconView = null;
	private ImageView item04IconView = null;
	private ImageView item05IconView = null;
	private ImageView item06IconView = null;
	private ImageView item07IconView = null;
	private ImageView item08IconView = null;
	private ListView headList = null;
	private ListView shirtList = null;
	private ListView pantsList = null;
	private ListView bagList = null;
	private ListView dressList = null;
	private ListView jacketList = null;
	private ListView shoesList = null;
	private ListView underwearList = null;
	private ListView backgroundList = null;
	private ListView roleList = null;
	private ItemListAdapter headAdapter;
	private ItemListAdapter shirtAdapter;
	private ItemListAdapter pantsAdapter;
	private ItemListAdapter bagAdapter;
	private ItemListAdapter dressAdapter;
	private ItemListAdapter jacketAdapter;
	private ItemListAdapter shoesAdapter;
	private ItemListAdapter underwearAdapter;
	private BackgroundListAdapter backgroundAdapter;
	private RoleListAdapter roleAdapter;
	/**
	 * One overlay per category, stacked over girlView with the same layout params, so every
	 * overlay image is drawn at the figure's size and position.
	 */
	private ImageView headOverlayView = null;
	private ImageView shirtOverlayView = null;
	private ImageView pantsOverlayView = null;
	private ImageView bagOverlayView = null;
	private ImageView dressOverlayView = null;
	private ImageView jacketOverlayView = null;
	private ImageView shoesOverlayView = null;
	private ImageView underwearOverlayView = null;
	private ImageView backgroundOverlayView = null;
	/**
	 * The floating copy that follows the finger during both kinds of drag; it is hidden by giving
	 * it a 0 by 0 layout at position 0,0.
	 */
	private ImageView dragImageView = null;
	EditText 	nameEditText;
	private LinearLayout recordLayout = null;
	private LinearLayout nameLayout = null;
	private Button recordButton = null;
	private Button explainButton = null;
	private Button shoppingButton = null;
	private Button listSaveButton = null;
	private Button pictureSaveButton =null;
	private LinearLayout webNameLayout = null;
	private ImageView delButton2 = null;
	private String userId = "";
	private String passWord= "";
	private String contactNumber="";
	/**
	 * Worn items as bought indexes into the matching arrays, with -1 meaning none. They are
	 * static, so onCreate resets them. Underwear, background and character start at 0, which means
	 * the first bought underwear is worn from the start.
	 */
	private static int headIndex=-1;
	private static int shirtIndex=-1;
	private static int pantsIndex=-1;
	private static int bagIndex=-1;
	private static int dressIndex=-1;
	private static int jacketIndex=-1;
	private static int shoesIndex=-1;
	private static int underwearIndex=0;
	private static int backgroundIndex=0;
	private static int characterIndex=0;
	/**
	 * The item picked in a list or in a long press, held until an apply method copies it into the
	 * matching worn index; the apply methods read only these pending values.
	 */
	private int pendingHeadIndex = -1;
	private int pendingShirtIndex = -1;
	private int pendingPantsIndex = -1;
	private int pendingBagIndex = -1;
	private int pendingDressIndex = -1;
	private int pendingJacketIndex = -1;
	private int pendingShoesIndex = -1;
	private int pendingUnderwearIndex = 0;
	private int pendingBackgroundIndex = 0;
	private int pendingCharacterIndex = 0;
	/**
	 * Ids of the web-related dialogs built in onCreateDialog, beyond the numbered ids 1 to 6.
	 */
	private int webSendDialogId = 8;
	private int webSendErrorDialogId = 9;
	private int webIdErrorDialogId = 10;
	private int webIdOkDialogId = 11;
	private int webIdOkLoginDialogId = 12;
	private int webSendLoginDialogId = 13;
	private ShopDatabaseHelper dbHelper;

	/**
	 * Runs on the main thread for messages from ReminderThread and NavigateThread. 0, 1 and 2 show
	 * frame _03, _01 or _02 of the current character at half-screen size; 3 moves to
	 * DollListActivity; 4 hides the save panel.
	 */
	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Frame _03, sent first by NavigateThread when a list save starts.
				case 0:
					switch (characterIndex) {
						case 0:
							girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char01_03,
		    						girlWidth, girlHeight));
		    				break;
						case 1:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char02_03,
		    						girlWidth, girlHeight));
  		    			break;
						case 2:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char03_03,
		    						girlWidth, girlHeight));
  		    			break;
						case 3:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char04_03,
		    						girlWidth, girlHeight));
  		    			break;
						case 4:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char05_03,
		    						girlWidth, girlHeight));
		    			break;
						case 5:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char06_03,
		    						girlWidth, girlHeight));
		    			break;
						case 6:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char07_03,
		    						girlWidth, girlHeight));
		    			break;
						case 7:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char08_03,
		    						girlWidth, girlHeight));
		    			break;
						case 8:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char09_03,
		    						girlWidth, girlHeight));
		    			break;
						case 9:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char10_03,
		    						girlWidth, girlHeight));
		    			break;
					}
					break;
				// Frame _01 is the standard pose, the same one refreshGirlImage loads. It is sent
				// 200 ms after message 2 by ReminderThread and near the end of NavigateThread.
				case 1:
                      switch (characterIndex) {
						case 0:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char01_01,
   		    						girlWidth, girlHeight));
  			              break;
						case 1:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char02_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 2:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char03_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 3:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char04_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 4:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char05_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 5:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char06_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 6:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char07_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 7:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char08_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 8:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char09_01,
   		    						girlWidth, girlHeight));
  			            break;
						case 9:
  				            girlView.setImageBitmap(loadScaledBitmap(
   		    						R.drawable.char10_01,
   		    						girlWidth, girlHeight));
  			            break;
		            }
		            break;
				// Frame _02, shown for about 200 ms by each reminder cycle.
				case 2:
					switch (characterIndex) {
					
						case 0:
							girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char01_02,
		    						girlWidth, girlHeight));
		    				break;
		    			case 1:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char02_02,
		    						girlWidth, girlHeight));
  		    			break;

	  					case 2:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char03_02,
		    						girlWidth, girlHeight));
  		    			break;

		    			case 3:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char04_02,
		    						girlWidth, girlHeight));
  		    			break;

		    			case 4:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char05_02,
		    						girlWidth, girlHeight));
		    			break;

		    			case 5:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char06_02,
		    						girlWidth, girlHeight));
		    			break;

		    			case 6:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char07_02,
		    						girlWidth, girlHeight));
		    			break;

		    			case 7:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char08_02,
		    						girlWidth, girlHeight));
		    			break;

		    			case 8:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char09_02,
		    						girlWidth, girlHeight));
		    			break;

		    			case 9:
		    				girlView.setImageBitmap(loadScaledBitmap(
		    						R.drawable.char10_02,
		    						girlWidth, girlHeight));
		    			break;
					}
					break;
				// finish also stops the reminder thread, so this screen leaves nothing posting
				// after the move to the doll list.
				case 3:
					Intent intent = new Intent(getApplicationContext(), DollListActivity.class);
					startActivity(intent);
					finish();
					break;
				case 4:
					recordLayout.setVisibility(View.INVISIBLE);
					nameLayout.setVisibility(View.INVISIBLE);
					break;
				
				 default:
		                break;
			}
			super.handleMessage(msg);
		}
		
	};

	/**
	 * Hides the tip on message 1, then drops any other queued message 1, so a burst of hide
	 * requests is handled once.
	 */
	private Handler tipHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				tipText.setVisibility(View.INVISIBLE);
			}
			removeMessages(1);
			super.handleMessage(msg);
		}

	};

	// Hides the tip text once after the reminder delay.
	private TimerTask remindTask = new TimerTask() {
		@Override
		public void run() {
			// Each arming produces one hide. onCreate and onRestart set the flag, and the first
			// timer tick that posts clears it, so later ticks do nothing.
			if (remindEnabled) {
				Message msg = new Message();
				msg.what = 1;
				tipHandler.sendMessage(msg);
				remindEnabled = false;
			}
		}
	};

	/**
	 * Polls every 200 ms. When at least 20000 ms have passed since the last cycle, it sends 2,
	 * waits 200 ms and sends 1, so the character briefly changes frame and then returns. The
	 * Handler is held through a WeakReference, so this thread alone does not keep it reachable.
	 */
	private static class ReminderThread extends Thread {

		int sleepMs = 200;
		/**
		 * Set to false from the main thread to end the loop; the thread notices within one sleep.
		 */
		public boolean running = true;
		private WeakReference<Handler> handlerRef;
		private long lastRemindTime;

		public ReminderThread(Handler handler) {
			handlerRef = new WeakReference<Handler>(handler);
		}

		public void run() {
			while (running) {
				Handler h = handlerRef.get();
				if (h != null) {
					// lastRemindTime starts at 0, so the first pass already counts as overdue: the
					// first frame swap happens as soon as the thread starts, and later ones at
					// least 20 s apart.
					if (System.currentTimeMillis() - lastRemindTime >= 20000) {
						lastRemindTime = System.currentTimeMillis();
						h.sendEmptyMessage(2);
						try {
							Thread.sleep(sleepMs);
						} catch (Exception e) {
							e.printStackTrace();
						}
						h.sendEmptyMessage(1);
					}
	
					try {
						Thread.sleep(sleepMs);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Drops any swap still queued so none is applied after the thread stops, but only while
			// this is still the current thread: a replaced thread leaves the queue to its successor.
			Handler h = handlerRef.get();
			if (h != null && reminderThread == this) {
				h.removeMessages(1);
				h.removeMessages(2);
			}
			handlerRef.clear();
			handlerRef = null;
		}

	}
    /**
     * Records the current clothing as item_data positions, not bought indexes: queryItemIndex maps
     * each one, and -1 passes through unchanged. undoLastOutfit maps them back with
     * queryBoughtItemIndex. Background and character are not recorded, so undo does not revert
     * them.
     */
    private void pushOutfit () {	
    	OutfitSnapshot snapshot = new OutfitSnapshot();
    	snapshot.setHeadIndex(queryItemIndex(1 , headIndex));
    	snapshot.setShirtIndex(queryItemIndex(2 , shirtIndex));
    	snapshot.setPantsIndex(queryItemIndex(3 , pantsIndex));
    	snapshot.setBagIndex(queryItemIndex(4 , bagIndex));
    	snapshot.setDressIndex(queryItemIndex(5 , dressIndex));
    	snapshot.setJacketIndex(queryItemIndex(6 , jacketIndex));
    	snapshot.setShoesIndex(queryItemIndex(7 , shoesIndex));
    	snapshot.setUnderwearIndex(queryItemIndex(8 , underwearIndex));
		outfitHistory.add(snapshot);
		// Removing the gray filter makes the back button look active again, since at least one
		// step can now be undone.
		backView.getBackground().clearColorFilter();
	
    }
	
	/**
	 * Switches between the half-screen editing view and a full-screen view of the figure. The
	 * display metrics it reads are not used for the layout.
	 */
	private void toggleDisplayMode() {
		playSound(MusicApplication.soundIdle);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Going to full screen enlarges the background and figure, hides every control, and closes
		// any open list through hideAllLists.
		if (displayMode == 1) {
			allDisplayView.setBackgroundResource(R.drawable.reduce);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(bgFullWidth, bgFullHeight,
					bgFullX,
					bgFullY - this.getResources().getDimensionPixelSize(R.dimen.BG_Y_FULL_SCREEN_SUBSTRACT));
			backgroundView.setLayoutParams(lp);

			AbsoluteLayout.LayoutParams girllp = new AbsoluteLayout.LayoutParams(girlFullWidth, girlFullHeight,
					girlFullX, girlFullY);
			girlView.setLayoutParams(girllp);
			refreshGirlImage();

			// All overlays share the figure's new params object, so they stay aligned with
			// girlView.
			headOverlayView.setLayoutParams(girllp);
			shirtOverlayView.setLayoutParams(girllp);
			pantsOverlayView.setLayoutParams(girllp);
			bagOverlayView.setLayoutParams(girllp);
			dressOverlayView.setLayoutParams(girllp);
			jacketOverlayView.setLayoutParams(girllp);
			shoesOverlayView.setLayoutParams(girllp);
			underwearOverlayView.setLayoutParams(girllp);
			backgroundOverlayView.setLayoutParams(girllp);

			displayMode = 0;
			
			charChangeView.setVisibility(View.INVISIBLE);
			bgChangeView.setVisibility(View.INVISIBLE);
			backView.setVisibility(View.INVISIBLE);
			
			item01IconView.setVisibility(View.INVISIBLE);
			item02IconView.setVisibility(View.INVISIBLE);
			item03IconView.setVisibility(View.INVISIBLE);
			item04IconView.setVisibility(View.INVISIBLE);
			item05IconView.setVisibility(View.INVISIBLE);
			item06IconView.setVisibility(View.INVISIBLE);
			item07IconView.setVisibility(View.INVISIBLE);
			item08IconView.setVisibility(View.INVISIBLE);
			
			shoppingButton.setVisibility(View.INVISIBLE);

			// hideAllLists also detaches the list adapters, so reopening a list must set its
			// adapter again, as the icon handlers do.
			hideAllLists();

		} else if (displayMode == 0) {
			allDisplayView.setBackgroundResource(R.drawable.expand);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(bgHalfWidth, bgHalfHeight, bgHalfX,
					bgHalfY);
			backgroundView.setLayoutParams(lp);

			AbsoluteLayout.LayoutParams girllp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, girlX, girlY);
			girlView.setLayoutParams(girllp);
			refreshGirlImage();
			headOverlayView.setLayoutParams(girllp);
			shirtOverlayView.setLayoutParams(girllp);
			pantsOverlayView.setLayoutParams(girllp);
			bagOverlayView.setLayoutParams(girllp);
			dressOverlayView.setLayoutParams(girllp);
			jacketOverlayView.setLayoutParams(girllp);
			shoesOverlayView.setLayoutParams(girllp);
			underwearOverlayView.setLayoutParams(girllp);
			backgroundOverlayView.setLayoutParams(girllp);

			displayMode = 1;
			
			charChangeView.setVisibility(View.VISIBLE);
			bgChangeView.setVisibility(View.VISIBLE);
			backView.setVisibility(View.VISIBLE);
			
			item01IconView.setVisibility(View.VISIBLE);
			item02IconView.setVisibility(View.VISIBLE);
			item03IconView.setVisibility(View.VISIBLE);
			item04IconView.setVisibility(View.VISIBLE);
			item05IconView.setVisibility(View.VISIBLE);
			item06IconView.setVisibility(View.VISIBLE);
			item07IconView.setVisibility(View.VISIBLE);
			item08IconView.setVisibility(View.VISIBLE);
			
			shoppingButton.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Steps outfitHistory back by one snapshot and rebuilds every clothing overlay from the
	 * snapshot now on top.
	 */
	private void undoLastOutfit() {
    	// With only the base snapshot left, the size is 1 and this index is 0, so there is nothing
    	// to undo: the button is dimmed and nothing else changes.
    	lastOutfitIndex = outfitHistory.size()-1;
		if(lastOutfitIndex == 0) {
			backView.getBackground().setColorFilter(new LightingColorFilter (Color.GRAY,0));
			backView.invalidate();
			return;
		}
		
		playSound(MusicApplication.soundIdle);
		
        // Example: with history [base, A, B] the index is 2; B is removed and A, at index 1, is
        // restored.
        outfitHistory.remove(lastOutfitIndex);
        lastOutfitIndex--;
        OutfitSnapshot snapshot = outfitHistory.get(lastOutfitIndex);
        	// For each category, -1 hides the overlay and clears the index; any other value is a
        	// catalog position that is mapped back to a bought index before its image is loaded.
        	if (snapshot.getHeadIndex()!=-1){
        		headIndex = queryBoughtItemIndex(1,snapshot.getHeadIndex());
        		recycleImage(headOverlayView);
        		headOverlayView.setImageBitmap(loadScaledBitmap(headIds[headIndex],girlWidth, girlHeight));
        		headOverlayView.setVisibility(View.VISIBLE);
        		}else{
        			headOverlayView.setVisibility(View.INVISIBLE);
        			headIndex = -1;
        		}
        	// Restoring a shirt or pants first clears the dress, and restoring a dress clears
        	// shirt and pants. This keeps the same rule applySelectedItem applies when items are
        	// chosen.
        	if(snapshot.getShirtIndex()!=-1){
                dressOverlayView.setVisibility(View.INVISIBLE);
        		dressIndex = -1;
    			dressAdapter.notifyDataSetChanged();
        		
        		shirtIndex = queryBoughtItemIndex(2,snapshot.getShirtIndex());
        		recycleImage(shirtOverlayView);
        		shirtOverlayView.setImageBitmap(loadScaledBitmap(shirtIds[shirtIndex],girlWidth, girlHeight));
        		shirtOverlayView.setVisibility(View.VISIBLE);
        	}else{
        		shirtOverlayView.setVisibility(View.INVISIBLE);
        		shirtIndex = -1;
        	}
        	if(snapshot.getPantsIndex()!=-1){
                dressOverlayView.setVisibility(View.INVISIBLE);
        		dressIndex = -1;
    			dressAdapter.notifyDataSetChanged();
        		
        		pantsIndex = queryBoughtItemIndex(3,snapshot.getPantsIndex());
        		recycleImage(pantsOverlayView);
        		pantsOverlayView.setImageBitmap(loadScaledBitmap(pantsIds[pantsIndex],girlWidth, girlHeight));
        		pantsOverlayView.setVisibility(View.VISIBLE);
        	}
        	else{
        		pantsOverlayView.setVisibility(View.INVISIBLE);
        		pantsIndex = -1;
        	}
        	if(snapshot.getBagIndex()!=-1){
        		bagIndex = queryBoughtItemIndex(4,snapshot.getBagIndex());
        		recycleImage(bagOverlayView);
        		bagOverlayView.setImageBitmap(loadScaledBitmap(bagIds[bagIndex],girlWidth, girlHeight));
        		bagOverlayView.setVisibility(View.VISIBLE);
        		// The base figure is reloaded in both bag branches, as applyBagItem does after
        		// every bag change.
        		refreshGirlImage();
        	}
        	else{
        		bagOverlayView.setVisibility(View.INVISIBLE);
        		bagIndex = -1;
        		refreshGirlImage();
        	}
        	if(snapshot.getDressIndex()!=-1){
                pantsOverlayView.setVisibility(View.INVISIBLE);
        		pantsIndex = -1;
    			pantsAdapter.notifyDataSetChanged();
    			
                shirtOverlayView.setVisibility(View.INVISIBLE);
        		shirtIndex = -1;
    			shirtAdapter.notifyDataSetChanged();
        		
        		dressIndex = queryBoughtItemIndex(5,snapshot.getDressIndex());
        		recycleImage(dressOverlayView);
        		dressOverlayView.setImageBitmap(loadScaledBitmap(dressIds[dressIndex],girlWidth, girlHeight));
        		dressOverlayView.setVisibility(View.VISIBLE);
        	}else{
        		dressOverlayView.setVisibility(View.INVISIBLE);
        		dressIndex = -1;
        	}
        	if(snapshot.getJacketIndex()!=-1){
        		jacketIndex = queryBoughtItemIndex(6,snapshot.getJacketIndex());
        		recycleImage(jacketOverlayView);
        		jacketOverlayView.setImageBitmap(loadScaledBitmap(jacketIds[jacketIndex],girlWidth, girlHeight));
        		jacketOverlayView.setVisibility(View.VISIBLE);
        	}else{
        		jacketOverlayView.setVisibility(View.INVISIBLE);
        		jacketIndex = -1;
        	}
        	if (snapshot.getShoesIndex()!=-1){
        		shoesIndex = queryBoughtItemIndex(7,snapshot.getShoesIndex());
        		recycleImage(shoesOverlayView);
        		shoesOverlayView.setImageBitmap(loadScaledBitmap(shoesIds[shoesIndex],girlWidth, girlHeight));
        		shoesOverlayView.setVisibility(View.VISIBLE);
        	}
			else{
				shoesOverlayView.setVisibility(View.INVISIBLE);
        		shoesIndex = -1;
			}
        	// A snapshot without underwear leaves the current underwear overlay and index as they
        	// are, so undo never removes underwear.
        	if (snapshot.getUnderwearIndex()!=-1){
        		underwearIndex = queryBoughtItemIndex(8,snapshot.getUnderwearIndex());
        		recycleImage(underwearOverlayView);
        		underwearOverlayView.setImageBitmap(loadScaledBitmap(underwearIds[underwearIndex],girlWidth, girlHeight));
        		}
        	
			// Refreshing every list makes each one hide the row of the item now worn and show
			// again the row of an item just taken off.
			headAdapter.notifyDataSetChanged();
			shirtAdapter.notifyDataSetChanged();
			pantsAdapter.notifyDataSetChanged();
			bagAdapter.notifyDataSetChanged();
			dressAdapter.notifyDataSetChanged();
			jacketAdapter.notifyDataSetChanged();
			shoesAdapter.notifyDataSetChanged();
			underwearAdapter.notifyDataSetChanged();
			
			// Reaching the base snapshot dims the back button, matching the early return above.
			if(lastOutfitIndex <= 0) {
				backView.getBackground().setColorFilter(new LightingColorFilter (Color.GRAY,0));
				backView.invalidate();
			}
	}

	
	
	/**
	 * Lists the background thumbnails; only type 9 has rows. The row of the current background is
	 * made invisible, so the list shows a gap where that background sits.
	 */
	private static class BackgroundListAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		private int type = 0;

		public BackgroundListAdapter(Context context,int type) {
			inflater = LayoutInflater.from(context);
			this.type = type;
		}

		@Override
		public int getCount() {
			int count = 0;
			if(this.type == 9){
				count = backgroundIds.length;
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.back_item, null);
				holder.imageView = (ImageView)convertView.findViewById(R.id.backimg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
		
			if(this.type == 9){
				holder.imageView.setBackgroundResource(backgroundThumbIds[position]);
				if(backgroundIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}
	        	
			return convertView;
		}
		
	}

	/**
	 * Lists the character thumbnails; only type 9 has rows. The row of the current character is
	 * made invisible, as in the background list.
	 */
	private static class RoleListAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		private int type = 0;
		
		public RoleListAdapter(Context context,int type) {
			this.inflater = LayoutInflater.from(context);
			this.type = type;
		}

		@Override
		public int getCount() {
			int count = 0;
				
			if(this.type == 9){
				count = girlImageIds.length;
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.role_item, null);
				holder.imageView = (ImageView)convertView.findViewById(R.id.roleimg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			if(this.type == 9){
				holder.imageView.setBackgroundResource(girlThumbIds[position]);
				if(characterIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}
				
			return convertView;
		}
		
	}

	/**
	 * One adapter class serves all eight clothing lists. Its type codes are not the item_data
	 * categories: 1 head, 2 bag, 3 dress, 4 jacket, 5 pants, 6 shirt, 7 shoes, 8 underwear. It
	 * reads the static arrays on each call, so after loadItemData replaces them,
	 * notifyDataSetChanged shows the new set.
	 */
	private static class ItemListAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		private final int type;

		public ItemListAdapter(Context context,int type) {
			inflater = LayoutInflater.from(context);
			this.type = type;
		}

		@Override
		public int getCount() {
			int count = 0;
			if(this.type == 1){
				count = headIds.length;
			}else if(this.type == 2){
				// The bag count comes from the medium array, which loadItemData creates with the
				// same length as bagIds and bagSmallIds.
				count = bagMediumIds.length;
			}else if(this.type == 3){
				count = dressIds.length;
			}else if(this.type == 4){
				count = jacketIds.length;
			}else if(this.type == 5){
				count = pantsIds.length;
			}else if(this.type == 6){
				count = shirtIds.length;
			}else if(this.type == 7){
				count = shoesIds.length;
			}else if(this.type == 8){
				count = underwearIds.length;
			}else if(this.type == 9){
				count = girlImageIds.length;
			}
			
			if (buyItem01!=-1 && buyItem02!=-1 && buyItem03!=-1 && buyItem04!=-1){
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Each adapter instance has one type and is bound to its own list, so a reused row
			// always comes from the layout that type inflates: bag rows use bag_item and the other
			// categories dress_item.
			if (this.type == 1) {
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.dress_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.img);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(headSmallIds[position]);
				// The row of the worn item is hidden and every other row is shown. Visibility is
				// set both ways on every bind because rows are reused.
				if(headIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else if(this.type == 2){
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.bag_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.bagimg);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(bagSmallIds[position]);
				if(bagIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else if(this.type == 3){
				if (convertView == null) {
					holder = new ViewHolder();
						convertView = inflater.inflate(R.layout.dress_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.img);
					
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(dressSmallIds[position]);
				if(dressIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else if(this.type == 4){
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.dress_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.img);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(jacketSmallIds[position]);
				if(jacketIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else if(this.type == 5){
				if (convertView == null) {
					holder = new ViewHolder();
						convertView = inflater.inflate(R.layout.dress_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.img);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(pantsSmallIds[position]);
				if(pantsIndex == position){
					holder.imageView.setVisibility(View.INVISIBLE);
				}
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else if(this.type==6){
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.dress_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.img);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(shirtSmallIds[position]);
				if(shirtIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else if(this.type == 7){
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.dress_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.img);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(shoesSmallIds[position]);
				if(shoesIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else if(this.type == 8){
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.dress_item, null);
					holder.imageView = (ImageView)convertView.findViewById(R.id.img);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.imageView.setImageResource(underwearSmallIds[position]);
				if(underwearIndex == position)
					holder.imageView.setVisibility(View.INVISIBLE);
				else
					holder.imageView.setVisibility(View.VISIBLE);
			}else{
				return convertView;
			}
			return convertView;
		}
	}

	/**
	 * Holds the row's image view in the row's tag, so a reused row skips findViewById.
	 */
	public final static class ViewHolder
	{
		public ImageView imageView;
	}



	/**
	 * The adapter is set again because hideAllLists, which runs before this, detached it.
	 */
	private void showBackgroundList(){
    	backgroundList.setAdapter(backgroundAdapter);
		backgroundList.setVisibility(View.VISIBLE);
		delView.setVisibility(View.VISIBLE);
   }

	/**
	 * onRestart
	 */
	@Override
	public void onRestart(){
		super.onRestart();
		// If the tip had been hidden, it is shown again unless isSimpleEnabled is true, and the timer
		// is re-armed to hide it at its next tick.
		if (tipText.getVisibility() == View.INVISIBLE) {
			if(!isSimpleEnabled()){
				tipText.setVisibility(View.VISIBLE);
			}
			remindEnabled = true;
		}
	}
	
	/**
	 * Draws the screen's current look into one new ARGB_8888 bitmap the size of the background
	 * view, then keeps only its left part. It takes each bitmap from the views' BitmapDrawables,
	 * so each view must hold one.
	 */
	private Bitmap composeOutfitBitmap(){
		Bitmap tmpBitmap = null;
		tmpBitmap = Bitmap.createBitmap(this.backgroundView.getWidth(),
				this.backgroundView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tmpBitmap);
		// The background is drawn with the view's own image matrix, so its scaling and offset
		// match what is on screen; the figure and overlays go at the half-screen figure position.
		canvas.drawBitmap(((BitmapDrawable)this.backgroundView.getDrawable()).getBitmap(), backgroundView.getImageMatrix(), null);
		canvas.drawBitmap(((BitmapDrawable)this.girlView.getDrawable()).getBitmap(),girlX , girlY, null);
		
		// Overlays are drawn in a fixed order, each over the ones before: underwear, head, shoes,
		// pants, shirt, dress, jacket, bag. This is the same order buildSaveBitmap uses.
		if(underwearIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.underwearOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}
		
		if(headIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.headOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}
		
		if(shoesIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.shoesOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}

		if(pantsIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.pantsOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}

		if(shirtIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.shirtOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}

		if(dressIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.dressOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}

		if(jacketIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.jacketOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}

		if(bagIndex != -1){
			canvas.drawBitmap(((BitmapDrawable)this.bagOverlayView.getDrawable()).getBitmap(), girlX, girlY, null);
		}
		
		// The right-hand strip as wide as character_layout_width is cut off. Example: a 480 px
		// wide view with a 100 px dimension gives a 380 px wide picture, taken from x = 0.
		int characterLayoutWidth = this.getResources()
		.getDimensionPixelSize(R.dimen.character_layout_width);
		tmpBitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, this.backgroundView.getWidth() - characterLayoutWidth, this.backgroundView.getHeight());
		return tmpBitmap;
	}

	/**
	 * Looks up every view, sets the starting images and wires this activity as click, touch and
	 * item listener. It reads the item arrays, so loadItemData must have run first.
	 */
	private void initViews() {
		this.backgroundView = (ImageView) this.findViewById(R.id.backgroundPic);
		this.backgroundView.setOnTouchListener(this);
		recycleImage(backgroundView);
		backgroundView.setImageBitmap(loadScaledBitmap(R.drawable.main_background001,bgHalfWidth,bgHalfHeight));
		// setAlpha(int) takes 0 to 255, so 128 draws the background at about half opacity.
		backgroundView.setAlpha(128);

		webRemindLayout = (LinearLayout)this.findViewById(R.id.webremind);
		webRemindLayout.setVisibility(View.INVISIBLE);

		this.girlView = (ImageView) this.findViewById(R.id.girlPic);
		recycleImage(this.girlView);
		this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char01_01,girlWidth, girlHeight));
		
		this.allDisplayView = (ImageView) this.findViewById(R.id.allDisplayPic);
		this.allDisplayView.setOnClickListener(this);
		
		this.backView = (ImageView) this.findViewById(R.id.backPic);
		this.backView.setOnClickListener(this);
		// The undo button starts dimmed. The LightingColorFilter multiplies each colour channel by
		// the matching channel of gray and adds 0, which darkens the button.
		backView.getBackground().setColorFilter(new LightingColorFilter (Color.GRAY,0));
		
		this.charChangeView = (ImageView) this.findViewById(R.id.charChangePic);
		this.charChangeView.setOnClickListener(this);
		
		this.bgChangeView = (ImageView) this.findViewById(R.id.bg_changePic);
		this.bgChangeView.setOnClickListener(this);
		
		this.item01IconView = (ImageView) this.findViewById(R.id.item_icon01IV);
		this.item01IconView.setOnClickListener(this);
		Drawable drawable01 = this.getResources().getDrawable(R.drawable.item_icon01);
		item01IconView.setBackgroundDrawable(drawable01);

		this.item02IconView = (ImageView) this.findViewById(R.id.item_icon02IV);
		this.item02IconView.setOnClickListener(this);
		Drawable drawable02 = this.getResources().getDrawable(R.drawable.item_icon02);
		item02IconView.setBackgroundDrawable(drawable02);

		this.item03IconView = (ImageView) this.findViewById(R.id.item_icon03IV);
		this.item03IconView.setOnClickListener(this);
		Drawable drawable03 = this.getResources().getDrawable(R.drawable.item_icon03);
		item03IconView.setBackgroundDrawable(drawable03);
		
		tipText = (TextView)this.findViewById(R.id.tishi);
		tipText.setOnClickListener(this);
	
		// When isSimpleEnabled is true, the tip is hidden from the start.
		if (isSimpleEnabled()) {
			tipText.setVisibility(View.INVISIBLE);
		}
		
		this.item04IconView = (ImageView) this.findViewById(R.id.item_icon04IV);
		this.item04IconView.setOnClickListener(this);
		Drawable drawable04 = this.getResources().getDrawable(R.drawable.item_icon04);
		item04IconView.setBackgroundDrawable(drawable04);

		this.item05IconView = (ImageView) this.findViewById(R.id.item_icon05IV);
		this.item05IconView.setOnClickListener(this);
		Drawable drawable05 = this.getResources().getDrawable(R.drawable.item_icon05);
		item05IconView.setBackgroundDrawable(drawable05);

		this.item06IconView = (ImageView) this.findViewById(R.id.item_icon06IV);
		this.item06IconView.setOnClickListener(this);
		Drawable drawable06 = this.getResources().getDrawable(R.drawable.item_icon06);
		item06IconView.setBackgroundDrawable(drawable06);
		
		this.item07IconView = (ImageView) this.findViewById(R.id.item_icon07IV);
		this.item07IconView.setOnClickListener(this);
		Drawable drawable07 = this.getResources().getDrawable(R.drawable.item_icon07);
		item07IconView.setBackgroundDrawable(drawable07);
		
		this.item08IconView = (ImageView) this.findViewById(R.id.item_icon08IV);
		this.item08IconView.setOnClickListener(this);
		Drawable drawable08 = this.getResources().getDrawable(R.drawable.item_icon08);
		item08IconView.setBackgroundDrawable(drawable08);

		// Every list gets its adapter, no divider, hidden visibility, and this activity as touch,
		// long-click and click listener. The shared handlers then find their list by checking
		// which list is visible.
		this.headList = (ListView) this.findViewById(R.id.itemList_icon01);
		headAdapter = new ItemListAdapter(getApplicationContext(),1);
		this.headList.setAdapter(headAdapter);
		this.headList.setDividerHeight(0);
		this.headList.setVisibility(View.INVISIBLE);
		this.headList.setOnTouchListener(this);
		this.headList.setOnItemLongClickListener(this);
		this.headList.setOnItemClickListener(this);
		
		this.shirtList = (ListView) this.findViewById(R.id.itemList_icon02);
		shirtAdapter = new ItemListAdapter(getApplicationContext(),6);
		this.shirtList.setAdapter(shirtAdapter);
		this.shirtList.setDividerHeight(0);
		this.shirtList.setVisibility(View.INVISIBLE);
		this.shirtList.setOnTouchListener(this);
		this.shirtList.setOnItemLongClickListener(this);
		this.shirtList.setOnItemClickListener(this);

		this.pantsList = (ListView) this.findViewById(R.id.itemList_icon03);
		pantsAdapter = new ItemListAdapter(getApplicationContext(),5);
		this.pantsList.setAdapter(pantsAdapter);
		this.pantsList.setDividerHeight(0);
		this.pantsList.setVisibility(View.INVISIBLE);
		this.pantsList.setOnTouchListener(this);
		this.pantsList.setOnItemLongClickListener(this);
		this.pantsList.setOnItemClickListener(this);
		
		this.bagList = (ListView) this.findViewById(R.id.itemList_icon04);
		bagAdapter = new ItemListAdapter(getApplicationContext(),2);
		this.bagList.setAdapter(bagAdapter);
		this.bagList.setDividerHeight(0);
		this.bagList.setVisibility(View.INVISIBLE);
		this.bagList.setOnTouchListener(this);
		this.bagList.setOnItemLongClickListener(this);
		this.bagList.setOnItemClickListener(this);
		
		this.dressList = (ListView) this.findViewById(R.id.itemList_icon05);
		dressAdapter = new ItemListAdapter(getApplicationContext(),3);
		this.dressList.setAdapter(dressAdapter);
		this.dressList.setDividerHeight(0);
		this.dressList.setVisibility(View.INVISIBLE);
		this.dressList.setOnTouchListener(this);
		this.dressList.setOnItemLongClickListener(this);
		this.dressList.setOnItemClickListener(this);
		
		this.jacketList = (ListView) this.findViewById(R.id.itemList_icon06);
		jacketAdapter = new ItemListAdapter(getApplicationContext(),4);
		this.jacketList.setAdapter(jacketAdapter);
		this.jacketList.setDividerHeight(0);
		this.jacketList.setVisibility(View.INVISIBLE);
		this.jacketList.setOnTouchListener(this);
		this.jacketList.setOnItemLongClickListener(this);
		this.jacketList.setOnItemClickListener(this);
		
		this.shoesList = (ListView) this.findViewById(R.id.itemList_icon07);
		shoesAdapter = new ItemListAdapter(getApplicationContext(),7);
		this.shoesList.setAdapter(shoesAdapter);
		this.shoesList.setDividerHeight(0);
		this.shoesList.setVisibility(View.INVISIBLE);
		this.shoesList.setOnTouchListener(this);
		this.shoesList.setOnItemLongClickListener(this);
		this.shoesList.setOnItemClickListener(this);
		
		this.underwearList = (ListView) this.findViewById(R.id.itemList_icon08);
		underwearAdapter = new ItemListAdapter(getApplicationContext(),8);
		this.underwearList.setAdapter(underwearAdapter);
		this.underwearList.setDividerHeight(0);
		this.underwearList.setVisibility(View.INVISIBLE);
		this.underwearList.setOnTouchListener(this);
		this.underwearList.setOnItemLongClickListener(this);
		this.underwearList.setOnItemClickListener(this);
		
		this.backgroundList = (ListView) this.findViewById(R.id.itemList_background_icon01);
		backgroundAdapter = new BackgroundListAdapter(getApplicationContext(),9);
		this.backgroundList.setAdapter(backgroundAdapter);
		this.backgroundList.setDividerHeight(0);
		this.backgroundList.setVisibility(View.INVISIBLE);
		this.backgroundList.setOnTouchListener(this);
		this.backgroundList.setOnItemLongClickListener(this);
		this.backgroundList.setOnItemClickListener(this);
		
		this.roleList= (ListView) this.findViewById(R.id.itemlist_role_icon);
		roleAdapter = new RoleListAdapter(getApplicationContext(),9);
		this.roleList.setAdapter(roleAdapter);
		this.roleList.setDividerHeight(0);
		this.roleList.setVisibility(View.INVISIBLE);
		this.roleList.setOnTouchListener(this);
		this.roleList.setOnItemLongClickListener(this);
		this.roleList.setOnItemClickListener(this);
		
		this.recordLayout = (LinearLayout)this.findViewById(R.id.recordLayout);
		this.recordLayout.setVisibility(View.INVISIBLE);
		
		this.delView = (ImageView) this.findViewById(R.id.delBtn);
		this.delView.setVisibility(View.INVISIBLE);
		this.delView.setOnClickListener(this);
		
			// One params object is shared by every overlay, so they all start at the half-screen
			// figure position and size.
			AbsoluteLayout.LayoutParams overlayParams = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, girlX,
				girlY);
		
		this.headOverlayView = (ImageView) this.findViewById(R.id.addImageView1);
		this.headOverlayView.setLayoutParams(overlayParams);

		this.shirtOverlayView = (ImageView) this.findViewById(R.id.addImageView2);
		this.shirtOverlayView.setLayoutParams(overlayParams);

		this.pantsOverlayView = (ImageView) this.findViewById(R.id.addImageView3);
		this.pantsOverlayView.setLayoutParams(overlayParams);

		this.bagOverlayView = (ImageView) this.findViewById(R.id.addImageView4);
		this.bagOverlayView.setLayoutParams(overlayParams);

		this.dressOverlayView = (ImageView) this.findViewById(R.id.addImageView5);
		this.dressOverlayView.setLayoutParams(overlayParams);

		this.jacketOverlayView = (ImageView) this.findViewById(R.id.addImageView6);
		this.jacketOverlayView.setLayoutParams(overlayParams);

		this.shoesOverlayView = (ImageView) this.findViewById(R.id.addImageView7);
		this.shoesOverlayView.setLayoutParams(overlayParams);

		this.underwearOverlayView = (ImageView) this.findViewById(R.id.addImageView8);
		this.underwearOverlayView.setLayoutParams(overlayParams);
		// The underwear overlay shows bought underwear 0 from the start, matching underwearIndex
		// 0. It reads element 0, so at least one bought underwear row is needed.
		this.underwearOverlayView.setImageBitmap(loadScaledBitmap(underwearIds[pendingUnderwearIndex],girlWidth, girlHeight));
		
		this.backgroundOverlayView = (ImageView) this.findViewById(R.id.addbackgroundImageView1);
		this.backgroundOverlayView.setLayoutParams(overlayParams);
		
		this.dragImageView = (ImageView) this.findViewById(R.id.addImageViewTemp);
		
		this.nameLayout = (LinearLayout) this.findViewById(R.id.nameLayout);
		this.nameLayout.setVisibility(View.INVISIBLE);
		
		this.nameEditText = (EditText) this.findViewById(R.id.edText);
		
		this.recordButton = (Button) this.findViewById(R.id.recordBtn);
		this.recordButton.setOnClickListener(this);
		
		this.shoppingButton = (Button) this.findViewById(R.id.shoppingBtn);
		this.shoppingButton.setOnClickListener(this);
		
		this.explainButton = (Button) this.findViewById(R.id.explainBtn);
		this.explainButton.setOnClickListener(this);
	
		this.listSaveButton = (Button) this.findViewById(R.id.listSaveBtn);
		this.listSaveButton.setOnClickListener(this);
		
		this.pictureSaveButton = (Button) this.findViewById(R.id.pictureSaveBtn);
		this.pictureSaveButton.setOnClickListener(this);
		
		this.webNameLayout = (LinearLayout)this.findViewById(R.id.nameLayoutWebShow);
		this.webNameLayout.setVisibility(View.INVISIBLE);
		
		this.delButton2 = (ImageView)this.findViewById(R.id.delBtn2);
		this.delButton2.setOnClickListener(this);
		
	}

	/**
	 * Adds a new contacts row for the current outfit. Each call opens its own helper and database
	 * and closes the database on both the success and the SQLException path.
	 */
	private void insertContact() {
		ShopDatabaseHelper dbHelper = new ShopDatabaseHelper(this.getApplicationContext(), "personal_contacts",
				null, 4);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// The new _id is the largest existing _id plus one; for example, with a highest _id of
			// 7 the row gets 8.
			Cursor cr = db.rawQuery("select max(_id) from contacts", null);
			int newId = 0;
			if (cr != null && cr.getCount() != 0) {
				cr.moveToFirst();
				newId = cr.getInt(0) + 1;
			} else {
				newId = 1;
			}
			cr.close();
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			String createDate = dateFormat.format(new Date(System.currentTimeMillis()));

			// The 21 parameters follow the column list in order. filename is the literal '1.bmp'.
			// The eight item columns hold catalog positions from queryItemIndex. Both webStatus
			// and number receive contactNumber, and the buy_item values go in as text.
			db.execSQL("insert into contacts (_id, backgroundid, filename, createdate, peoplename, headflg, shirtflg, pantsflg, bagflg, dressflg, jacketflg, shoesflg, underwear, character,webStatus,_userId,passWord,number," +
					"buy_item01,buy_item02,buy_item03,buy_item04)  values ("
					+ "?, ?, '1.bmp', ?, ?, "
					+ "?, ?, ?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?)",
					new Object[] {
					newId,
					String.valueOf(backgroundId), createDate,
					peopleName,
					queryItemIndex(1,headIndex),
					queryItemIndex(2,shirtIndex),
					queryItemIndex(3,pantsIndex),
					queryItemIndex(4,bagIndex),
					queryItemIndex(5,dressIndex),
					queryItemIndex(6,jacketIndex),
					queryItemIndex(7,shoesIndex),
					queryItemIndex(8,underwearIndex),
					characterName,
					this.contactNumber,
					this.userId,
					this.passWord,
					this.contactNumber,
					String.valueOf(buyItem01),
					String.valueOf(buyItem02),
					String.valueOf(buyItem03),
					String.valueOf(buyItem04)});
							
			
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
			db.close();
		}
	}

	/**
	 * Rebuilds the static item arrays from the bought rows of item_data in two passes over one
	 * cursor: the first counts rows per category to size the arrays, the second fills them in
	 * item_number order.
	 */
	private void loadItemData(){
		dbHelper = new ShopDatabaseHelper(this.getApplicationContext(), "personal_contacts",
				null, 4);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cr = null;
		try {		
			cr = db.rawQuery("select item_category,item_image_d,item_image_s,item_image_m,handle_flag from item_data " +
					"where buy_flag = '1' order by item_category,item_number ", null);
		
			cr.moveToFirst();

			int item_category = 0;
			
			// Indexed directly by item_category, so categories must lie in 0 to 8. Rows of
			// category 0 are counted but are stored in no array.
			int[] itemCount = new int[]{0,0,0,0,0,0,0,0,0};
			
			// The loop ends once moveToNext has moved past the last row, which makes the position
			// equal to the count.
			while(cr.getPosition() != cr.getCount()){
				item_category = cr.getInt(0);
				
				++(itemCount[item_category]);

				cr.moveToNext();
			}
			
			headIds =  new int[itemCount[1]];
			headSmallIds =  new int[itemCount[1]];

			shirtIds =  new int[itemCount[2]];
			shirtSmallIds =  new int[itemCount[2]];
			
			pantsIds = new int[itemCount[3]];
			pantsSmallIds = new int[itemCount[3]];

			bagIds = new int[itemCount[4]];
			bagMediumIds =  new int[itemCount[4]];
			bagSmallIds = new int[itemCount[4]];

			dressIds =  new int[itemCount[5]];
			dressSmallIds =  new int[itemCount[5]];
			
			jacketIds = new int[itemCount[6]];
			jacketSmallIds = new int[itemCount[6]];

			shoesIds =  new int[itemCount[7]];
			shoesSmallIds =new int[itemCount[7]];
			
			underwearIds = new int[itemCount[8]];
			underwearSmallIds = new int[itemCount[8]];
			
			// The cursor is rewound for the fill pass. itemIndex gives each category's next free
			// slot; for example, rows of category 1, 1, 2 fill headIds[0], headIds[1] and
			// shirtIds[0].
			cr.moveToFirst();
			
			int[] itemIndex = new int[]{0,0,0,0,0,0,0,0,0};
			
			int slot = 0;
			while(cr.getPosition() != cr.getCount()){
				
				slot = itemIndex[cr.getInt(0)];
				
				switch(cr.getInt(0)){
				case 1:
					headIds[slot] = cr.getInt(1);
					headSmallIds[slot] = cr.getInt(2);
					break;
				case 2:
					shirtIds[slot] = cr.getInt(1);
					shirtSmallIds[slot] = cr.getInt(2);
					break;
				case 3:
					pantsIds[slot] = cr.getInt(1);
					pantsSmallIds[slot] = cr.getInt(2);
					break;
			
				case 4:
					bagIds[slot] = cr.getInt(1);
					bagSmallIds[slot] = cr.getInt(2);
					// Bags keep three images: column 1 for the overlay, column 2 for the list
					// thumbnail, column 3 for the drag copy.
					bagMediumIds[slot] = cr.getInt(3);
					break;
				case 5:
					dressIds[slot] = cr.getInt(1);
					dressSmallIds[slot] = cr.getInt(2);
					break;
				case 6:
					jacketIds[slot] = cr.getInt(1);
					jacketSmallIds[slot]= cr.getInt(2);
					break;
				case 7:
					shoesIds[slot] = cr.getInt(1);
					shoesSmallIds[slot] = cr.getInt(2);
					break;
				case 8:
					underwearIds[slot] = cr.getInt(1);
					underwearSmallIds[slot] = cr.getInt(2);
					break;
				}

				++(itemIndex[cr.getInt(0)]);
				cr.moveToNext();
			} 
			
			cr.close();
			db.close();
		}catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the pending item of whichever clothing list is visible, checked in a fixed order
	 * where the first visible list wins. It pushes a snapshot after each step, so undo can reverse
	 * the steps one by one. The background and character lists are not handled here.
	 */
	private void applySelectedItem() {
		
		if (headList.getVisibility()==View.VISIBLE){
			applyHeadItem();
			pushOutfit();
			headAdapter.notifyDataSetChanged();
			}
		else if (shirtList.getVisibility()==View.VISIBLE){
			// Choosing a shirt or pants while a dress is worn first takes the dress off and pushes
			// that state. Example: from a dress, choosing a shirt pushes two snapshots, one with
			// no dress and one with the shirt, and undo needs two presses to bring the dress back.
			if(dressIndex != -1){
				dressOverlayView.setVisibility(View.INVISIBLE);
				dressIndex = -1;
				pushOutfit();
				dressAdapter.notifyDataSetChanged();
			}
			applyShirtItem();
			pushOutfit();
			shirtAdapter.notifyDataSetChanged();
		}
		else if(pantsList.getVisibility()==View.VISIBLE){
			if(dressIndex != -1){
				dressOverlayView.setVisibility(View.INVISIBLE);
				dressIndex = -1;
				pushOutfit();
				dressAdapter.notifyDataSetChanged();
			}
			applyPantsItem();
			pushOutfit();
			pantsAdapter.notifyDataSetChanged();
		}
		else if (bagList.getVisibility()==View.VISIBLE){
			applyBagItem();
			pushOutfit();
			bagAdapter.notifyDataSetChanged();
		}
		else if(dressList.getVisibility()==View.VISIBLE){
			// A dress removes both shirt and pants before it is applied, each removal pushing its
			// own snapshot.
			if(pantsIndex != -1){
		        pantsOverlayView.setVisibility(View.INVISIBLE);
				pantsIndex = -1;
				pushOutfit();
				pantsAdapter.notifyDataSetChanged();
			}
			if(shirtIndex != -1){
		        shirtOverlayView.setVisibility(View.INVISIBLE);
				shirtIndex = -1;
				pushOutfit();
				shirtAdapter.notifyDataSetChanged();
			}
			applyDressItem();
			pushOutfit();
			dressAdapter.notifyDataSetChanged();
		}
		else if (jacketList.getVisibility()==View.VISIBLE){
			applyJacketItem();
			pushOutfit();
			jacketAdapter.notifyDataSetChanged();
		}
		else if (shoesList.getVisibility()==View.VISIBLE){
			applyShoesItem();
			pushOutfit();
			shoesAdapter.notifyDataSetChanged();
		}
		else if (underwearList.getVisibility()==View.VISIBLE){
			applyUnderwearItem();
			pushOutfit();
			underwearAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The adapter is set again because hideAllLists, which runs before this, detached it.
	 */
	private void showRoleList(){
    	roleList.setAdapter(roleAdapter);
		roleList.setVisibility(View.VISIBLE);
		delView.setVisibility(View.VISIBLE);
   }
	
	/**
	 * Composes the outfit with its background and inserts it into the device's image store through
	 * MediaStore; on success it closes the save panel and shows dialog 1.
	 */
	private void savePicture() {		
			Bitmap tmpBitmap = buildSaveBitmap(true);		
		
			try {
				// Without mounted external storage, dialog 2 is shown and nothing is written.
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
					{
						showDialog(2);
						return;
					}
				
				MediaStore.Images.Media.insertImage(getContentResolver(), tmpBitmap, "", "");
			
			} catch (Exception e) {
				// A failed insert shows dialog 2 too, and not the saved confirmation.
				e.printStackTrace();
				showDialog(2);
				return;
			}

			// The bitmap is recycled only after a successful insert.
			if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
				tmpBitmap.recycle();
				tmpBitmap = null;
			}
			
			recordLayout.setVisibility(View.INVISIBLE);
			
			showDialog(1);
	}


	/**
	 * Keeps one scratch contacts row with _id -1 that holds the current outfit. Each call deletes
	 * the old one before inserting, so at most one such row exists. The shop button calls it just
	 * before leaving for the shop screen.
	 */
	private void saveTempContact() {
		ShopDatabaseHelper dbHelper = new ShopDatabaseHelper(this.getApplicationContext(), "personal_contacts",
				null, 4);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {

			db.execSQL("delete from contacts WHERE _id=-1 ");

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			String createDate = dateFormat.format(new Date(System.currentTimeMillis()));

			db.execSQL("insert into contacts (_id, backgroundid, filename, createdate, peoplename, headflg, shirtflg, pantsflg, bagflg, dressflg, jacketflg, shoesflg, underwear, character,webStatus,_userId,passWord,number," +
					"buy_item01,buy_item02,buy_item03,buy_item04)  values ("
					+ "-1, ?, '1.bmp', ?, ?, "
					+ "?, ?, ?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?)",
					new Object[] {
					String.valueOf(backgroundId), createDate,
					peopleName,
					queryItemIndex(1,headIndex),
					queryItemIndex(2,shirtIndex),
					queryItemIndex(3,pantsIndex),
					queryItemIndex(4,bagIndex),
					queryItemIndex(5,dressIndex),
					queryItemIndex(6,jacketIndex),
					queryItemIndex(7,shoesIndex),
					queryItemIndex(8,underwearIndex),
					characterName,
					this.contactNumber,
					this.userId,
					this.passWord,
					this.contactNumber,
					String.valueOf(buyItem01),
					String.valueOf(buyItem02),
					String.valueOf(buyItem03),
					String.valueOf(buyItem04)});

			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
			db.close();
		}
	}

	
	/**
	 * Plays the closing sequence after a list save: frame _03 at once, then after 500 ms the save
	 * panel is hidden, the standard frame returns, and message 3 moves to the doll list. The last
	 * three messages are queued back to back, so they are handled in that order.
	 */
	private class NavigateThread extends Thread {
		int delayMs = 500;
		private WeakReference<Handler> handlerRef;
		
		public NavigateThread(Handler handler){
			handlerRef = new WeakReference<Handler>(handler);
		}
		
		@Override
		public void run() {
			Handler h = handlerRef.get();
			
			h.sendEmptyMessage(0);
			try {
				Thread.sleep(delayMs);
			} catch (Exception e) {
				e.printStackTrace();
			}
			h.sendEmptyMessage(4);

			h.sendEmptyMessage(1);
			h.sendEmptyMessage(3);
		}
	}
	
	/**
	 * Loads the pending background at the half-screen background size and commits it to both
	 * backgroundIndex and backgroundId. It pushes no snapshot, so undo leaves backgrounds alone.
	 */
	private void applyBackground() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		recycleImage(this.backgroundView);
		this.backgroundView.setImageBitmap(loadScaledBitmap(backgroundIds[pendingBackgroundIndex],this.getResources().
                   getDimensionPixelSize(R.dimen.BG_WIDTH_HALF_SCREEN),this.getResources().
                   getDimensionPixelSize(R.dimen.BG_HEIGHT_HALF_SCREEN)));
		backgroundIndex = pendingBackgroundIndex;
		backgroundId = backgroundIndex;
		backgroundView.setVisibility(View.VISIBLE);
	}

	/**
	 * Reloads the standard _01 frame of the current character at half-screen size and sets
	 * characterName to match. It is called after every bag change and after display mode switches.
	 */
	private void refreshGirlImage(){
		recycleImage(this.girlView);
		switch (characterIndex) {
		case 0:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char01_01,girlWidth,girlHeight));
			characterName = "char01_01";
			break;
		case 1:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char02_01,girlWidth,girlHeight));
			characterName = "char02_01";
			break;
		case 2:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char03_01,girlWidth,girlHeight));
			characterName = "char03_01";
			break;
		case 3:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char04_01,girlWidth,girlHeight));
			characterName = "char04_01";
			break;
		case 4:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char05_01,girlWidth,girlHeight));
			characterName = "char05_01";
			break;
		case 5:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char06_01,girlWidth,girlHeight));
			characterName = "char06_01";
			break;
		case 6:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char07_01,girlWidth,girlHeight));
			characterName = "char07_01";
			break;
		case 7:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char08_01,girlWidth,girlHeight));
			characterName = "char08_01";
			break;
		case 8:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char09_01,girlWidth,girlHeight));
			characterName = "char09_01";
			break;
		case 9:
			this.girlView.setImageBitmap(loadScaledBitmap(R.drawable.char10_01,girlWidth,girlHeight));
			characterName = "char10_01";
			break;
		}
		this.setGirlId(characterName);
	}
	
	/**
	 * Closes every list, the delete button and the save panel, and detaches all list adapters. A
	 * list must get its adapter again before it is shown. System.gc only asks the runtime to
	 * collect.
	 */
	private void hideAllLists() {
		delView.setVisibility(View.INVISIBLE);
		headList.setVisibility(View.INVISIBLE);
		shirtList.setVisibility(View.INVISIBLE);
		pantsList.setVisibility(View.INVISIBLE);
		bagList.setVisibility(View.INVISIBLE);
		dressList.setVisibility(View.INVISIBLE);
		jacketList.setVisibility(View.INVISIBLE);
		shoesList.setVisibility(View.INVISIBLE);
		underwearList.setVisibility(View.INVISIBLE);
		backgroundList.setVisibility(View.INVISIBLE);
		roleList.setVisibility(View.INVISIBLE);
		recordLayout.setVisibility(View.INVISIBLE);
		nameLayout.setVisibility(View.INVISIBLE);

		headList.setAdapter(null);
		shirtList.setAdapter(null);
		pantsList.setAdapter(null);
		bagList.setAdapter(null);
		dressList.setAdapter(null);
		jacketList.setAdapter(null);
		shoesList.setAdapter(null);
		underwearList.setAdapter(null);
		backgroundList.setAdapter(null);
		roleList.setAdapter(null);
		System.gc();
	}

	/**
	 * Hides the lists but keeps their adapters, unlike hideAllLists; the save button uses it so
	 * the panel can open over the screen without rebuilding the lists.
	 */
	private void hideItemLists(){
		headList.setVisibility(View.INVISIBLE);
		shirtList.setVisibility(View.INVISIBLE);
		pantsList.setVisibility(View.INVISIBLE);
		bagList.setVisibility(View.INVISIBLE);
		dressList.setVisibility(View.INVISIBLE);
		jacketList.setVisibility(View.INVISIBLE);
		shoesList.setVisibility(View.INVISIBLE);
		underwearList.setVisibility(View.INVISIBLE);
		backgroundList.setVisibility(View.INVISIBLE);
		roleList.setVisibility(View.INVISIBLE);
	}

	/**
	 * For an existing contact, loads the saved outfit, applies it, and makes it the bottom of the
	 * undo history. New contacts keep the empty base snapshot added in onCreate.
	 */
	private void initOutfit() {
		if (getIntent().getBooleanExtra("NewPeopleFlg", false) == false) {
			// The empty base snapshot is replaced by one for the loaded outfit, so undo cannot go
			// back past what was saved.
			outfitHistory.remove(0);
			OutfitSnapshot snapshot = new OutfitSnapshot();
			loadContact(contactId);
			// loadContact has set both the pending and the worn indexes, so each apply method
			// below loads exactly the saved item. Each snapshot field is set only for a category
			// that is worn.
			applyCharacter();
			if (headIndex != -1) {
				applyHeadItem();
				snapshot.setHeadIndex(queryItemIndex(1, headIndex));
			}
			if (shirtIndex != -1) {
				applyShirtItem();
				snapshot.setShirtIndex(queryItemIndex(2, shirtIndex));
			}
			if (pantsIndex != -1) {
				applyPantsItem();
				snapshot.setPantsIndex(queryItemIndex(3, pantsIndex));
			}
			if (bagIndex != -1) {
				applyBagItem();
				refreshGirlImage();
				snapshot.setBagIndex(queryItemIndex(4, bagIndex));
			}
			if (dressIndex != -1) {
				applyDressItem();
				snapshot.setDressIndex(queryItemIndex(5, dressIndex));
			}
			if (jacketIndex != -1) {
				applyJacketItem();
				snapshot.setJacketIndex(queryItemIndex(6, jacketIndex));
			}
			if (shoesIndex != -1) {
				applyShoesItem();
				snapshot.setShoesIndex(queryItemIndex(7, shoesIndex));
			}
			if (underwearIndex != -1) {
				applyUnderwearItem();
				snapshot.setUnderwearIndex(queryItemIndex(8, underwearIndex));
			}
			if (backgroundIndex != -1) {
				applyBackground();
				}
			outfitHistory.add(snapshot);
			// Only one snapshot exists now, so the back button is dimmed.
			backView.getBackground().setColorFilter(new LightingColorFilter (Color.GRAY,0));
			}
	}

	/**
	 * Loads the pending character's standard frame, commits it to characterIndex and sets the
	 * matching "charNN_01" name. Indexes 0 to 9 cover the ten characters, and no snapshot is
	 * pushed.
	 */
	private void applyCharacter(){
		recycleImage(this.girlView);
		this.girlView.setImageBitmap(loadScaledBitmap(girlImageIds[pendingCharacterIndex],girlWidth,girlHeight));
		characterIndex = pendingCharacterIndex;
		switch (characterIndex) {
		case 0:
			characterName = "char01_01";
			break;
		case 1:
			characterName = "char02_01";
			break;
		case 2:
			characterName = "char03_01";
			break;
		case 3:
			characterName = "char04_01";
			break;
		case 4:
			characterName = "char05_01";
			break;
		case 5:
			characterName = "char06_01";
			break;
		case 6:
			characterName = "char07_01";
			break;
		case 7:
			characterName = "char08_01";
			break;
		case 8:
			characterName = "char09_01";
			break;
		case 9:
			characterName = "char10_01";
			break;
		}
		this.setGirlId(characterName);
	}
	/**
	 * Reads _userId from the current contact row into userId. New contacts skip the query and keep
	 * the empty default.
	 */
	private void loadUserId() {
		dbHelper = new ShopDatabaseHelper(
				this.getApplicationContext(), "personal_contacts", null, 4);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The helper's onCreate is called directly on the opened database before any query.
		dbHelper.onCreate(db);
		if(getIntent().getBooleanExtra("NewPeopleFlg", false) == false){
			try {
	
				Cursor cr;
				cr = db.query("contacts",
						new String[] {"_userId" }, "_id=?",
						new String[] { contactId }, null, null, null);
				if (cr != null && cr.getCount() != 0) {
					cr.moveToFirst();
					userId = cr.getString(0);
				}
				cr.close();
				
			} catch (SQLException e) {
	
				e.printStackTrace();
			}
		}
		db.close();
	}

	/**
	 * Every apply method works the same way: it passes the old overlay to recycleImage, loads the
	 * pending item at figure size, copies the pending index into the worn index and shows the
	 * overlay. The caller must set the pending index first, and it must lie inside the bought
	 * array.
	 */
	private void applyHeadItem() {
		recycleImage(this.headOverlayView);
		this.headOverlayView.setImageBitmap(loadScaledBitmap(headIds[pendingHeadIndex],girlWidth, girlHeight));
		headIndex = pendingHeadIndex;
		headOverlayView.setVisibility(View.VISIBLE);
	}

	private void applyShirtItem() {
		recycleImage(this.shirtOverlayView);
		this.shirtOverlayView.setImageBitmap(loadScaledBitmap(shirtIds[pendingShirtIndex],girlWidth, girlHeight));
		shirtIndex = pendingShirtIndex;
		shirtOverlayView.setVisibility(View.VISIBLE);
	}

	private void applyPantsItem() {
		recycleImage(this.pantsOverlayView);
		this.pantsOverlayView.setImageBitmap(loadScaledBitmap(pantsIds[pendingPantsIndex],girlWidth, girlHeight));
		pantsIndex = pendingPantsIndex;
		pantsOverlayView.setVisibility(View.VISIBLE);
	}

	/**
	 * A bag change also reloads the base character frame.
	 */
	private void applyBagItem() {
		recycleImage(this.bagOverlayView);
		this.bagOverlayView.setImageBitmap(loadScaledBitmap(bagIds[pendingBagIndex],girlWidth, girlHeight));
		bagIndex = pendingBagIndex;
		bagOverlayView.setVisibility(View.VISIBLE);
		refreshGirlImage();
	}

	private void applyDressItem() {
		recycleImage(this.dressOverlayView);
		this.dressOverlayView.setImageBitmap(loadScaledBitmap(dressIds[pendingDressIndex],girlWidth, girlHeight));
		dressIndex = pendingDressIndex;
		dressOverlayView.setVisibility(View.VISIBLE);
	}

	private void applyJacketItem() {
		recycleImage(this.jacketOverlayView);
		this.jacketOverlayView.setImageBitmap(loadScaledBitmap(jacketIds[pendingJacketIndex],girlWidth, girlHeight));
		jacketIndex = pendingJacketIndex;
		jacketOverlayView.setVisibility(View.VISIBLE);
	}

	private void applyShoesItem() {
		recycleImage(this.shoesOverlayView);
		this.shoesOverlayView.setImageBitmap(loadScaledBitmap(shoesIds[pendingShoesIndex],girlWidth, girlHeight));
		shoesIndex = pendingShoesIndex;
		shoesOverlayView.setVisibility(View.VISIBLE);
	}

	private void applyUnderwearItem() {
		recycleImage(this.underwearOverlayView);
		this.underwearOverlayView.setImageBitmap(loadScaledBitmap(underwearIds[pendingUnderwearIndex],girlWidth, girlHeight));
		underwearIndex = pendingUnderwearIndex;
		underwearOverlayView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Stops the reminder thread before the activity closes, on every path that calls finish.
	 */
	@Override
	public void finish() {
		reminderThread.running = false;
		super.finish();
	}
	
	/**
	 * Any click first hides the tip. Two sets of controls exist: while the save panel is hidden,
	 * the editing controls respond; while it is shown, only the panel's buttons do.
	 */
	@Override
	public void onClick(View v) {
		tipText.setVisibility(View.INVISIBLE);
			if(recordLayout.getVisibility() == View.INVISIBLE){
			if(v.getId()==R.id.allDisplayPic){
				toggleDisplayMode();
			}
			else if(v.getId()==R.id.charChangePic){
				playSound(MusicApplication.soundIdle);
				hideAllLists();
				showRoleList();
			}
			else if(v.getId()==R.id.bg_changePic){
				playSound(MusicApplication.soundIdle);
				hideAllLists();
				showBackgroundList();
			}
			else if(v.getId()==R.id.backPic){
				// Undo is available whenever the save panel is closed, even while a list is open.
				undoLastOutfit();				
			}
			else if(v.getId()==R.id.item_icon01IV){
				playSound(MusicApplication.soundSwitch);
				// A visible delete button means a list or the save panel is open, so icon taps are
				// ignored until it is closed. Opening a list hides all icons and the shop button.
				if(delView.getVisibility() == View.INVISIBLE){
				headList.setAdapter(headAdapter);
				headList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);
				}
				}
			else if(v.getId()==R.id.item_icon02IV){
				playSound(MusicApplication.soundSwitch);
				if(delView.getVisibility() == View.INVISIBLE){
			
				shirtList.setAdapter(shirtAdapter);
				shirtList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);
				} 
				}
			else if(v.getId()==R.id.item_icon03IV){
				playSound(MusicApplication.soundSwitch);
				if(delView.getVisibility() == View.INVISIBLE){
				pantsList.setAdapter(pantsAdapter);
				pantsList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);
				}
				}
			else if(v.getId()==R.id.item_icon04IV){
				playSound(MusicApplication.soundSwitch);

				if(delView.getVisibility() == View.INVISIBLE){
				bagList.setAdapter(bagAdapter);
				bagList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);
				}
				}
			else if(v.getId()==R.id.item_icon05IV){
				playSound(MusicApplication.soundSwitch);

				if(delView.getVisibility() == View.INVISIBLE){
				dressList.setAdapter(dressAdapter);
				dressList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);

				}
				}
			else if(v.getId()==R.id.item_icon06IV){
				playSound(MusicApplication.soundSwitch);

				if(delView.getVisibility() == View.INVISIBLE){

				jacketList.setAdapter(jacketAdapter);
				jacketList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);

				}
				}
			else if(v.getId()==R.id.item_icon07IV){
				playSound(MusicApplication.soundSwitch);

				if(delView.getVisibility() == View.INVISIBLE){
				shoesList.setAdapter(shoesAdapter);
				shoesList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);

				}
				}
			else if(v.getId()==R.id.item_icon08IV){
				playSound(MusicApplication.soundSwitch);

				if(delView.getVisibility() == View.INVISIBLE){
				underwearList.setAdapter(underwearAdapter);
				underwearList.setVisibility(View.VISIBLE);
				delView.setVisibility(View.VISIBLE);
				item01IconView.setVisibility(View.INVISIBLE);
				item02IconView.setVisibility(View.INVISIBLE);
				item03IconView.setVisibility(View.INVISIBLE);
				item04IconView.setVisibility(View.INVISIBLE);
				item05IconView.setVisibility(View.INVISIBLE);
				item06IconView.setVisibility(View.INVISIBLE);
				item07IconView.setVisibility(View.INVISIBLE);
				item08IconView.setVisibility(View.INVISIBLE);
				shoppingButton.setVisibility(View.INVISIBLE);

				}
				}
			else if(v.getId() == R.id.delBtn){
				hideAllLists();
				item01IconView.setVisibility(View.VISIBLE);
				item02IconView.setVisibility(View.VISIBLE);
				item03IconView.setVisibility(View.VISIBLE);
				item04IconView.setVisibility(View.VISIBLE);
				item05IconView.setVisibility(View.VISIBLE);
				item06IconView.setVisibility(View.VISIBLE);
				item07IconView.setVisibility(View.VISIBLE);
				item08IconView.setVisibility(View.VISIBLE);
				shoppingButton.setVisibility(View.VISIBLE);
				}
			else if(v.getId() == R.id.recordBtn){
				
				playSound(MusicApplication.soundSelect);

				// The save panel opens only when no list is open. The delete button is shown with
				// it so it can close the panel again.
				if(delView.getVisibility() == View.INVISIBLE){
					recordLayout.setVisibility(View.VISIBLE);
					nameLayout.setVisibility(View.VISIBLE);
					hideItemLists();
					delView.setVisibility(View.VISIBLE);
				   }
				}
			else if(v.getId() == R.id.shoppingBtn){

				playSound(MusicApplication.soundPurchased);

			    // The reminder thread is stopped before leaving. The button is disabled so further
			    // taps do nothing while the scratch row is written and the shop screen starts. The
			    // shop gets this class name in the className extra.
			    reminderThread.running=false;
			    this.shoppingButton.setEnabled(false);
				saveTempContact();
				Intent intent = new Intent(getApplicationContext(), ScreenChangesControlActivity.class);
				intent.putExtra("className",this.getComponentName().getClassName());
				startActivity(intent);
				finish();	
				}
			else if(v.getId()==R.id.explainBtn){
				playSound(MusicApplication.soundSelect);

				Intent intent = new Intent(getApplicationContext(), InterpretActivity.class);
				startActivity(intent);	
				}
			}
			else if(recordLayout.getVisibility() == View.VISIBLE){
				if(v.getId()== R.id.listSaveBtn){
					playSound(MusicApplication.soundSlide);

					delView.setVisibility(View.INVISIBLE);
					// The name typed in the panel is saved with the outfit. New contacts are
					// inserted and existing ones updated, then NavigateThread plays the closing
					// frames and moves on.
					peopleName = nameEditText.getText().toString();
					if(getIntent().getBooleanExtra("NewPeopleFlg", false)){
						insertContact();
					}else{
						updateContact(contactId);
					}
					new NavigateThread(updateHandler).start();
				}	
				else if(v.getId() == R.id.pictureSaveBtn){
					playSound(MusicApplication.soundSlide);

					peopleName = nameEditText.getText().toString();
					// One OutOfMemoryError is retried once after asking for garbage collection; a
					// second one is not caught here.
					try{
						savePicture();
					}catch (OutOfMemoryError err){
						System.gc();
						savePicture();
					}
					delView.setVisibility(View.INVISIBLE);
					nameLayout.setVisibility(View.INVISIBLE);
				}
				else if(v.getId() == R.id.delBtn){
					hideAllLists();
				}
				else if(v.getId() == R.id.delBtn2){
					recordLayout.setVisibility(View.INVISIBLE);
					nameLayout.setVisibility(View.INVISIBLE);
					delView.setVisibility(View.INVISIBLE);
				}
			}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	
	}

	/**
	 * Builds the screen in a required order: item data first, then geometry and static resets,
	 * then window setup and views, then the saved outfit, then the user id and the tip timer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come first, because initViews reads the underwear array and the adapters read the
		// item arrays.
		loadItemData();
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        // All figure and background geometry comes from dimension resources, replacing the field
        // defaults.
        girlWidth = this.getResources().getDimensionPixelSize(R.dimen.GIRL_WIDTH_HALF_SCREEN);
         girlHeight = this.getResources().getDimensionPixelSize(R.dimen.GIRL_HEIGHT_HALF_SCREEN);
         girlX = this.getResources().getDimensionPixelSize(R.dimen.GIRL_X_HALF_SCREEN);
         girlY = this.getResources().getDimensionPixelSize(R.dimen.GIRL_Y_HALF_SCREEN);
         
         girlFullWidth = this.getResources().getDimensionPixelSize(R.dimen.GIRL_WIDTH_FULL_SCREEN); 
         girlFullHeight = this.getResources().getDimensionPixelSize(R.dimen.GIRL_HEIGHT_FULL_SCREEN);
         girlFullX = this.getResources().getDimensionPixelSize(R.dimen.GIRL_X_FULL_SCREEN);
         girlFullY = this.getResources().getDimensionPixelSize(R.dimen.GIRL_Y_FULL_SCREEN);
         
         bgHalfWidth = this.getResources().getDimensionPixelSize(R.dimen.BG_WIDTH_HALF_SCREEN);
         bgHalfHeight = this.getResources().getDimensionPixelSize(R.dimen.BG_HEIGHT_HALF_SCREEN);
         bgHalfX = this.getResources().getDimensionPixelSize(R.dimen.BG_X_HALF_SCREEN);
         bgHalfY = this.getResources().getDimensionPixelSize(R.dimen.BG_Y_HALF_SCREEN);
         
         bgFullWidth = this.getResources().getDimensionPixelSize(R.dimen.BG_WIDTH_FULL_SCREEN);
         bgFullHeight = this.getResources().getDimensionPixelSize(R.dimen.BG_HEIGHT_FULL_SCREEN);
         bgFullX = this.getResources().getDimensionPixelSize(R.dimen.BG_X_FULL_SCREEN);
         bgFullY = this.getResources().getDimensionPixelSize(R.dimen.BG_Y_FULL_SCREEN);

			// The worn indexes are static and survive from an earlier instance, so they are reset
			// before any view is built.
			headIndex = -1;
			shirtIndex = -1;
			pantsIndex = -1;
			bagIndex = -1;
			dressIndex = -1;
			jacketIndex = -1;
			shoesIndex = -1;
			underwearIndex = 0;
			backgroundIndex = 0;
			characterIndex = 0;


		DisplayMetrics metric = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metric);



        // The base snapshot at index 0 that undo stops at; initOutfit replaces it for an existing
        // contact.
        OutfitSnapshot snapshot = new OutfitSnapshot();  
        outfitHistory.add(snapshot);

		Intent in = getIntent();
		// contactId is read before initOutfit and loadUserId, which both query by it. A missing
		// "ID" extra gives "-1".
		if (!in.getBooleanExtra("NewPeopleFlg", false))
			contactId = "" + in.getIntExtra("ID", -1);

		this.characterName = "char01_01";
		setGirlId(characterName);
	
		// Window features have to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.begindress);

		initViews();

		initOutfit();
		
		// With no ID, the intent is marked new after initOutfit has run, so a later list save
		// inserts a new row instead of updating.
		if ("-1".equals(contactId)) {
			in.putExtra("NewPeopleFlg", true);
			contactId = "";
		}
		
		loadUserId();
		// A daemon timer, so it does not keep the process alive. Its first tick comes after 5 s
		// and then one comes every 5 s.
		remindTimer = new Timer(true);
		remindTimer.schedule(remindTask, 5000, 5000);
		remindEnabled = true;

		((Button)this.findViewById(R.id.appcBtn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AdHelper.showAd(DressUpActivity.this,"YOUR_AD_SLOT_ID");
			}
		});


		// The ad helper is set up and a load is started here; the button above shows the ad on
		// demand.
		AdHelper.initAd(this,"YOUR_AD_APP_ID","YOUR_AD_APP_KEY","YOUR_AD_SLOT_ID");
		AdHelper.loadAd("YOUR_AD_SLOT_ID");
	}
	/**
	 * Built once per id the first time showDialog asks for it and reused later; an unknown id
	 * returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		if (id == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.confirmInfo);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dismissDialog(1);
				}
			});

			dialog = builder.create();
		}
		if (id == 2) {
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.warningInfo);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dismissDialog(2);
				}
			});

			dialog = builder.create();
		}
		
		if (id == 3) {
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.networkwarningInfo);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dismissDialog(3);
				}
			});

			dialog = builder.create();
		}
		
		if (id == 4) {
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.urlwarningInfo);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dismissDialog(4);
				}
			});

			dialog = builder.create();
		}
		
		// The empty listener is enough, because an AlertDialog closes itself when one of its
		// buttons is pressed.
		if(id == 5 ){
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.web_send_error_server);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) 
				{
					
				}
			});
			
			dialog = builder.create();
		}
		
		// Shown by the back key: OK leaves for the title screen and ends this one; cancel just
		// closes the dialog.
		if (id == 6) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.title_back_title);
			builder.setMessage(R.string.title_back_message);
			
			builder.setPositiveButton(R.string.title_back_ok,new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(getApplicationContext(), TitleViewActivity.class);
					startActivity(intent);
					finish();
				}
			});
			
			builder.setNegativeButton(R.string.title_back_cancel,new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dismissDialog(6);
				}
			});
			
			dialog = builder.create();
		}
		// The web dialogs use a plain "OK" with no listener, which only closes them.
		if(id == webSendDialogId){
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.web_send_message);
			builder.setTitle("CandyGirl");
			builder.setPositiveButton("OK", null);
			dialog = builder.create();
		}
		if(id == webSendErrorDialogId){
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.web_send_error);
			builder.setTitle("CandyGirl");
			builder.setPositiveButton("OK", null);
			dialog = builder.create();
		}
		if(id == webIdErrorDialogId){
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.web_id_error);
			builder.setTitle("CandyGirl");
			builder.setPositiveButton("OK", null);
			dialog = builder.create();
		}
		if(id == webIdOkDialogId){
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			builder.setMessage(R.string.web_id_ok);
			builder.setTitle("CandyGirl");
			builder.setPositiveButton("OK", null);
			dialog = builder.create();
		}
		// The login variants join two string resources into one message.
		if(id == webIdOkLoginDialogId){
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			String messageText = this.getString(R.string.web_id_ok);
			String loginText = this.getString(R.string.web_login_message);
			builder.setMessage(messageText+loginText);
			builder.setTitle("CandyGirl");
			builder.setPositiveButton("OK", null);
			dialog = builder.create();
		}
		if(id == webSendLoginDialogId){
			AlertDialog.Builder builder = new AlertDialog.Builder(DressUpActivity.this);
			String messageText = this.getString(R.string.web_send_message);
			String loginText = this.getString(R.string.web_login_message);
			builder.setMessage(messageText+loginText);
			builder.setTitle("CandyGirl");
			builder.setPositiveButton("OK", null);
			dialog = builder.create();
		}
		return dialog;
	}
	
	/**
	 * Stops the timer first so remindTask cannot post after teardown, then detaches every
	 * listener, drops the handlers and the history, and detaches the list adapters after
	 * super.onDestroy.
	 */
	@Override
	public void onDestroy() {
		remindEnabled = false;
		remindTimer.cancel();
		remindTimer.purge();
		remindTimer = null;
		remindTask = null;
	
		backView.setOnClickListener(null);
		
		charChangeView.setOnClickListener(null);
		backgroundView.setOnTouchListener(null);
		bgChangeView.setOnClickListener(null);
		allDisplayView.setOnClickListener(null);
		item01IconView.setOnClickListener(null);
		item02IconView.setOnClickListener(null);
		item03IconView.setOnClickListener(null);
		tipText.setOnClickListener(null);
		item04IconView.setOnClickListener(null);
		item05IconView.setOnClickListener(null);
		item06IconView.setOnClickListener(null);
		item07IconView.setOnClickListener(null);
		item08IconView.setOnClickListener(null);

		headList.setOnTouchListener(null);
		headList.setOnItemLongClickListener(null);
		headList.setOnItemClickListener(null);
		
		shirtList.setOnTouchListener(null);
		shirtList.setOnItemLongClickListener(null);
		shirtList.setOnItemClickListener(null);
		
		pantsList.setOnTouchListener(null);
		pantsList.setOnItemLongClickListener(null);
		pantsList.setOnItemClickListener(null);
		
		bagList.setOnTouchListener(null);
		bagList.setOnItemLongClickListener(null);
		bagList.setOnItemClickListener(null);
		
		dressList.setOnTouchListener(null);
		dressList.setOnItemLongClickListener(null);
		dressList.setOnItemClickListener(null);
		
		jacketList.setOnTouchListener(null);
		jacketList.setOnItemLongClickListener(null);
		jacketList.setOnItemClickListener(null);
		
		shoesList.setOnTouchListener(null);
		shoesList.setOnItemLongClickListener(null);
		shoesList.setOnItemClickListener(null);
		
		underwearList.setOnTouchListener(null);
		underwearList.setOnItemLongClickListener(null);
		underwearList.setOnItemClickListener(null);
		
		backgroundList.setOnTouchListener(null);
		backgroundList.setOnItemLongClickListener(null);
		backgroundList.setOnItemClickListener(null);
		
		roleList.setOnTouchListener(null);
		roleList.setOnItemLongClickListener(null);
		roleList.setOnItemClickListener(null);
		

		delView.setOnClickListener(null);
		recordButton.setOnClickListener(null);
		shoppingButton.setOnClickListener(null);
		explainButton.setOnClickListener(null);
		listSaveButton.setOnClickListener(null);
		pictureSaveButton.setOnClickListener(null);
		delButton2.setOnClickListener(null);
	
		dbHelper = null;
		tipHandler = null;
		updateHandler = null;
		

		outfitHistory.clear();
		outfitHistory = null;
	
		
		super.onDestroy();

		headList.setAdapter(null);
		shirtList.setAdapter(null);
		pantsList.setAdapter(null);
		bagList.setAdapter(null);
		dressList.setAdapter(null);
		jacketList.setAdapter(null);
		shoesList.setAdapter(null);
		underwearList.setAdapter(null);
		backgroundList.setAdapter(null);
		roleList.setAdapter(null);
	}
	
	/**
	 * Applies a tapped item straight away when isSimpleEnabled is true.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tap-to-apply is used only when isSimpleEnabled is true. onItemLongClick returns at once in
		// that case, so the two paths never both act on one press.
		if(!isSimpleEnabled())
			return;

		// A row whose top lies above half the list's top padding is ignored. For example, with 40
		// px of padding, a row starting above y = 20, such as one partly scrolled out at the top,
		// does nothing.
		if(view.getTop() < parent.getPaddingTop()/2)
			return;
		
		// The open list is found by visibility in a fixed order. Tapping the item already worn
		// does nothing.
		if(headList.getVisibility() == View.VISIBLE){
			if(headIndex == position)
				return;
			pendingHeadIndex = position;
			headAdapter.notifyDataSetChanged();
   		    playSound(MusicApplication.soundSwitch);
			this.applySelectedItem();
		}else if(shirtList.getVisibility() == View.VISIBLE){
			if(shirtIndex == position)
				return;
			pendingShirtIndex = position;
			shirtAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
			this.applySelectedItem();
		}else if(pantsList.getVisibility() == View.VISIBLE){
			if(pantsIndex == position)
				return;
			pendingPantsIndex = position;
			pantsAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
    		this.applySelectedItem();
		}else if(bagList.getVisibility() == View.VISIBLE){
			if(bagIndex == position){
				return;
			}
			pendingBagIndex = position;
			bagAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
			this.applySelectedItem();
		}else if(dressList.getVisibility() == View.VISIBLE){
			if(dressIndex == position){
				return;
			}
			pendingDressIndex = position;
			dressAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
			this.applySelectedItem();
		}else if(jacketList.getVisibility() == View.VISIBLE){
			if(jacketIndex == position){
				return;
			}
			pendingJacketIndex = position;
			jacketAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
			this.applySelectedItem();
		}else if(shoesList.getVisibility() == View.VISIBLE){
			if(shoesIndex == position){
				return;
			}
			pendingShoesIndex = position;
			shoesAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
			this.applySelectedItem();
		}else if(underwearList.getVisibility() == View.VISIBLE){
			if(underwearIndex == position){
				return;
			}
			pendingUnderwearIndex = position;
			underwearAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
			this.applySelectedItem();

		}else if(roleList.getVisibility() == View.VISIBLE){
			if (characterIndex == position){
				return;
			}
			pendingCharacterIndex = position;
			roleAdapter.notifyDataSetChanged();
			playSound(MusicApplication.soundOpen);
			this.applyCharacter();
		}else if(backgroundList.getVisibility() == View.VISIBLE){
			if (backgroundIndex == position){
				return;
			}
			pendingBackgroundIndex = position;
			backgroundAdapter.notifyDataSetChanged();
    		playSound(MusicApplication.soundSwitch);
			this.applyBackground();
		}
	}

	/**
	 * Starts a drag from a list when isSimpleEnabled is false: it shows a copy of the pressed item
	 * under the finger and stores it as pending. onTouch moves the copy and decides at release
	 * whether to apply it.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		// Drag mode only; when isSimpleEnabled is true, items are applied by tap in onItemClick.
		if (isSimpleEnabled())
			return false;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The drag copy's old image goes to recycleImage before a new one is loaded.
		recycleImage(this.dragImageView);
		
		if(headList.getVisibility() == View.VISIBLE){
			if(headIndex == position){
				return false;
			}
    		playSound(MusicApplication.soundSwitch);
			this.dragImageView.setImageBitmap(loadScaledBitmap(headIds[position],girlWidth, girlHeight));
			// The copy is placed at the last touch-down point plus a per-category offset; for
			// example, a touch at (200, 300) with offsets 10 and 50 places it at (210, 250).
			// onTouch uses the same offsets while moving, so the copy does not jump.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth,girlHeight, touchStartX+this.getResources().getDimensionPixelSize(R.dimen.HEAD_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.HEAD_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingHeadIndex = position;
			}
		else if(shirtList.getVisibility() == View.VISIBLE){
			if (shirtIndex == position){
				return false;
			}
			
			playSound(MusicApplication.soundSwitch);
			this.dragImageView.setImageBitmap(loadScaledBitmap(shirtIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth,girlHeight, touchStartX+this.getResources().getDimensionPixelSize(R.dimen.SHUTS_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.SHUTS_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingShirtIndex = position;
		}else if(pantsList.getVisibility() == View.VISIBLE){
			if(pantsIndex == position){
				return false;
			}
			
    		playSound(MusicApplication.soundSwitch);
			this.dragImageView.setImageBitmap(loadScaledBitmap(pantsIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight,touchStartX+this.getResources().getDimensionPixelSize(R.dimen.PANTS_DRUG_LAYOUT_X) ,touchStartY-this.getResources().getDimensionPixelSize(R.dimen.PANTS_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingPantsIndex = position;
		}else if(bagList.getVisibility() == View.VISIBLE){
			if(bagIndex == position){
				return false;
			}
			
    		playSound(MusicApplication.soundSwitch);
			// Bags drag their medium image, not the overlay image.
			this.dragImageView.setImageBitmap(loadScaledBitmap(bagMediumIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth,girlHeight, touchStartX+this.getResources().getDimensionPixelSize(R.dimen.BAG_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.BAG_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingBagIndex = position;
		}else if(dressList.getVisibility() == View.VISIBLE){
			if(dressIndex == position){
				return false;
			}
			
    		playSound(MusicApplication.soundSwitch);
			this.dragImageView.setImageBitmap(loadScaledBitmap(dressIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight,touchStartX+this.getResources().getDimensionPixelSize(R.dimen.DRESS_DRUG_LAYOUT_X) ,touchStartY-this.getResources().getDimensionPixelSize(R.dimen.DRESS_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingDressIndex = position;
		}else if(jacketList.getVisibility() == View.VISIBLE){
			if(jacketIndex == position){
				return false;
			}
    		playSound(MusicApplication.soundSwitch);
			this.dragImageView.setImageBitmap(loadScaledBitmap(jacketIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth,girlHeight, touchStartX+this.getResources().getDimensionPixelSize(R.dimen.JACKET_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.JACKET_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingJacketIndex = position;
		}else if(shoesList.getVisibility() == View.VISIBLE){
			if(shoesIndex == position){
				return false;
			}
			
			playSound(MusicApplication.soundSwitch);
			this.dragImageView.setImageBitmap(loadScaledBitmap(shoesIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth,girlHeight, touchStartX+this.getResources().getDimensionPixelSize(R.dimen.SHOES_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.SHOES_DRUG_LAYOUT_Y));
			pendingShoesIndex = position;
			this.dragImageView.setLayoutParams(lp);
		}else if(underwearList.getVisibility()== View.VISIBLE){
			if(underwearIndex == position){
				return false;
			}
    		playSound(MusicApplication.soundSwitch);
			this.dragImageView.setImageBitmap(loadScaledBitmap(underwearIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth,girlHeight, touchStartX+this.getResources().getDimensionPixelSize(R.dimen.UNDERWARE_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.UNDERWARE_DRUG_LAYOUT_Y));
			pendingUnderwearIndex = position;
			this.dragImageView.setLayoutParams(lp);
		}else if(roleList.getVisibility() == View.VISIBLE){
			if (characterIndex == position){
				return false;
			}
			playSound(MusicApplication.soundOpen);
			// A character drags its full image, scaled to the figure size.
			this.dragImageView.setImageBitmap(loadScaledBitmap(girlFullImageIds[position],girlWidth, girlHeight));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth,girlHeight, touchStartX+this.getResources().getDimensionPixelSize(R.dimen.DOLL_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.DOLL_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingCharacterIndex = position;
			
		}else if(backgroundList.getVisibility() == View.VISIBLE){
			if(backgroundIndex == position){
				return false;
			}
    		playSound(MusicApplication.soundSwitch);
			// A background drags its thumbnail at its own small size instead of the figure size.
			this.dragImageView.setImageBitmap(loadScaledBitmap(backgroundThumbIds[position],this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_SMALL_WIDTH), this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_SMALL_HEIGHT)));
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_WIDTH),this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_HEIGHT), touchStartX+this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_LAYOUT_X), touchStartY-this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_LAYOUT_Y));
			this.dragImageView.setLayoutParams(lp);
			pendingBackgroundIndex = position;
		}
		// Only a picked item (not the refused worn row) lets onTouch move the drag copy until the
		// next ACTION_UP, and only it is applied there.
		this.dragActive = true;
		
		// The pressed row's image is hidden so the item looks lifted out of the list. The next
		// notifyDataSetChanged rebinds the row and shows it again.
		ImageView rowImageView = null;
		if(backgroundList.getVisibility() == View.VISIBLE){
			rowImageView = (ImageView)view.findViewById(R.id.backimg);
		}else if(roleList.getVisibility()== View.VISIBLE){
			rowImageView = (ImageView)view.findViewById(R.id.roleimg);
		}else if(bagList.getVisibility() == View.VISIBLE){
			rowImageView = (ImageView)view.findViewById(R.id.bagimg);
		}else{
			rowImageView = (ImageView)view.findViewById(R.id.img);
		}
		
		rowImageView.setVisibility(View.INVISIBLE);
		
		// Returning false leaves the long press unconsumed.
		return false;
	}

	/**
	 * The back key asks for confirmation through dialog 6 instead of closing the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(6);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Stops the reminder thread; onResume starts a new one.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		AdHelper.pauseAd();
		reminderThread.running = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		AdHelper.resumeAd();

		// Reloaded on each resume because the shop screen can change which items are bought.
		loadItemData();
		
		// A new reminder thread is started on each resume; onPause, onStop, finish and the shop
		// button stop it through this static field.
		reminderThread = new ReminderThread(updateHandler);
		reminderThread.running = true;
		reminderThread.start();
	}

	/**
	 * Stops the reminder thread, which is harmless if onPause already stopped it, and asks for a
	 * collection.
	 */
	@Override
	public void onStop() {
		super.onStop();
		reminderThread.running = false;
		System.gc();
	}
	
	// Touch areas of the worn items; reloaded from dimensions on every touch.
	private int item01StartX = 81;
	private int item01StartY = 159;
  	private int item01EndX = 257;
  	private int item01EndY = 257;
		
   	private int item06StartX = 69;
	private int item06StartY = 357;
 	private int item06EndX = 264;
 	private int item06EndY = 569;
   	
   	private int item05StartX = 51;
	private int item05StartY = 368;
 	private int item05EndX = 273;
 	private int item05EndY = 670;
   	
   	private int item03StartX = 68;
	private int item03StartY = 454;
 	private int item03EndX = 255;
 	private int item03EndY = 650;
   	
   	private int item07StartX = 127;
   	private int item07StartY= 623;
	private int item07EndX = 252;
	private int item07EndY = 718;
  
   	private int item02StartX = 42;
  	private int item02StartY= 367;
 	private int item02EndX = 280;
 	private int item02EndY = 515;
   	
   	/**
   	 * The bag's touch area is the union of three rectangles; a touch in any of them picks up the
   	 * bag.
   	 */
   	private int item04Part1StartX = 138;
  	private int item04Part1StartY= 302;
  	private int item04Part1EndX = 228;
 	private int item04Part1EndY = 455;
 	
 	private int item04Part2StartX = 231;
  	private int item04Part2StartY= 464;
 	private int item04Part2EndX = 274;
 	private int item04Part2EndY = 519;
 	
 	private int item04Part3StartX = 90;
  	private int item04Part3StartY= 363;
  	private int item04Part3EndX = 145;
 	private int item04Part3EndY = 432;
 	

 	

	/**
	 * Handles two kinds of drag. On the background view it lifts a worn item off the figure and
	 * removes it if dropped away. On the lists it moves the copy started by onItemLongClick and
	 * applies it if dropped on the figure.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
			
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		item01StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon01IV_StartPoint_X);
		item01StartY = this.getResources().getDimensionPixelSize(R.dimen.item_icon01IV_StartPoint_Y);
	  	item01EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon01IV_EndPoint_X);
	  	item01EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon01IV_EndPoint_Y);
			
	   	item06StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon06IV_StartPoint_X);
		item06StartY = this.getResources().getDimensionPixelSize(R.dimen.item_icon06IV_StartPoint_Y);
	 	item06EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon06IV_EndPoint_X);
	 	item06EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon06IV_EndPoint_Y);
	   	
	   	item05StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon05IV_StartPoint_X);
		item05StartY = this.getResources().getDimensionPixelSize(R.dimen.item_icon05IV_StartPoint_Y);
	 	item05EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon05IV_EndPoint_X);
	 	item05EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon05IV_EndPoint_Y);
	   	
	   	item03StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon03IV_StartPoint_X);
		item03StartY = this.getResources().getDimensionPixelSize(R.dimen.item_icon03IV_StartPoint_Y);
	 	item03EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon03IV_EndPoint_X);
	 	item03EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon03IV_EndPoint_Y);
	   	
	   	item07StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon07IV_StartPoint_X);
	   	item07StartY= this.getResources().getDimensionPixelSize(R.dimen.item_icon07IV_StartPoint_Y);
		item07EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon07IV_EndPoint_X);
		item07EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon07IV_EndPoint_Y);
	  
	   	item02StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon02IV_StartPoint_X);
	  	item02StartY= this.getResources().getDimensionPixelSize(R.dimen.item_icon02IV_StartPoint_Y);
	 	item02EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon02IV_EndPoint_X);
	 	item02EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon02IV_EndPoint_Y);
	   	
	   	item04Part1StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV1_StartPoint_X);
	  	item04Part1StartY= this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV1_StartPoint_Y);
	  	item04Part1EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV1_EndPoint_X);
	 	item04Part1EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV1_EndPoint_Y);
	 	
	 	item04Part2StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV2_StartPoint_X);
	  	item04Part2StartY= this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV2_StartPoint_Y);
	 	item04Part2EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV2_EndPoint_X);
	 	item04Part2EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV2_EndPoint_Y);
	 	
	 	item04Part3StartX = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV3_StartPoint_X);
	  	item04Part3StartY= this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV3_StartPoint_Y);
	  	item04Part3EndX = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV3_EndPoint_X);
	 	item04Part3EndY = this.getResources().getDimensionPixelSize(R.dimen.item_icon04IV3_EndPoint_Y);
	 	
	 	// How far, in pixels, a lifted item may end up from the figure on either axis and still
	 	// stay worn.
	 	int DRUG_PASTE_MERGIN = this.getResources().getDimensionPixelSize(R.dimen.DRUG_PASTE_MERGIN);
	 	int x = (int) event.getX();  
        int y = (int) event.getY();  

        tipText.setVisibility(View.INVISIBLE);
		
        
        // Every background event returns true, so the view keeps getting the rest of the gesture.
        if(v.getId() == R.id.backgroundPic){
        	if(event.getAction() == MotionEvent.ACTION_DOWN && displayMode == 1){
					// Worn items are hit-tested in a fixed order: bag, jacket, dress, pants,
					// shoes, shirt, head. Where areas overlap, the earlier one wins. Underwear has
					// no area and cannot be lifted off.
					if(bagIndex != -1 && ((x>=item04Part1StartX&&x<=item04Part1EndX&&y>=item04Part1StartY&&y<=item04Part1EndY)||(x>=item04Part2StartX&&x<=item04Part2EndX&&y>=item04Part2StartY&&y<=item04Part2EndY)||(x>=item04Part3StartX&&x<=item04Part3EndX&&y>=item04Part3StartY&&y<=item04Part3EndY))){
						recycleImage(this.dragImageView);
		 		    	this.dragImageView.setImageBitmap(loadScaledBitmap(bagMediumIds[bagIndex],girlWidth, girlHeight));

		 		    	// The offset is measured from the head overlay, but every overlay shares
		 		    	// its layout position, so it holds for whichever item is lifted.
		 		    	dragOffsetX = x-this.headOverlayView.getLeft();
		 		    	dragOffsetY = y-this.headOverlayView.getTop();
		 		    	
		 		        // x minus the offset equals the overlay's left edge, so the copy starts
		 		        // exactly over the real overlay, which is then hidden.
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
		 		        
		 		       	this.bagOverlayView.setVisibility(View.INVISIBLE);

		 		    	dragCategory = 4;

	 		    	refreshGirlImage();
			        return true;
					}	
					else if(jacketIndex != -1 && x>=item06StartX&&x<=item06EndX&&y>=item06StartY&&y<=item06EndY){
						recycleImage(this.dragImageView);
		 		    	this.dragImageView.setImageBitmap(loadScaledBitmap(jacketIds[jacketIndex],girlWidth, girlHeight));

		 		    	dragOffsetX = x-this.headOverlayView.getLeft();
		 		    	dragOffsetY = y-this.headOverlayView.getTop();
		 		    	
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
		 		        
		 		       	this.jacketOverlayView.setVisibility(View.INVISIBLE);

		 		    	dragCategory = 6;
 		    	
			        return true;
					}
					else if(dressIndex != -1 && x>=item05StartX&&x<=item05EndX&&y>=item05StartY&&y<=item05EndY){
						recycleImage(this.dragImageView);
		 		    	this.dragImageView.setImageBitmap(loadScaledBitmap(dressIds[dressIndex],girlWidth, girlHeight));

		 		    	dragOffsetX = x-this.headOverlayView.getLeft();
		 		    	dragOffsetY = y-this.headOverlayView.getTop();
		 		    	
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
		 		        
		 		       	this.dressOverlayView.setVisibility(View.INVISIBLE);

		 		    	dragCategory = 5;
 		    	
			        return true;
					}
					else if(pantsIndex != -1 && x>=item03StartX&&x<=item03EndX&&y>=item03StartY&&y<=item03EndY){
						recycleImage(this.dragImageView);
		 		    	this.dragImageView.setImageBitmap(loadScaledBitmap(pantsIds[pantsIndex],girlWidth, girlHeight));

		 		    	dragOffsetX = x-this.headOverlayView.getLeft();
		 		    	dragOffsetY = y-this.headOverlayView.getTop();
		 		    	
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
		 		        
		 		       	this.pantsOverlayView.setVisibility(View.INVISIBLE);
		 		 	   dragCategory = 3;
 		 	 	   
		 		        return true;
					}
					else if(shoesIndex != -1 && x>=item07StartX&&x<=item07EndX&&y>=item07StartY&&y<=item07EndY){
						recycleImage(this.dragImageView);
		 		    	this.dragImageView.setImageBitmap(loadScaledBitmap(shoesIds[shoesIndex],girlWidth, girlHeight));

		 		    	dragOffsetX = x-this.headOverlayView.getLeft();
		 		    	dragOffsetY = y-this.headOverlayView.getTop();
		 		    	
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
		 		        
		 		       	this.shoesOverlayView.setVisibility(View.INVISIBLE);
		 		 	   dragCategory = 7;
		 		        return true;
					}
					else if(shirtIndex != -1 && x>=item02StartX&&x<=item02EndX&&y>=item02StartY&&y<=item02EndY){
						recycleImage(this.dragImageView);
		 		    	this.dragImageView.setImageBitmap(loadScaledBitmap(shirtIds[shirtIndex],girlWidth ,girlHeight));

		 		    	dragOffsetX = x-this.headOverlayView.getLeft();
		 		    	dragOffsetY = y-this.headOverlayView.getTop();
		 		    	
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
		 		        
		 		       	this.shirtOverlayView.setVisibility(View.INVISIBLE);
	 		 	   dragCategory = 2;
	 		 	   
		 		        return true;
					}
					else if(headIndex != -1 && x>=item01StartX&&x<=item01EndX&&y>=item01StartY&&y<=item01EndY){
						recycleImage(this.dragImageView);
		 		    	this.dragImageView.setImageBitmap(loadScaledBitmap(headIds[headIndex],girlWidth, girlHeight));

		 		    	dragOffsetX = x-this.headOverlayView.getLeft();
		 		    	dragOffsetY = y-this.headOverlayView.getTop();
		 		    	
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
		 		        
		 		       	this.headOverlayView.setVisibility(View.INVISIBLE);
	 		 	   dragCategory = 1;

		 		        return true;
					}
			}
        	// Moves the copy with the finger, keeping the offset taken at ACTION_DOWN.
        	if(event.getAction() == MotionEvent.ACTION_MOVE && displayMode == 1){
        		if(dragCategory != 0){
		 		        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x-dragOffsetX,y-dragOffsetY);
		 		        this.dragImageView.setLayoutParams(lp);
        		}
        	}
        	// On release the copy is hidden, and the lifted item is either put back or removed,
        	// which clears its index, pushes a snapshot and refreshes its list.
        	if(event.getAction() == MotionEvent.ACTION_UP && displayMode == 1){
        		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(0, 0,0,0);
    		    this.dragImageView.setLayoutParams(lp);
    		    
    		    if (dragCategory == 1){
    		    	
    		        // The item is removed when the copy's top-left ends more than the margin from
    		        // the figure's on either axis. For example, with a margin of 30 and girlX 0, a
    		        // copy left at 45 removes the item, while one at 20 puts it back.
    		        if(abs(x-dragOffsetX-girlX) > DRUG_PASTE_MERGIN || abs(y-dragOffsetY-girlY) > DRUG_PASTE_MERGIN){

    		        	headIndex = -1;
    		        	pushOutfit();

	        	    	this.headAdapter.notifyDataSetChanged();
    		        }else{
    		        	this.headOverlayView.setVisibility(View.VISIBLE);
    		        }	
	        	}
    		    if (dragCategory == 6){
	    		    	
    		    	if(abs(x-dragOffsetX-girlX) > DRUG_PASTE_MERGIN || abs(y-dragOffsetY-girlY) > DRUG_PASTE_MERGIN){

	    		        	jacketIndex = -1;
		        	        pushOutfit();
	
		        	    	this.jacketAdapter.notifyDataSetChanged();
	    		        }else{
	    		        	this.jacketOverlayView.setVisibility(View.VISIBLE);
	    		        }	
			        	}
    		    if (dragCategory == 5){
			    		    	
    		    	if(abs(x-dragOffsetX-girlX) > DRUG_PASTE_MERGIN || abs(y-dragOffsetY-girlY) > DRUG_PASTE_MERGIN){

			    		        	dressIndex = -1;
			        	    		pushOutfit();
	
			        	    	this.dressAdapter.notifyDataSetChanged();
			    		        }else{
			    		        	this.dressOverlayView.setVisibility(View.VISIBLE);
			    		        }	
				        	}
    		    if (dragCategory == 3){
				    		    	
    		    	if(abs(x-dragOffsetX-girlX) > DRUG_PASTE_MERGIN || abs(y-dragOffsetY-girlY) > DRUG_PASTE_MERGIN){

				    		        	pantsIndex = -1;
				        	    		pushOutfit();
	
				        	    	this.pantsAdapter.notifyDataSetChanged();
				    		        }else{
				    		        	this.pantsOverlayView.setVisibility(View.VISIBLE);
				    		        }	
					        	}
    		    if (dragCategory == 7){
					    		    	
    		    	if(abs(x-dragOffsetX-girlX) > DRUG_PASTE_MERGIN || abs(y-dragOffsetY-girlY) > DRUG_PASTE_MERGIN){

					    		        	shoesIndex = -1;
					        	    		pushOutfit();
	
					        	    	this.shoesAdapter.notifyDataSetChanged();
					    		        }else{
					    		        	this.shoesOverlayView.setVisibility(View.VISIBLE);
					    		        }	
						        	}
    		    if (dragCategory == 2){
						    		    	
    		    	if(abs(x-dragOffsetX-girlX) > DRUG_PASTE_MERGIN || abs(y-dragOffsetY-girlY) > DRUG_PASTE_MERGIN){

						    		        	shirtIndex = -1;
						        	    		pushOutfit();
	
						        	    	this.shirtAdapter.notifyDataSetChanged();
						    		        }else{
						    		        	this.shirtOverlayView.setVisibility(View.VISIBLE);
						    		        }	
							        	}
    		    // A bag is kept only if the finger itself is released inside the BAGVIEW
    		    // rectangle; otherwise it is removed. The base figure is reloaded either way.
    		    if (dragCategory == 4){
						    		    	
	        		    	if(x>=this.getResources().getDimensionPixelSize(R.dimen.BAGVIEW_StartPoint_X) && 
	        		    			x<=this.getResources().getDimensionPixelSize(R.dimen.BAGVIEW_EndPoint_X) && 
	        		    			y>=this.getResources().getDimensionPixelSize(R.dimen.BAGVIEW_StartPoint_Y) && 
	        		    			y<=this.getResources().getDimensionPixelSize(R.dimen.BAGVIEW_EndPoint_Y)){
	        		    		refreshGirlImage();
	        		    		this.bagOverlayView.setVisibility(View.VISIBLE);
	        		    	}
	        		    	else{
	    		    		bagIndex = -1;
	        	    		pushOutfit();
	        	    		refreshGirlImage();
 		        	    	this.bagAdapter.notifyDataSetChanged();
									        	}
									}
				
    		    dragCategory = 0;
        	}
        	return true;
        }	
        
        // Each list touch-down is remembered as the anchor that onItemLongClick uses to place the
        // drag copy.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
			this.touchStartX = x;
			this.touchStartY = y;

		}
        // Drag placement from a list is used only when items are applied by long-press, that is,
        // when isSimpleEnabled is false.
        if(event.getAction() == MotionEvent.ACTION_MOVE && !isSimpleEnabled() && this.dragActive){
			// Uses the same per-category offsets as onItemLongClick so the copy moves smoothly on
			// from where it appeared. Consuming the event keeps the list from scrolling during the
			// drag.
			AbsoluteLayout.LayoutParams lp = null;
			if(headList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.HEAD_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.HEAD_DRUG_LAYOUT_Y));
			}else if(shirtList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.SHUTS_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.SHUTS_DRUG_LAYOUT_Y));
			}else if(pantsList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.PANTS_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.PANTS_DRUG_LAYOUT_Y));
			}else if(bagList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.BAG_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.BAG_DRUG_LAYOUT_Y));
			}else if(dressList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.DRESS_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.DRESS_DRUG_LAYOUT_Y));
			}else if(jacketList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.JACKET_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.JACKET_DRUG_LAYOUT_Y));
			}else if(shoesList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.SHOES_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.SHOES_DRUG_LAYOUT_Y));
			}else if(backgroundList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_WIDTH),this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_HEIGHT), x+this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_LAYOUT_X),y-this.getResources().getDimensionPixelSize(R.dimen.BACKGROUND_DRUG_LAYOUT_Y));
			}else if(roleList.getVisibility() == View.VISIBLE){
			     lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.DOLL_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.DOLL_DRUG_LAYOUT_Y));
			}else if(underwearList.getVisibility() == View.VISIBLE){
			 lp = new AbsoluteLayout.LayoutParams(girlWidth, girlHeight, x+this.getResources().getDimensionPixelSize(R.dimen.UNDERWARE_DRUG_LAYOUT_X) ,y-this.getResources().getDimensionPixelSize(R.dimen.UNDERWARE_DRUG_LAYOUT_Y));
			}
			this.dragImageView.setLayoutParams(lp);
			return true;
		}
        if(event.getAction() == MotionEvent.ACTION_UP){
			// The flag is cleared before the tests, so every release ends the drag whatever
			// happens next.
			boolean dragged = this.dragActive;
			this.dragActive = false;
			
			// The drop counts when the copy's left edge is within girlX plus or minus
			// DRUG_PASTE_MERGIN_X and its top is between girlY minus DRUG_PASTE_MERGIN_Y and girlY
			// plus DRUG_PASTE_MERGIN_Y2. For example, with girlX 0 and a margin of 40, any left
			// edge from -40 to 40 passes.
			if((this.dragImageView.getLeft() >= (girlX - this.getResources().getDimensionPixelSize(R.dimen.DRUG_PASTE_MERGIN_X)) 
				   && this.dragImageView.getLeft() <= (girlX + this.getResources().getDimensionPixelSize(R.dimen.DRUG_PASTE_MERGIN_X)) )
		
		   		&& (this.dragImageView.getTop() >= (girlY -this.getResources().getDimensionPixelSize(R.dimen.DRUG_PASTE_MERGIN_Y)) 
		   			&& this.dragImageView.getTop() <= (girlY +this.getResources().getDimensionPixelSize(R.dimen.DRUG_PASTE_MERGIN_Y2)))
		   			&& !isSimpleEnabled() && dragged){
			
				this.applySelectedItem();

			}else if(!isSimpleEnabled()){

				// On a missed drop, refreshing the clothing lists shows again the row image that
				// onItemLongClick hid.
				headAdapter.notifyDataSetChanged();
				shirtAdapter.notifyDataSetChanged();
				pantsAdapter.notifyDataSetChanged();
				bagAdapter.notifyDataSetChanged();
				dressAdapter.notifyDataSetChanged();
				jacketAdapter.notifyDataSetChanged();
				shoesAdapter.notifyDataSetChanged();
				underwearAdapter.notifyDataSetChanged();
			}
		
			// Background and character changes apply on the release of a drag while their list is
			// shown, with no drop-area test.
			if(backgroundList.getVisibility() == View.VISIBLE && !isSimpleEnabled() && dragged){
				this.applyBackground();
				backgroundAdapter.notifyDataSetChanged();
			}
			if(roleList .getVisibility() == View.VISIBLE  && !isSimpleEnabled() && dragged){
				this.applyCharacter();
				roleAdapter.notifyDataSetChanged();
			}
			

			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(0, 0,0,0);
		    this.dragImageView.setLayoutParams(lp);
			// Returning false lets the list handle the release itself.
			return false;
        
		}
		return false;
	}

	// Branch-free absolute value.
	private int abs(int i) {
		// The shift runs after the subtraction, so s is the sign bit (i >>> 31), and the result is
		// i times 1 or -1. Example: -5 gives s = 1 and -5 * (1 - 2) = 5, while 7 gives s = 0 and
		// stays 7; Integer.MIN_VALUE comes back unchanged, as with Math.abs.
		int s = i >>> Integer.SIZE - 1;
		return i * (1 - (s << 1));
	}

	/**
	 * With a background, returns the screen composition. Without one, builds the figure from the
	 * full-resolution resources in the same overlay order, each step making a new bitmap and
	 * recycling the previous one. savePicture passes true.
	 */
	private Bitmap buildSaveBitmap(boolean hasBackground){
		if(hasBackground){
			return composeOutfitBitmap();
		}else{
			Bitmap tmpBitmap = BitmapFactory.decodeResource(getResources(),girlImageIds[characterIndex]);

			if(underwearIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, underwearIds[underwearIndex]);
			}
			
			if(headIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, headIds[headIndex]);
			}
			
			if(shoesIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, shoesIds[shoesIndex]);
			}
			
			if(pantsIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, pantsIds[pantsIndex]);
			}

			if(shirtIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, shirtIds[shirtIndex]);
			}

			if(dressIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, dressIds[dressIndex]);
			}

			if(jacketIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, jacketIds[jacketIndex]);
			}

			if(bagIndex != -1){
				tmpBitmap = overlayBitmap(tmpBitmap, bagIds[bagIndex]);
			}
			
			return tmpBitmap;
		}
	}
	

	
	/**
	 * Writes the current outfit over the contacts row whose _id is contactId. The item columns get
	 * catalog positions, as in insertContact, and the create date is reset to now.
	 */
	private void updateContact(String contactId) {
		ShopDatabaseHelper dbHelper = new ShopDatabaseHelper(this.getApplicationContext(), "personal_contacts",
			      null, 4);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			
			String createDate = dateFormat.format(new Date(System.currentTimeMillis()));

			ContentValues values = new ContentValues();
			values.put("backgroundid", backgroundId);
			values.put("filename", "1.bmp");
			values.put("createdate", createDate);
			values.put("peoplename", peopleName);
			values.put("headflg", queryItemIndex(1,headIndex));
			values.put("shirtflg", queryItemIndex(2,shirtIndex));
			values.put("pantsflg", queryItemIndex(3,pantsIndex));
			values.put("bagflg", queryItemIndex(4,bagIndex));
			values.put("dressflg", queryItemIndex(5,dressIndex));
			values.put("jacketflg", queryItemIndex(6,jacketIndex));
			values.put("shoesflg", queryItemIndex(7,shoesIndex));
			values.put("underwear", queryItemIndex(8,underwearIndex));
			values.put("character", characterName);
			values.put("_userId",userId);
			values.put("passWord",passWord);
			values.put("number",contactNumber);
			values.put("buy_item01",buyItem01);
			values.put("buy_item02",buyItem02);
			values.put("buy_item03",buyItem03);
			values.put("buy_item04",buyItem04);
						
			db.update("contacts", values, "_id=?", new String[] { contactId });
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Returns a new ARGB_8888 bitmap the size of source, with the overlay drawn over it at 0,0;
	 * any part of the overlay beyond source's size is cut off. Both inputs are recycled, so the
	 * caller may use only the returned bitmap.
	 */
	private Bitmap overlayBitmap(Bitmap source,int overlayResId)
	{
		Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(),overlayResId);
		Bitmap newBitmap = Bitmap.createBitmap(source.getWidth(),
			    source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		canvas.drawBitmap(source, 0f, 0f, null);
		canvas.drawBitmap(overlayBitmap, 0f, 0f, null);
		canvas.save();    
		canvas.restore(); 
		
		if(source != null && !source.isRecycled()){
			source.recycle();
			source = null;
		}
		if(overlayBitmap != null && !overlayBitmap.isRecycled()){
			overlayBitmap.recycle();
			overlayBitmap = null;
		}
		return newBitmap;
	}

	// Maps an index in the bought-item list of a category to its index in the full item list.
	private int queryItemIndex(int itemCategory,int index){
		// Negative values such as -1 for "not worn" return unchanged. Each call opens its own
		// database and closes it at the end.
		if(index < 0)
			return index;
		SQLiteDatabase db;
		Cursor cr = null;
		String itemName = "";
		dbHelper = new ShopDatabaseHelper(this.getApplicationContext(), "personal_contacts",
			      null, 4);
		db = dbHelper.getWritableDatabase();
		
		int position = 0;
		try{
			// In SQLite, LIMIT 1,n skips the first row and returns n rows, so the last row
			// returned is the bought item at position index. Example: bought images [A, C, F] with
			// index 2 return C and F.
			cr = db.rawQuery("select item_image_d from item_data where buy_flag = '1' and item_category = '"+itemCategory+"' order by item_category,item_number limit 1,"+index, null);
		
			cr.moveToFirst();
	
			// Only the last value read is kept, which is the item at the requested position.
			while(cr.getPosition() != cr.getCount()){
				itemName = cr.getString(0);
	
				cr.moveToNext();
			}
		}catch(SQLException  e){
			e.printStackTrace();
		}finally{
			cr.close();
		}
		try{
			int count = -1;
			cr = db.rawQuery("select item_image_d from item_data where item_category = '"+itemCategory+"' order by item_category,item_number ", null);		
			cr.moveToFirst();
			
			// count trails the cursor by one, so a match at row j gives position j. Continuing the
			// example, F in the full list [A, B, C, D, E, F] gives 5.
			while(cr.getPosition() != cr.getCount()){
				if (itemName.equals(cr.getString(0))){
					position = count + 1;
					// Moving to the last row and then next ends the loop right after a match. If
					// no row matches, 0 is returned.
					cr.moveToLast();
				}
				cr.moveToNext();
				count++;
			}
		}catch (SQLException e) {
			e.printStackTrace();
		}finally{
			cr.close();
			db.close();
		}
		return position;
	}
	
	/**
	 * Reads the contact row for contactId into the buy_item fields, the name field, the character
	 * and both the pending and worn indexes, so initOutfit's apply calls restore exactly what was
	 * saved.
	 */
	private void loadContact(String contactId) {
			ShopDatabaseHelper dbHelper = new ShopDatabaseHelper(this.getApplicationContext(), "personal_contacts",
			      null, 4);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
	
			Cursor cr;							
			cr = db.query(
					"contacts",
					new String[] { "_id", "backgroundid", "filename", "createdate", 
							"peoplename", "headflg", "shirtflg",
							"pantsflg", "bagflg", "dressflg", "jacketflg", "shoesflg", "underwear", "character","_userId","passWord","number",
							"buy_item01","buy_item02","buy_item03","buy_item04" }, "_id=?",
					new String[] { contactId }, null, null, null);
			cr.moveToFirst();

			// The buy_item columns are read as text and parsed to int.
			buyItem01 = Integer.parseInt(cr.getString(17));
			buyItem02 = Integer.parseInt(cr.getString(18));
			buyItem03 = Integer.parseInt(cr.getString(19));
			buyItem04 = Integer.parseInt(cr.getString(20));
			
			peopleName = cr.getString(4);
			nameEditText.setText(peopleName);
			characterName = cr.getString(13);
			this.setGirlId(characterName);
			// The index comes from the fifth and sixth characters of the name; for example,
			// "char03_01" gives "03", so index 2.
			pendingCharacterIndex = Integer.parseInt(cr.getString(13).substring(4, 6)) - 1;
			characterIndex = Integer.parseInt(cr.getString(13).substring(4, 6)) - 1;
			
			// Columns 5 to 12 hold catalog positions and are mapped back to bought indexes; -1
			// stays -1.
			pendingHeadIndex = queryBoughtItemIndex(1,Integer.parseInt(cr.getString(5)));
			headIndex = queryBoughtItemIndex(1,Integer.parseInt(cr.getString(5)));
			pendingShirtIndex = queryBoughtItemIndex(2,Integer.parseInt(cr.getString(6)));
			shirtIndex = queryBoughtItemIndex(2,Integer.parseInt(cr.getString(6)));
			pendingPantsIndex = queryBoughtItemIndex(3,Integer.parseInt(cr.getString(7)));
			pantsIndex = queryBoughtItemIndex(3,Integer.parseInt(cr.getString(7)));
			pendingBagIndex = queryBoughtItemIndex(4,Integer.parseInt(cr.getString(8)));
			bagIndex = queryBoughtItemIndex(4,Integer.parseInt(cr.getString(8)));
			pendingDressIndex = queryBoughtItemIndex(5,Integer.parseInt(cr.getString(9)));
			dressIndex = queryBoughtItemIndex(5,Integer.parseInt(cr.getString(9)));
			pendingJacketIndex = queryBoughtItemIndex(6,Integer.parseInt(cr.getString(10)));
			jacketIndex = queryBoughtItemIndex(6,Integer.parseInt(cr.getString(10)));
			pendingShoesIndex = queryBoughtItemIndex(7,Integer.parseInt(cr.getString(11)));
			shoesIndex = queryBoughtItemIndex(7,Integer.parseInt(cr.getString(11)));
			pendingUnderwearIndex = queryBoughtItemIndex(8,Integer.parseInt(cr.getString(12)));
			underwearIndex = queryBoughtItemIndex(8,Integer.parseInt(cr.getString(12)));			
			// The background column holds the list index itself, so no mapping is needed.
			pendingBackgroundIndex = Integer.parseInt(cr.getString(1));
			backgroundIndex = Integer.parseInt(cr.getString(1));
			
			cr.close();
			db.close();
			} catch (SQLException e) {
	
				e.printStackTrace();
			}
	}

	// Maps an index in the full item list of a category to its index in the bought-item list.
	private int queryBoughtItemIndex(int itemCategory,int index){
		// The reverse of queryItemIndex: it maps a catalog position to a bought index. Negative
		// values return unchanged.
		if(index < 0)
			return index;
		SQLiteDatabase db;
		Cursor cr = null;
		String itemName = "";
		dbHelper = new ShopDatabaseHelper(this.getApplicationContext(), "personal_contacts",
			      null, 4);
		db = dbHelper.getWritableDatabase();
		
		int position = 0;
		try{
			// Takes the item at catalog position index, using the same LIMIT 1,n offset. Example:
			// index 5 in [A, B, C, D, E, F] returns B to F and keeps F.
			cr = db.rawQuery("select item_image_d from item_data where item_category = '"+itemCategory+"' order by item_category,item_number limit 1,"+index, null);
		
			cr.moveToFirst();
	
			while(cr.getPosition() != cr.getCount()){
				itemName = cr.getString(0);
	
				cr.moveToNext();
			}
		}catch(SQLException  e){
			e.printStackTrace();
		}finally{
			cr.close();
		}
		try{
			int count = -1;
			// Looks for that item among the bought rows of the category; F in [A, C, F] gives 2,
			// and no match gives 0.
			cr = db.rawQuery("select item_image_d from item_data where item_category = '"+itemCategory+"' and buy_flag='1' order by item_category,item_number ", null);		
			cr.moveToFirst();
			
			while(cr.getPosition() != cr.getCount()){		
				if (itemName.equals(cr.getString(0))){
					position = count + 1;
					cr.moveToLast();
				}
				cr.moveToNext();
				count++;
			}
		}catch (SQLException e) {
			e.printStackTrace();
		}finally{
			cr.close();
			db.close();
		}
		return position;
	  }	
}
