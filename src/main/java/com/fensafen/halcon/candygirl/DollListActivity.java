/*
 * Shows the dolls saved in the "contacts" table as a list, newest first, with each row filled with
 * a character image, a background and up to eight item images plus a name and date. onCreate reads
 * every row into the dolls list, which DollAdapter uses both for its count and to build each row
 * view. Each getView call rereads item_data into the static per-category arrays, which turn a
 * stored item index into a drawable id. The options menu toggles hideDeleteButtons and redraws the
 * rows; a delete press removes the doll from the table, reloads the list and records deletedId so
 * that taps on that id are ignored. Tapping a row opens DressUpActivity with the doll's id, and
 * the return button or back key goes to TitleViewActivity and finishes this screen.
 */
package com.fensafen.halcon.candygirl;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.contacts.db.ShopDatabaseHelper;
import app.model.DollInfo;

import java.util.ArrayList;
import java.util.List;

public class DollListActivity extends BaseActivity implements android.view.View.OnClickListener {
	/**
	 * Rows shown by the adapter, in the query's createdate DESC order; the adapter's position
	 * indexes straight into this list, so it must be rebuilt in full (cleared, then loaded)
	 * whenever the table changes.
	 */
	List<DollInfo> dolls = new ArrayList<DollInfo>();
	ListView listView = null;
	DollAdapter adapter = null;
	/**
	 * Id of the doll most recently deleted from this screen, or -1 if none; the row click and
	 * touch handlers compare a row's button tag against it and do not open a doll with that id.
	 */
	int deletedId = -1;
	Button returnButton = null;
	
	/**
	 * Target size for the character and item bitmaps; onCreate replaces these defaults with the
	 * IMAGE_WIDTH and IMAGE_HEIGHT dimension resources before any row is drawn.
	 */
	public int imageWidth=112;
	public int imageHeight=200;
	/**
	 * Starts true, so delete buttons begin INVISIBLE; the edit menu item flips it, and getView
	 * applies it to each row it builds.
	 */
	public boolean hideDeleteButtons = true;
	
	ShopDatabaseHelper databaseHelper;
	
	/**
	 * Drawable ids per item category, in item_number order and rebuilt by loadItemIds. A doll's
	 * stored item index for category N is used directly as a position in the matching array, so it
	 * must be below that array's length.
	 */
	public static int[] category1ItemIds = new int[0];
	public static int[] category2ItemIds = new int[0];
	public static int[] category3ItemIds = new int[0];
	public static int[] category4ItemIds = new int[0];
	public static int[] category5ItemIds = new int[0];
	public static int[] category6ItemIds = new int[0];
	public static int[] category7ItemIds = new int[0];
	public static int[] category8ItemIds = new int[0];

	@Override
	public void onCreate(Bundle savedInstanceState) 
    {
    	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dimension resources are already in pixels for this device, so the metrics read into
        // dm above are not needed to size the images.
        imageWidth = getResources().getDimensionPixelSize(R.dimen.IMAGE_WIDTH);
        imageHeight = getResources().getDimensionPixelSize(R.dimen.IMAGE_HEIGHT);  	
    	
    	super.onCreate(savedInstanceState);    	
		
		// The no-title feature must be requested before setContentView adds the layout, which is
		// why it comes before the content setup below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		databaseHelper = new ShopDatabaseHelper(this, "personal_contacts", null, 4);
		
		//保存データ読み込み
		loadDolls();
		
    	//リスト表示設定
    	setContentView(R.layout.savelist);
		// loadDolls has already filled dolls, so the adapter has its full count the first time the
		// list asks for it.
		listView = (ListView) this.findViewById(R.id.ListView01);
		adapter = new DollAdapter(this);    	
		listView.setAdapter(adapter);
		
		//戻るボタン------------------------------------------
    	returnButton = (Button) findViewById(R.id.returnBtn);
    	returnButton.setOnClickListener(this); 
	}
	
