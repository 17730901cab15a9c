package app.contacts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Database helper for the contacts database: schema upgrade, shop points,
// unbought item counts and the init flag.
// onCreate(SQLiteDatabase) is declared elsewhere in this class.
public class ShopDatabaseHelper extends SQLiteOpenHelper{

    public ShopDatabaseHelper(Context context) {
        // Raising this version makes onUpgrade run on existing installs, which deletes all
        // contacts, count_table and exclusive rows.
        super(context, "personal_contacts", null, 4);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only these three tables are dropped and rebuilt; their rows are lost on every upgrade.
        String drop_table_contacts = " DROP TABLE IF EXISTS contacts";
        String drop_table_count_table = "DROP TABLE IF EXISTS count_table";
        String drop_table_exclusive = "DROP TABLE IF EXISTS exclusive";
        db.execSQL(drop_table_contacts);
        db.execSQL(drop_table_count_table);
        db.execSQL(drop_table_exclusive);
        //再新建表格
        onCreate(db);
    }

    /**
     * The caller owns db, so it is left open here. Only the first row is read; an empty table or
     * failed query gives 0.
     */
    public int getInitFlag(SQLiteDatabase db) {
        String query_sql = "select init_flag from init_flag_info";
        int result = 0;
        try (Cursor c = db.rawQuery(query_sql, null)) {
            c.moveToFirst();
            if (c.getCount() != 0) { //table has one recode
                result = c.getInt(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void addShopPoint() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            // This adds 5 to every row in shop_point_info.
            String add_shopping_point_sql = "Update shop_point_info " +
                    "Set  shop_point = "
                    + "shop_point + 5, "
                    + "last_buy_date=datetime('now','localtime');";
            db.execSQL(add_shopping_point_sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // beginTransaction may have thrown, so only a started transaction is ended; without
            // setTransactionSuccessful the update rolls back.
            if (db.inTransaction()) {
                db.endTransaction();
            }
            db.close();
        }
    }

    /**
     * Returns 0 when the database cannot be opened, the table is empty or the query fails.
     */
    public int getShopPoint() {
        int result = 0;
        SQLiteDatabase db;
        try {
            db = getReadableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            return result;
        }
        String query_shop_point_sql = "select shop_point from shop_point_info";
        try (Cursor c = db.rawQuery(query_shop_point_sql, null)){
            c.moveToFirst();
            if (c.getCount() != 0) { //table has one recode
                result = c.getInt(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public int getUnboughtItemCount() {
        int result = 0;
        SQLiteDatabase db;
        try {
            db = getReadableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            return result;
        }
        // count(*) always yields one row, so a failure also reports 0, the same as no unbought
        // items.
        String query_item_count_not_bought = "select count(*) from item_data where buy_flag = 0";
        try (Cursor c = db.rawQuery(query_item_count_not_bought, null)){
            c.moveToFirst();
            if (c.getCount() != 0) { //table has one recode
                result = c.getInt(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