	//表示用リスト内のデータをロードする
	private void loadDolls()
	{
        
        // The helper is opened with version 4 on the "personal_contacts" database, and the
        // writable handle is closed after the read loop.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            // Column order matters: the getters below read by position 0 to 18, so adding or
            // reordering a column here means renumbering every c.getX call. The "_id<>-1" filter
            // leaves out any row stored with id -1.
            Cursor c = db.query("contacts", new String[] {"_id", "backgroundid", "filename", "createdate", "peoplename", "headflg", "shirtflg",
                    "pantsflg", "bagflg", "dressflg", "jacketflg", "shoesflg", "underwear", "character", "webStatus",
                    "buy_item01", "buy_item02", "buy_item03", "buy_item04"}, "_id<>-1", null, null, null, "createdate DESC");
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and dolls stays as it was.
            c.moveToFirst();
            // カーソルから一つずつ取り出します
            while (!c.isAfterLast()) {
                DollInfo dollInfo = new DollInfo();
                dollInfo.setId(c.getInt(0));
                dollInfo.setBackgroundId(c.getString(1));
                dollInfo.setFileName(c.getString(2));
                dollInfo.setCreateDate(c.getString(3));
                dollInfo.setPeopleName(c.getString(4));
                dollInfo.setHeadFlg(c.getString(5));
                dollInfo.setShirtFlg(c.getString(6));
                dollInfo.setPantsFlg(c.getString(7));
                dollInfo.setBagFlg(c.getString(8));
                dollInfo.setDressFlg(c.getString(9));
                dollInfo.setJacketFlg(c.getString(10));
                dollInfo.setShoesFlg(c.getString(11));
                dollInfo.setUnderwear(c.getString(12));
                dollInfo.setCharacter(c.getString(13));
                dollInfo.setWebStatus(c.getString(14));
                dollInfo.setBuyItem01(c.getString(15));
                dollInfo.setBuyItem02(c.getString(16));
                dollInfo.setBuyItem03(c.getString(17));
                dollInfo.setBuyItem04(c.getString(18));

                // The parsed values are discarded. These calls only throw NumberFormatException
                // when a buy item column is not an integer string, and that exception is not
                // caught by the SQLException handler, so it stops the load.
                Integer.parseInt(c.getString(15));
                Integer.parseInt(c.getString(16));
                Integer.parseInt(c.getString(17));
                Integer.parseInt(c.getString(18));

                dolls.add(dollInfo);
                c.moveToNext();
            }
            // The cursor and database are closed only on the normal path; if an SQLException is
            // caught, neither is closed here.
            c.close();
            db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
	}

    // カテゴリごとのアイテム画像IDを読み込む
    private void loadItemIds() {
        // Replaces the activity's databaseHelper field with a new helper on the same database, so
        // later deleteDoll and loadDolls calls use this instance.
        databaseHelper = new ShopDatabaseHelper(this, "personal_contacts", null, 4);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            // Ten counters, indexed directly by item_category, so every item_category in item_data
            // must be between 0 and 9 or the increment throws ArrayIndexOutOfBoundsException.
            int[] category = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

            // Ordering by item_category then item_number fixes each item's position within its
            // category, and that position is the index a doll stores for the item.
            Cursor c = db.rawQuery("select item_category,item_image_d,item_image_s,item_image_m,handle_flag from item_data order by item_category,item_number ", null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // First pass only counts rows per category. For example, rows with categories 1, 1
                // and 3 give category[1]=2 and category[3]=1, so category1ItemIds gets length 2
                // and category3ItemIds gets length 1.
                category[c.getInt(0)]++;
                c.moveToNext();
            }
            category1ItemIds = new int[category[1]];
            category2ItemIds = new int[category[2]];
            category3ItemIds = new int[category[3]];
            category4ItemIds = new int[category[4]];
            category5ItemIds = new int[category[5]];
            category6ItemIds = new int[category[6]];
            category7ItemIds = new int[category[7]];
            category8ItemIds = new int[category[8]];

            // The counters are reset and reused as write positions in the second pass. Continuing
            // the example, the two category-1 rows go to indexes 0 and 1 and the category-3 row
            // goes to index 0.
            category = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            c.moveToFirst();
            while (!c.isAfterLast()) {
                switch (c.getInt(0)) {
                    case 1:
                        // item_image_d (column 1) is the id stored; the _s, _m and handle_flag
                        // columns are selected but not read here.
                        category1ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    case 2:
                        category2ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    case 3:
                        category3ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    case 4:
                        category4ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    case 5:
                        category5ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    case 6:
                        category6ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    case 7:
                        category7ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    case 8:
                        category8ItemIds[category[c.getInt(0)]] = c.getInt(1);
                        break;
                    // Category 9, like 0, is counted but has no array, so its items are skipped
                    // while its counter still advances.
                    case 9:
                        break;
                }
                category[c.getInt(0)]++;
                c.moveToNext();
            }
            c.close();
            db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

	//deleteボタンが押された時の処理
	public void deleteDoll(int id) {
        // Deletes by primary key. A missing id removes nothing and raises no error, and the caller
        // reloads the list either way.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
		db.delete("contacts", "_id=?", new String[]{id + ""});
		db.close(); // データベースの解放
	}
	
	//クリックイベントの処理
	public void onClick(View v) {
		// Only the return button is registered with this listener in onCreate; any other view id
		// falls through with no action.
		int vid = v.getId();	
		//戻るボタンの場合、処理を実行します。
		if (vid == R.id.returnBtn) {
			playSound(MusicApplication.soundCancel);
			Intent intent = new Intent(DollListActivity.this, TitleViewActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only defers to the base class; this override does not rebuild the list or reload any
		// data.
		super.onConfigurationChanged(newConfig);
	}

	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {		 
		 
		 // Inflates R.menu.listsetting, whose edit item is handled in onOptionsItemSelected;
		 // returning true shows the menu.
		 MenuInflater inflater =  new MenuInflater(this);
		 inflater.inflate(R.menu.listsetting, menu);
		 
	  	return true;
	 }
	 
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item){
	      
	    	// Only the edit item has an action, and every item, including edit, is then passed to
	    	// the base class.
	    	switch(item.getItemId()){
	    	case R.id.edit:
	    		// The flag change takes effect only through notifyDataSetChanged, which makes the
	    		// list call getView again for the visible rows.
	    		if (hideDeleteButtons) {
	    			hideDeleteButtons = false;
				}else {
					hideDeleteButtons = true;
				}
	    		adapter.notifyDataSetChanged();
	    		
	    		break;
	    	}	    	
	        
	      return super.onOptionsItemSelected(item);
	    }
	 
	 //キーイベント処理
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

	  // Only KEYCODE_BACK gets extra handling; every key, back included, is still passed to the
	  // base class afterwards.
	  switch (keyCode) {

	  //戻るボタンが押された場合、タイトル画面に戻ります
	  case KeyEvent.KEYCODE_BACK:
		  // Back starts the title screen and finishes this one, the same as the return button but
		  // with no cancel sound.
		  Intent intent = new Intent(DollListActivity.this, TitleViewActivity.class);
		  startActivity(intent);
		  finish();
	  break;
	  }

	  return super.onKeyDown(keyCode, event);
	 }
	

	/**
	 * Holds the row's views after lookup; one is created per getView call and attached to the row
	 * as its tag.
	 */
	public final class DollViewHolder {
		public ImageView backgroundImage;
		public ImageView characterImage;
		public ImageView hairImage;
		public ImageView hatImage;
		public ImageView shirtImage;
		public ImageView pantsImage;
		public ImageView bagImage;
		public ImageView dressImage;
		public ImageView jacketImage;
		public ImageView shoesImage;
		
		public TextView dateText;
		public TextView nameText;
		public TextView webStatusText;
		public Button deleteButton;
	}
	
	/**
	 * Builds a fresh row layout for every position instead of reusing convertView, reading
	 * everything from the enclosing activity's dolls list and static item arrays.
	 */
	public class DollAdapter extends BaseAdapter {
		
	    private LayoutInflater inflater;       
	     
	    public DollAdapter(Context context) {
	         this.inflater = LayoutInflater.from(context);
	    }
	    
	    @Override
	    public int getCount() { 
	         // The row count follows dolls directly, so clearing and reloading dolls followed by
	         // notifyDataSetChanged is enough to refresh the list.
	         return dolls.size();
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
		  	
	    	//pick up item data & category 
	    	loadItemIds();
	    	
	    	 // loadItemIds has just run, so the static category arrays reflect item_data at the
	    	 // moment this row is built.
	    	 DollViewHolder holder = new DollViewHolder();
	    	
	         // Any passed-in convertView is replaced by a newly inflated save_list_item layout, so
	         // no state carries over from a recycled row.
	         convertView = inflater.inflate(R.layout.save_list_item, null);
	         holder.backgroundImage = (ImageView)convertView.findViewById(R.id.img);
	         holder.characterImage = (ImageView)convertView.findViewById(R.id.img1);
	         holder.hairImage = (ImageView)convertView.findViewById(R.id.img2);
	         holder.hatImage = (ImageView)convertView.findViewById(R.id.img3);
	         holder.shirtImage = (ImageView)convertView.findViewById(R.id.img4);
	         holder.pantsImage = (ImageView)convertView.findViewById(R.id.img5);
	         holder.bagImage = (ImageView)convertView.findViewById(R.id.img6);
	         holder.dressImage = (ImageView)convertView.findViewById(R.id.img7);
	         holder.jacketImage = (ImageView)convertView.findViewById(R.id.img8);
	         holder.shoesImage = (ImageView)convertView.findViewById(R.id.img9);
	         
	         holder.dateText = (TextView)convertView.findViewById(R.id.date);
	         holder.nameText = (TextView)convertView.findViewById(R.id.name); 
	         holder.webStatusText = (TextView)convertView.findViewById(R.id.webStatus); 
	         holder.deleteButton = (Button)convertView.findViewById(R.id.view_btn); 
	         
	       convertView.setTag(holder);
	       // The delete button's tag holds the doll's database id; the delete, click and touch
	       // handlers all read the id back from this tag.
	       holder.deleteButton.setTag(dolls.get(position).getId());
	       
	       
	       // Two characters starting at offset 4 of the character code are parsed as the character
	       // number. Values 1 to 10 choose a character drawable and a background, and any other
	       // number leaves both images empty. Case 1 sets the background drawable unscaled, and
	       // cases 8 to 10 reuse background 03.
	       switch(Integer.parseInt(dolls.get(position).getCharacterCode().substring(4, 6))){
			case 1:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char01_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.list_background01));
				break;
			case 2:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char02_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background02, 150, 225));
				break;
			case 3:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char03_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background03, 150, 225));
				break;
			case 4:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char04_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background04, 150, 225));
				break;
			case 5:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char05_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background05, 150, 225));
				break;
			case 6:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char06_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background06, 150, 225));
				break;
			case 7:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char07_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background07, 150, 225));
				break;
			case 8:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char08_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background03, 150, 225));
				break;
			case 9:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char09_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background03, 150, 225));
				break;
			case 10:
				holder.characterImage.setImageBitmap(loadScaledBitmap(R.drawable.char10_01, imageWidth, imageHeight));
				holder.backgroundImage.setImageBitmap(loadScaledBitmap(R.drawable.list_background03, 150, 225));
				break;
			default:
				break;
			}
	       
	       // "-1" marks an empty slot. Otherwise the stored string is parsed as an index, e.g. "2"
	       // shows category8ItemIds[2], the third category-8 item by item_number.
	       if (!"-1".equals(dolls.get(position).getCategory8Item())) {
				holder.shoesImage.setImageBitmap(loadScaledBitmap(category8ItemIds[Integer.parseInt(dolls.get(position).getCategory8Item())], imageWidth, imageHeight));
			}
	       if (!"-1".equals(dolls.get(position).getCategory1Item())) {
				holder.hairImage.setImageBitmap(loadScaledBitmap(category1ItemIds[Integer.parseInt(dolls.get(position).getCategory1Item())], imageWidth, imageHeight));
			}
	       if (!"-1".equals(dolls.get(position).getCategory7Item())) {
				holder.jacketImage.setImageBitmap(loadScaledBitmap(category7ItemIds[Integer.parseInt(dolls.get(position).getCategory7Item())], imageWidth, imageHeight));
			}
	       if (!"-1".equals(dolls.get(position).getCategory3Item())) {
				holder.shirtImage.setImageBitmap(loadScaledBitmap(category3ItemIds[Integer.parseInt(dolls.get(position).getCategory3Item())], imageWidth, imageHeight));
			}
	       if (!"-1".equals(dolls.get(position).getCategory2Item())) {
				holder.hatImage.setImageBitmap(loadScaledBitmap(category2ItemIds[Integer.parseInt(dolls.get(position).getCategory2Item())], imageWidth, imageHeight));
			}
	       if (!"-1".equals(dolls.get(position).getCategory5Item())) {
				holder.bagImage.setImageBitmap(loadScaledBitmap(category5ItemIds[Integer.parseInt(dolls.get(position).getCategory5Item())], imageWidth, imageHeight));
			}
	       if (!"-1".equals(dolls.get(position).getCategory6Item())) {
				holder.dressImage.setImageBitmap(loadScaledBitmap(category6ItemIds[Integer.parseInt(dolls.get(position).getCategory6Item())], imageWidth, imageHeight));
			}
	       if (!"-1".equals(dolls.get(position).getCategory4Item())) {
				holder.pantsImage.setImageBitmap(loadScaledBitmap(category4ItemIds[Integer.parseInt(dolls.get(position).getCategory4Item())], imageWidth, imageHeight));
			}
	       
	       holder.dateText.setText(dolls.get(position).getCreateDate());
	       // The name is shown with the string resource chan appended after it.
	       holder.nameText.setText(dolls.get(position).getPeopleName() + getString(R.string.chan));
	       holder.dateText.setPadding(15, 25, 5, 5);
	       holder.nameText.setPadding(15, 0, 5, 5);
	       
	       convertView.setBackgroundColor(Color.WHITE);
	       
	       //remove judgement
	       //deleteボタンの表示、非表示
	       if (hideDeleteButtons) {
	    	   // INVISIBLE keeps the button's space in the row, so the layout does not shift when
	    	   // edit mode is toggled.
	    	   holder.deleteButton.setVisibility(View.INVISIBLE);
			} else {
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
	       
	       //removeボタンが押された場合、表示データからdollsを削除します
	       holder.deleteButton.setOnClickListener(new View.OnClickListener(){
		       @Override
		       public void onClick(View v) {
		    	   playSound(MusicApplication.soundCancel);
		        final Button button = (Button) v;
		        //DB内のデータを削除します
		        deletedId = Integer.parseInt(button.getTag()+"");
		        // The tag was set from an int id, so its text form parses back to that id.
		        deleteDoll(deletedId);
		        // The list is cleared before reloading because loadDolls appends to dolls instead
		        // of replacing it.
		        dolls.clear();
		        loadDolls();
		      	adapter.notifyDataSetChanged();
	       }
	       });
	      
	       //listviewのセルの処理
	       convertView.setOnClickListener(new View.OnClickListener(){
		       @Override
		       public void onClick(View v) {
		       final LinearLayout ll = (LinearLayout) v;
		       final Button button = (Button) ll.findViewById(R.id.view_btn);
		       
		       // Finds the row's delete button to get the doll id, and opens DressUpActivity with
		       // NewPeopleFlg false and that id, unless the id matches the last deleted one.
		       if (Integer.parseInt(button.getTag()+"") != deletedId) {
		    	 
		    	  playSound(MusicApplication.soundOpen);
			      Intent writeIntent = new Intent(DollListActivity.this, DressUpActivity.class);
			      writeIntent.putExtra("NewPeopleFlg", false);
			      writeIntent.putExtra("ID", Integer.parseInt(button.getTag()+""));
			      startActivity(writeIntent);
			      finish();	
			      
			}
	       }
	       });
	       
	       LinearLayout linearLayout = (LinearLayout)convertView.findViewById(R.id.middlePanel);
	       // The middle panel consumes every touch event by returning true, so opening a doll from
	       // that area happens on ACTION_UP here instead of through the row click listener.
	       linearLayout.setOnTouchListener(new View.OnTouchListener() {
	    	   
		       @Override
		       public boolean onTouch(View v,MotionEvent event) {
		         // Assumes middlePanel's direct parent is the LinearLayout that contains view_btn;
		         // the cast and the lookup depend on that layout structure.
		         LinearLayout linearLayout2 = (LinearLayout)v.getParent();
		         Button button = (Button) linearLayout2.findViewById(R.id.view_btn);
		       
		       if( MotionEvent.ACTION_UP == event.getAction() ){
		    	  if (Integer.parseInt(button.getTag()+"") != deletedId) {
		    		     openDressUpActivity(button);
				  }
		       }
		       return true;
		       }
		       
		       //選択してdressupの処理
		       private void openDressUpActivity(Button button){
		    	   
		    	   // Opens the same screen as the row click, DressUpActivity with NewPeopleFlg
		    	   // false and the tag's id, then finishes this activity.
		    	   playSound(MusicApplication.soundOpen);
				 	Intent writeIntent = new Intent(DollListActivity.this, DressUpActivity.class);
				    writeIntent.putExtra("NewPeopleFlg", false);
				    writeIntent.putExtra("ID", Integer.parseInt(button.getTag()+""));
				    startActivity(writeIntent);
				    finish();
				    finish();
		       }
		       
		      });
	       
			
		 return convertView;
		 }
	  }  
}
