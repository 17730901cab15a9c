/*
 * Keeps a local SQLite database for a shop feature: a points balance, an item catalogue with set
 * items, a purchase history keyed by order id, and an init flag, alongside a few account tables.
 * The framework calls onCreate when the file is new. onCreate creates every table with "if not
 * exists" and seeds the catalogue and the starting balance only into empty tables. onUpgrade drops
 * three tables and calls onCreate again, so the dropped tables come back empty while the seeded
 * shop data keeps its rows. The point and count methods open the database themselves and close it
 * when done, while getInitFlag, setInitFlag and updateItemImages work on a database the caller
 * passes in and leave it open.
 */
package app.contacts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Extends SQLiteOpenHelper, so the framework compares the version given in the constructor with
 * the version stored in the file. It then runs onCreate for a new file or onUpgrade for an older
 * one the first time getWritableDatabase or getReadableDatabase is called. The class has no fields
 * of its own. All state lives in the database file, so separate instances that use the same name
 * share the same data.
 */
public class ShopDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Passes every argument straight to SQLiteOpenHelper, so the caller chooses the file name and
     * version. A different name gives a separate file, which onCreate builds and seeds from
     * scratch. A version above the one stored in an existing file makes the framework call
     * onUpgrade, and that drops three tables.
     */
    public ShopDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The superclass only records these values. No file is opened or created until the first
        // getWritableDatabase or getReadableDatabase call.
        super(context, name, factory, version);
    }

    // Database helper for the contacts database: schema upgrade, shop points,
    // unbought item counts and the init flag.
    // onCreate(SQLiteDatabase) is declared elsewhere in this class.
    public ShopDatabaseHelper(Context context) {
        // Fixes the file name and schema version 4 for the usual constructor. Raising the 4 makes
        // the framework call onUpgrade on every existing file of a lower version, which drops
        // contacts, count_table and exclusive before onCreate rebuilds them empty. The null
        // factory gives the framework's default cursor type.
        super(context, "personal_contacts", null, 4);
    }

    // Adds shop points once per order id and records the order in the purchase history.
    public void addShopPoints(final int addShopPoint, final String orderID){

        // Declared before the try so that the finally block can close the cursor even when a later
        // step throws after rawQuery has returned it.
        Cursor cursor = null;
        // String.valueOf with a String argument takes the Object overload, so it returns the same
        // text. A null orderID becomes the four-character text "null", so every null order id maps
        // to that one history key and only the first such call adds points.
        String orderID1=String.valueOf(orderID);
        // Counts history rows for the order id, with the id bound through the placeholder rather
        // than spliced into the SQL text. An aggregate count(*) with no GROUP BY always yields
        // exactly one row, holding 0 when the id has not been recorded.
        final String sqlSearchPurchaseHistoryPointData = "select count(*) from purchase_history_point where order_id = ?";
        // Sits before the try, so if the file cannot be opened the exception reaches the caller
        // directly and the finally block never runs. On the first open of a session this call can
        // itself run onCreate or onUpgrade before returning.
        SQLiteDatabase db = getWritableDatabase();
        try {
            // The duplicate check and both writes run in one transaction. Either the points and
            // the history row are committed together, or neither is.
            db.beginTransaction();

            // The single bound argument fills the one placeholder in the count query.
            cursor = db.rawQuery(sqlSearchPurchaseHistoryPointData, new String[]{orderID1});
            // Moves onto the one result row. Its boolean result is not checked, because the
            // getCount guard below covers the empty case.
            cursor.moveToFirst();
            // Stays 0 if the cursor has no rows, which lets the branch below treat the order as
            // new.
            int purchaseDataCount = 0;
            // For this count query the row count is always 1, so this guard only matters if the
            // query text is changed to one that can return no rows.
            if (cursor.getCount()!=0) {
                // Column 0 is the count(*) value: 0 for a new order id and 1 once the id has been
                // recorded, since order_id is the primary key.
                purchaseDataCount = cursor.getInt(0);
            }

            // Adds points only for an order id not yet in purchase_history_point. For example, a
            // first call with order "A1" and 30 points finds a count of 0, adds 30 and records
            // "A1". A repeated call with "A1" finds 1 and writes nothing.
            if(purchaseDataCount==0){
                // The int is concatenated into the SQL, so the text holds only digits and an
                // optional minus sign; a negative value reads as "shop_point+-10" and SQLite
                // subtracts it. With no WHERE clause every row of shop_point_info changes.
                // onCreate seeds exactly one row, so 500 plus 30 gives 530. If the table were
                // empty, no row would change but the history row would still be inserted.
                db.execSQL("Update shop_point_info Set "
                        + " shop_point=shop_point+"+addShopPoint +", "
                        + "last_buy_date=datetime('now','localtime')"+";");
                // order_id is the table's primary key, so inserting an existing id would raise a
                // constraint exception. The count check above keeps this path from reaching that
                // case. purchase_time is the local time at which the points were added.
                db.execSQL("INSERT INTO purchase_history_point("
                        + "order_id, "
                        +"purchase_time"
                       + ") VALUES(?,"
                        + "datetime('now','localtime')" +");", new Object[]{orderID1});

                // Marked successful only inside the branch. When the order id already exists,
                // endTransaction sees no success mark and rolls back, which discards nothing
                // because no write was made.
                db.setTransactionSuccessful();
            }

        } catch (SQLException e) {
            // Catches android.database.SQLException, which includes SQLiteException such as a
            // constraint failure. The exception is only printed. The caller gets no signal either
            // way, and because the transaction was not marked successful, the finally block rolls
            // back any partial write.
            e.printStackTrace();
        } finally {
            // The cursor is closed before the transaction ends and before the database closes, so
            // it never outlives its connection.
            if (cursor != null) {
                cursor.close();
            }
            // True whenever beginTransaction succeeded. The check keeps endTransaction from being
            // called with no open transaction if beginTransaction itself threw.
            if (db.inTransaction()) {
                // Commits when setTransactionSuccessful ran and rolls back otherwise.
                db.endTransaction();
            }
            // Closes the database this method opened. The helper reopens it on the next
            // getWritableDatabase or getReadableDatabase call.
            db.close();
        }
    }

    // Rewrites the stored image resource ids of items and item sets; stops at the first failing statement.
    public void updateItemImages(SQLiteDatabase db) {
        // Each statement writes fixed image values for one item_data or setitem_data row. The
        // values mirror those onCreate seeds for the same ids, so on a freshly seeded database
        // they rewrite identical data. Item rows also set item_image_m, which is empty except in
        // category 4. setitem_data has no item_image_m column, so its statements set two columns.
        // The quoted ids match the integer keys because SQLite applies numeric affinity to a text
        // operand compared with an integer column. A missing id updates zero rows without error.
        String[] sql = {
                "UPDATE item_data SET item_image_d='2131231545',item_image_s='2131231546',item_image_m='' where item_id='1001'",
                "UPDATE item_data SET item_image_d='2131231547',item_image_s='2131231548',item_image_m='' where item_id='1002'",
                "UPDATE item_data SET item_image_d='2131231549',item_image_s='2131231550',item_image_m='' where item_id='1003'",
                "UPDATE item_data SET item_image_d='2131231551',item_image_s='2131231552',item_image_m='' where item_id='1004'",
                "UPDATE item_data SET item_image_d='2131231553',item_image_s='2131231554',item_image_m='' where item_id='1005'",
                "UPDATE item_data SET item_image_d='2131231555',item_image_s='2131231556',item_image_m='' where item_id='1006'",
                "UPDATE item_data SET item_image_d='2131231557',item_image_s='2131231558',item_image_m='' where item_id='1007'",
                "UPDATE item_data SET item_image_d='2131231559',item_image_s='2131231560',item_image_m='' where item_id='1008'",
                "UPDATE item_data SET item_image_d='2131231561',item_image_s='2131231562',item_image_m='' where item_id='1009'",
                "UPDATE item_data SET item_image_d='2131231563',item_image_s='2131231564',item_image_m='' where item_id='1010'",
                "UPDATE item_data SET item_image_d='2131231565',item_image_s='2131231566',item_image_m='' where item_id='1011'",
                "UPDATE item_data SET item_image_d='2131231567',item_image_s='2131231568',item_image_m='' where item_id='1012'",
                "UPDATE item_data SET item_image_d='2131231569',item_image_s='2131231570',item_image_m='' where item_id='1013'",
                "UPDATE item_data SET item_image_d='2131231571',item_image_s='2131231572',item_image_m='' where item_id='1014'",
                "UPDATE item_data SET item_image_d='2131231573',item_image_s='2131231574',item_image_m='' where item_id='1015'",
                "UPDATE item_data SET item_image_d='2131231575',item_image_s='2131231576',item_image_m='' where item_id='1016'",
                "UPDATE item_data SET item_image_d='2131231577',item_image_s='2131231578',item_image_m='' where item_id='1017'",
                "UPDATE item_data SET item_image_d='2131231579',item_image_s='2131231580',item_image_m='' where item_id='1018'",
                "UPDATE item_data SET item_image_d='2131231581',item_image_s='2131231582',item_image_m='' where item_id='1019'",
                "UPDATE item_data SET item_image_d='2131231583',item_image_s='2131231584',item_image_m='' where item_id='1020'",
                "UPDATE item_data SET item_image_d='2131231585',item_image_s='2131231586',item_image_m='' where item_id='1021'",
                "UPDATE item_data SET item_image_d='2131231587',item_image_s='2131231588',item_image_m='' where item_id='1022'",
                "UPDATE item_data SET item_image_d='2131231284',item_image_s='2131231285',item_image_m='' where item_id='1030'",
                "UPDATE item_data SET item_image_d='2131231286',item_image_s='2131231287',item_image_m='' where item_id='1031'",
                "UPDATE item_data SET item_image_d='2131231288',item_image_s='2131231289',item_image_m='' where item_id='1032'",
                "UPDATE item_data SET item_image_d='2131231290',item_image_s='2131231291',item_image_m='' where item_id='1033'",
                "UPDATE item_data SET item_image_d='2131231292',item_image_s='2131231293',item_image_m='' where item_id='1034'",
                "UPDATE item_data SET item_image_d='2131231294',item_image_s='2131231295',item_image_m='' where item_id='1035'",
                "UPDATE item_data SET item_image_d='2131231296',item_image_s='2131231297',item_image_m='' where item_id='1036'",
                "UPDATE item_data SET item_image_d='2131231298',item_image_s='2131231299',item_image_m='' where item_id='1037'",
                "UPDATE item_data SET item_image_d='2131231300',item_image_s='2131231301',item_image_m='' where item_id='1038'",
                "UPDATE item_data SET item_image_d='2131231302',item_image_s='2131231303',item_image_m='' where item_id='1039'",
                "UPDATE item_data SET item_image_d='2131231304',item_image_s='2131231305',item_image_m='' where item_id='1040'",
                "UPDATE item_data SET item_image_d='2131231306',item_image_s='2131231307',item_image_m='' where item_id='1041'",
                "UPDATE item_data SET item_image_d='2131231308',item_image_s='2131231309',item_image_m='' where item_id='1042'",
                "UPDATE item_data SET item_image_d='2131231310',item_image_s='2131231311',item_image_m='' where item_id='1043'",
                "UPDATE item_data SET item_image_d='2131231312',item_image_s='2131231313',item_image_m='' where item_id='1044'",
                "UPDATE item_data SET item_image_d='2131231314',item_image_s='2131231315',item_image_m='' where item_id='1045'",
                "UPDATE item_data SET item_image_d='2131231316',item_image_s='2131231317',item_image_m='' where item_id='1046'",
                "UPDATE item_data SET item_image_d='2131231318',item_image_s='2131231319',item_image_m='' where item_id='1047'",
                "UPDATE item_data SET item_image_d='2131231320',item_image_s='2131231321',item_image_m='' where item_id='1048'",
                "UPDATE item_data SET item_image_d='2131231322',item_image_s='2131231323',item_image_m='' where item_id='1049'",
                "UPDATE item_data SET item_image_d='2131231324',item_image_s='2131231325',item_image_m='' where item_id='1050'",
                "UPDATE item_data SET item_image_d='2131231326',item_image_s='2131231327',item_image_m='' where item_id='1051'",
                "UPDATE item_data SET item_image_d='2131231328',item_image_s='2131231329',item_image_m='' where item_id='1052'",
                "UPDATE item_data SET item_image_d='2131231330',item_image_s='2131231331',item_image_m='' where item_id='1053'",
                "UPDATE item_data SET item_image_d='2131231332',item_image_s='2131231333',item_image_m='' where item_id='1054'",
                "UPDATE item_data SET item_image_d='2131231334',item_image_s='2131231335',item_image_m='' where item_id='1055'",
                "UPDATE item_data SET item_image_d='2131231336',item_image_s='2131231337',item_image_m='' where item_id='1056'",
                "UPDATE item_data SET item_image_d='2131231338',item_image_s='2131231339',item_image_m='' where item_id='1057'",
                "UPDATE item_data SET item_image_d='2131231340',item_image_s='2131231341',item_image_m='' where item_id='1058'",
                "UPDATE item_data SET item_image_d='2131231342',item_image_s='2131231343',item_image_m='' where item_id='1059'",
                "UPDATE item_data SET item_image_d='2131230952',item_image_s='2131230953',item_image_m='' where item_id='1060'",
                "UPDATE item_data SET item_image_d='2131230954',item_image_s='2131230955',item_image_m='' where item_id='1061'",
                "UPDATE item_data SET item_image_d='2131230956',item_image_s='2131230957',item_image_m='' where item_id='1062'",
                "UPDATE item_data SET item_image_d='2131230958',item_image_s='2131230959',item_image_m='' where item_id='1063'",
                "UPDATE item_data SET item_image_d='2131230960',item_image_s='2131230961',item_image_m='' where item_id='1064'",
                "UPDATE item_data SET item_image_d='2131230962',item_image_s='2131230963',item_image_m='' where item_id='1065'",
                "UPDATE item_data SET item_image_d='2131230964',item_image_s='2131230965',item_image_m='' where item_id='1066'",
                "UPDATE item_data SET item_image_d='2131230966',item_image_s='2131230967',item_image_m='' where item_id='1067'",
                "UPDATE item_data SET item_image_d='2131230968',item_image_s='2131230969',item_image_m='' where item_id='1068'",
                "UPDATE item_data SET item_image_d='2131230970',item_image_s='2131230971',item_image_m='' where item_id='1069'",
                "UPDATE item_data SET item_image_d='2131230972',item_image_s='2131230973',item_image_m='' where item_id='1070'",
                "UPDATE item_data SET item_image_d='2131230974',item_image_s='2131230975',item_image_m='' where item_id='1071'",
                "UPDATE item_data SET item_image_d='2131230976',item_image_s='2131230977',item_image_m='' where item_id='1072'",
                "UPDATE item_data SET item_image_d='2131230978',item_image_s='2131230979',item_image_m='' where item_id='1073'",
                "UPDATE item_data SET item_image_d='2131230980',item_image_s='2131230981',item_image_m='' where item_id='1074'",
                "UPDATE item_data SET item_image_d='2131230982',item_image_s='2131230983',item_image_m='' where item_id='1075'",
                "UPDATE item_data SET item_image_d='2131230984',item_image_s='2131230985',item_image_m='' where item_id='1076'",
                "UPDATE item_data SET item_image_d='2131230986',item_image_s='2131230987',item_image_m='' where item_id='1077'",
                "UPDATE item_data SET item_image_d='2131230988',item_image_s='2131230989',item_image_m='' where item_id='1078'",
                "UPDATE item_data SET item_image_d='2131230990',item_image_s='2131230991',item_image_m='' where item_id='1079'",
                "UPDATE item_data SET item_image_d='2131230992',item_image_s='2131230993',item_image_m='' where item_id='1080'",
                "UPDATE item_data SET item_image_d='2131230994',item_image_s='2131230995',item_image_m='' where item_id='1081'",
                "UPDATE item_data SET item_image_d='2131230996',item_image_s='2131230997',item_image_m='' where item_id='1082'",
                "UPDATE item_data SET item_image_d='2131230998',item_image_s='2131230999',item_image_m='' where item_id='1083'",
                "UPDATE item_data SET item_image_d='2131231000',item_image_s='2131231001',item_image_m='' where item_id='1084'",
                "UPDATE item_data SET item_image_d='2131231002',item_image_s='2131231003',item_image_m='' where item_id='1085'",
                "UPDATE item_data SET item_image_d='2131231785',item_image_s='2131231786',item_image_m='' where item_id='2001'",
                "UPDATE item_data SET item_image_d='2131231787',item_image_s='2131231788',item_image_m='' where item_id='2002'",
                "UPDATE item_data SET item_image_d='2131231789',item_image_s='2131231790',item_image_m='' where item_id='2003'",
                "UPDATE item_data SET item_image_d='2131231791',item_image_s='2131231792',item_image_m='' where item_id='2004'",
                "UPDATE item_data SET item_image_d='2131231793',item_image_s='2131231794',item_image_m='' where item_id='2005'",
                "UPDATE item_data SET item_image_d='2131231795',item_image_s='2131231796',item_image_m='' where item_id='2006'",
                "UPDATE item_data SET item_image_d='2131231797',item_image_s='2131231798',item_image_m='' where item_id='2007'",
                "UPDATE item_data SET item_image_d='2131231799',item_image_s='2131231800',item_image_m='' where item_id='2008'",
                "UPDATE item_data SET item_image_d='2131231801',item_image_s='2131231802',item_image_m='' where item_id='2009'",
                "UPDATE item_data SET item_image_d='2131231803',item_image_s='2131231804',item_image_m='' where item_id='2010'",
                "UPDATE item_data SET item_image_d='2131231805',item_image_s='2131231806',item_image_m='' where item_id='2011'",
                "UPDATE item_data SET item_image_d='2131231807',item_image_s='2131231808',item_image_m='' where item_id='2012'",
                "UPDATE item_data SET item_image_d='2131231809',item_image_s='2131231810',item_image_m='' where item_id='2013'",
                "UPDATE item_data SET item_image_d='2131231811',item_image_s='2131231812',item_image_m='' where item_id='2014'",
                "UPDATE item_data SET item_image_d='2131231813',item_image_s='2131231814',item_image_m='' where item_id='2015'",
                "UPDATE item_data SET item_image_d='2131231815',item_image_s='2131231816',item_image_m='' where item_id='2016'",
                "UPDATE item_data SET item_image_d='2131231817',item_image_s='2131231818',item_image_m='' where item_id='2017'",
                "UPDATE item_data SET item_image_d='2131231819',item_image_s='2131231820',item_image_m='' where item_id='2018'",
                "UPDATE item_data SET item_image_d='2131231821',item_image_s='2131231822',item_image_m='' where item_id='2019'",
                "UPDATE item_data SET item_image_d='2131231823',item_image_s='2131231824',item_image_m='' where item_id='2020'",
                "UPDATE item_data SET item_image_d='2131231825',item_image_s='2131231826',item_image_m='' where item_id='2021'",
                "UPDATE item_data SET item_image_d='2131231827',item_image_s='2131231828',item_image_m='' where item_id='2022'",
                "UPDATE item_data SET item_image_d='2131231829',item_image_s='2131231830',item_image_m='' where item_id='2023'",
                "UPDATE item_data SET item_image_d='2131231731',item_image_s='2131231732',item_image_m='' where item_id='3001'",
                "UPDATE item_data SET item_image_d='2131231733',item_image_s='2131231734',item_image_m='' where item_id='3002'",
                "UPDATE item_data SET item_image_d='2131231735',item_image_s='2131231736',item_image_m='' where item_id='3003'",
                "UPDATE item_data SET item_image_d='2131231737',item_image_s='2131231738',item_image_m='' where item_id='3004'",
                "UPDATE item_data SET item_image_d='2131231739',item_image_s='2131231740',item_image_m='' where item_id='3005'",
                "UPDATE item_data SET item_image_d='2131231741',item_image_s='2131231742',item_image_m='' where item_id='3006'",
                "UPDATE item_data SET item_image_d='2131231743',item_image_s='2131231744',item_image_m='' where item_id='3007'",
                "UPDATE item_data SET item_image_d='2131231745',item_image_s='2131231746',item_image_m='' where item_id='3008'",
                "UPDATE item_data SET item_image_d='2131231747',item_image_s='2131231748',item_image_m='' where item_id='3009'",
                "UPDATE item_data SET item_image_d='2131231749',item_image_s='2131231750',item_image_m='' where item_id='3010'",
                "UPDATE item_data SET item_image_d='2131231751',item_image_s='2131231752',item_image_m='' where item_id='3011'",
                "UPDATE item_data SET item_image_d='2131231753',item_image_s='2131231754',item_image_m='' where item_id='3012'",
                "UPDATE item_data SET item_image_d='2131231755',item_image_s='2131231756',item_image_m='' where item_id='3013'",
                "UPDATE item_data SET item_image_d='2131231757',item_image_s='2131231758',item_image_m='' where item_id='3014'",
                "UPDATE item_data SET item_image_d='2131231759',item_image_s='2131231760',item_image_m='' where item_id='3015'",
                "UPDATE item_data SET item_image_d='2131231761',item_image_s='2131231762',item_image_m='' where item_id='3016'",
                "UPDATE item_data SET item_image_d='2131231763',item_image_s='2131231764',item_image_m='' where item_id='3017'",
                "UPDATE item_data SET item_image_d='2131231765',item_image_s='2131231766',item_image_m='' where item_id='3018'",
                "UPDATE item_data SET item_image_d='2131231767',item_image_s='2131231768',item_image_m='' where item_id='3019'",
                "UPDATE item_data SET item_image_d='2131231769',item_image_s='2131231770',item_image_m='' where item_id='3020'",
                "UPDATE item_data SET item_image_d='2131231771',item_image_s='2131231772',item_image_m='' where item_id='3021'",
                "UPDATE item_data SET item_image_d='2131230847',item_image_s='2131230849',item_image_m='2131230848' where item_id='4001'",
                "UPDATE item_data SET item_image_d='2131230850',item_image_s='2131230852',item_image_m='2131230851' where item_id='4002'",
                "UPDATE item_data SET item_image_d='2131230853',item_image_s='2131230855',item_image_m='2131230854' where item_id='4003'",
                "UPDATE item_data SET item_image_d='2131230856',item_image_s='2131230858',item_image_m='2131230857' where item_id='4004'",
                "UPDATE item_data SET item_image_d='2131230859',item_image_s='2131230861',item_image_m='2131230860' where item_id='4005'",
                "UPDATE item_data SET item_image_d='2131230862',item_image_s='2131230864',item_image_m='2131230863' where item_id='4006'",
                "UPDATE item_data SET item_image_d='2131230865',item_image_s='2131230867',item_image_m='2131230866' where item_id='4007'",
                "UPDATE item_data SET item_image_d='2131230868',item_image_s='2131230870',item_image_m='2131230869' where item_id='4008'",
                "UPDATE item_data SET item_image_d='2131230871',item_image_s='2131230873',item_image_m='2131230872' where item_id='4009'",
                "UPDATE item_data SET item_image_d='2131230874',item_image_s='2131230876',item_image_m='2131230875' where item_id='4010'",
                "UPDATE item_data SET item_image_d='2131230877',item_image_s='2131230879',item_image_m='2131230878' where item_id='4011'",
                "UPDATE item_data SET item_image_d='2131230880',item_image_s='2131230882',item_image_m='2131230881' where item_id='4012'",
                "UPDATE item_data SET item_image_d='2131230883',item_image_s='2131230885',item_image_m='2131230884' where item_id='4013'",
                "UPDATE item_data SET item_image_d='2131230886',item_image_s='2131230888',item_image_m='2131230887' where item_id='4014'",
                "UPDATE item_data SET item_image_d='2131230889',item_image_s='2131230891',item_image_m='2131230890' where item_id='4015'",
                "UPDATE item_data SET item_image_d='2131230892',item_image_s='2131230894',item_image_m='2131230893' where item_id='4016'",
                "UPDATE item_data SET item_image_d='2131230895',item_image_s='2131230897',item_image_m='2131230896' where item_id='4017'",
                "UPDATE item_data SET item_image_d='2131231479',item_image_s='2131231480',item_image_m='' where item_id='5001'",
                "UPDATE item_data SET item_image_d='2131231481',item_image_s='2131231482',item_image_m='' where item_id='5002'",
                "UPDATE item_data SET item_image_d='2131231483',item_image_s='2131231484',item_image_m='' where item_id='5003'",
                "UPDATE item_data SET item_image_d='2131231485',item_image_s='2131231486',item_image_m='' where item_id='5004'",
                "UPDATE item_data SET item_image_d='2131231487',item_image_s='2131231488',item_image_m='' where item_id='5005'",
                "UPDATE item_data SET item_image_d='2131231489',item_image_s='2131231490',item_image_m='' where item_id='5006'",
                "UPDATE item_data SET item_image_d='2131231491',item_image_s='2131231492',item_image_m='' where item_id='5007'",
                "UPDATE item_data SET item_image_d='2131231493',item_image_s='2131231494',item_image_m='' where item_id='5008'",
                "UPDATE item_data SET item_image_d='2131231495',item_image_s='2131231496',item_image_m='' where item_id='5009'",
                "UPDATE item_data SET item_image_d='2131231497',item_image_s='2131231498',item_image_m='' where item_id='5010'",
                "UPDATE item_data SET item_image_d='2131231499',item_image_s='2131231500',item_image_m='' where item_id='5011'",
                "UPDATE item_data SET item_image_d='2131231501',item_image_s='2131231502',item_image_m='' where item_id='5012'",
                "UPDATE item_data SET item_image_d='2131231503',item_image_s='2131231504',item_image_m='' where item_id='5013'",
                "UPDATE item_data SET item_image_d='2131231505',item_image_s='2131231506',item_image_m='' where item_id='5014'",
                "UPDATE item_data SET item_image_d='2131231507',item_image_s='2131231508',item_image_m='' where item_id='5015'",
                "UPDATE item_data SET item_image_d='2131231509',item_image_s='2131231510',item_image_m='' where item_id='5016'",
                "UPDATE item_data SET item_image_d='2131231511',item_image_s='2131231512',item_image_m='' where item_id='5017'",
                "UPDATE item_data SET item_image_d='2131231513',item_image_s='2131231514',item_image_m='' where item_id='5018'",
                "UPDATE item_data SET item_image_d='2131231515',item_image_s='2131231516',item_image_m='' where item_id='5019'",
                "UPDATE item_data SET item_image_d='2131231517',item_image_s='2131231518',item_image_m='' where item_id='5020'",
                "UPDATE item_data SET item_image_d='2131231519',item_image_s='2131231520',item_image_m='' where item_id='5021'",
                "UPDATE item_data SET item_image_d='2131231521',item_image_s='2131231522',item_image_m='' where item_id='5022'",
                "UPDATE item_data SET item_image_d='2131231523',item_image_s='2131231524',item_image_m='' where item_id='5023'",
                "UPDATE item_data SET item_image_d='2131231525',item_image_s='2131231526',item_image_m='' where item_id='5024'",
                "UPDATE item_data SET item_image_d='2131231527',item_image_s='2131231528',item_image_m='' where item_id='5025'",
                "UPDATE item_data SET item_image_d='2131231529',item_image_s='2131231530',item_image_m='' where item_id='5026'",
                "UPDATE item_data SET item_image_d='2131231531',item_image_s='2131231532',item_image_m='' where item_id='5027'",
                "UPDATE item_data SET item_image_d='2131231533',item_image_s='2131231534',item_image_m='' where item_id='5028'",
                "UPDATE item_data SET item_image_d='2131231535',item_image_s='2131231536',item_image_m='' where item_id='5029'",
                "UPDATE item_data SET item_image_d='2131231537',item_image_s='2131231538',item_image_m='' where item_id='5030'",
                "UPDATE item_data SET item_image_d='2131231224',item_image_s='2131231225',item_image_m='' where item_id='5031'",
                "UPDATE item_data SET item_image_d='2131231226',item_image_s='2131231227',item_image_m='' where item_id='5032'",
                "UPDATE item_data SET item_image_d='2131231228',item_image_s='2131231229',item_image_m='' where item_id='5033'",
                "UPDATE item_data SET item_image_d='2131231230',item_image_s='2131231231',item_image_m='' where item_id='5034'",
                "UPDATE item_data SET item_image_d='2131231232',item_image_s='2131231233',item_image_m='' where item_id='5035'",
                "UPDATE item_data SET item_image_d='2131231234',item_image_s='2131231235',item_image_m='' where item_id='5036'",
                "UPDATE item_data SET item_image_d='2131231236',item_image_s='2131231237',item_image_m='' where item_id='5037'",
                "UPDATE item_data SET item_image_d='2131231238',item_image_s='2131231239',item_image_m='' where item_id='5038'",
                "UPDATE item_data SET item_image_d='2131231240',item_image_s='2131231241',item_image_m='' where item_id='5039'",
                "UPDATE item_data SET item_image_d='2131231242',item_image_s='2131231243',item_image_m='' where item_id='5040'",
                "UPDATE item_data SET item_image_d='2131231244',item_image_s='2131231245',item_image_m='' where item_id='5041'",
                "UPDATE item_data SET item_image_d='2131231246',item_image_s='2131231247',item_image_m='' where item_id='5042'",
                "UPDATE item_data SET item_image_d='2131231248',item_image_s='2131231249',item_image_m='' where item_id='5043'",
                "UPDATE item_data SET item_image_d='2131231250',item_image_s='2131231251',item_image_m='' where item_id='5044'",
                "UPDATE item_data SET item_image_d='2131231252',item_image_s='2131231253',item_image_m='' where item_id='5045'",
                "UPDATE item_data SET item_image_d='2131231254',item_image_s='2131231255',item_image_m='' where item_id='5046'",
                "UPDATE item_data SET item_image_d='2131231256',item_image_s='2131231257',item_image_m='' where item_id='5047'",
                "UPDATE item_data SET item_image_d='2131231258',item_image_s='2131231259',item_image_m='' where item_id='5048'",
                "UPDATE item_data SET item_image_d='2131231260',item_image_s='2131231261',item_image_m='' where item_id='5049'",
                "UPDATE item_data SET item_image_d='2131231262',item_image_s='2131231263',item_image_m='' where item_id='5050'",
                "UPDATE item_data SET item_image_d='2131231264',item_image_s='2131231265',item_image_m='' where item_id='5051'",
                "UPDATE item_data SET item_image_d='2131231266',item_image_s='2131231267',item_image_m='' where item_id='5052'",
                "UPDATE item_data SET item_image_d='2131231268',item_image_s='2131231269',item_image_m='' where item_id='5053'",
                "UPDATE item_data SET item_image_d='2131231270',item_image_s='2131231271',item_image_m='' where item_id='5054'",
                "UPDATE item_data SET item_image_d='2131231272',item_image_s='2131231273',item_image_m='' where item_id='5055'",
                "UPDATE item_data SET item_image_d='2131231274',item_image_s='2131231275',item_image_m='' where item_id='5056'",
                "UPDATE item_data SET item_image_d='2131231276',item_image_s='2131231277',item_image_m='' where item_id='5057'",
                "UPDATE item_data SET item_image_d='2131231278',item_image_s='2131231279',item_image_m='' where item_id='5058'",
                "UPDATE item_data SET item_image_d='2131231280',item_image_s='2131231281',item_image_m='' where item_id='5059'",
                "UPDATE item_data SET item_image_d='2131231282',item_image_s='2131231283',item_image_m='' where item_id='5060'",
                "UPDATE item_data SET item_image_d='2131230900',item_image_s='2131230901',item_image_m='' where item_id='5061'",
                "UPDATE item_data SET item_image_d='2131230902',item_image_s='2131230903',item_image_m='' where item_id='5062'",
                "UPDATE item_data SET item_image_d='2131230904',item_image_s='2131230905',item_image_m='' where item_id='5063'",
                "UPDATE item_data SET item_image_d='2131230906',item_image_s='2131230907',item_image_m='' where item_id='5064'",
                "UPDATE item_data SET item_image_d='2131230908',item_image_s='2131230909',item_image_m='' where item_id='5065'",
                "UPDATE item_data SET item_image_d='2131230910',item_image_s='2131230911',item_image_m='' where item_id='5066'",
                "UPDATE item_data SET item_image_d='2131230912',item_image_s='2131230913',item_image_m='' where item_id='5067'",
                "UPDATE item_data SET item_image_d='2131230914',item_image_s='2131230915',item_image_m='' where item_id='5068'",
                "UPDATE item_data SET item_image_d='2131230916',item_image_s='2131230917',item_image_m='' where item_id='5069'",
                "UPDATE item_data SET item_image_d='2131230918',item_image_s='2131230919',item_image_m='' where item_id='5070'",
                "UPDATE item_data SET item_image_d='2131230920',item_image_s='2131230921',item_image_m='' where item_id='5071'",
                "UPDATE item_data SET item_image_d='2131230922',item_image_s='2131230923',item_image_m='' where item_id='5072'",
                "UPDATE item_data SET item_image_d='2131230924',item_image_s='2131230925',item_image_m='' where item_id='5073'",
                "UPDATE item_data SET item_image_d='2131230926',item_image_s='2131230927',item_image_m='' where item_id='5074'",
                "UPDATE item_data SET item_image_d='2131230928',item_image_s='2131230929',item_image_m='' where item_id='5075'",
                "UPDATE item_data SET item_image_d='2131230930',item_image_s='2131230931',item_image_m='' where item_id='5076'",
                "UPDATE item_data SET item_image_d='2131230932',item_image_s='2131230933',item_image_m='' where item_id='5077'",
                "UPDATE item_data SET item_image_d='2131230934',item_image_s='2131230935',item_image_m='' where item_id='5078'",
                "UPDATE item_data SET item_image_d='2131230936',item_image_s='2131230937',item_image_m='' where item_id='5079'",
                "UPDATE item_data SET item_image_d='2131230938',item_image_s='2131230939',item_image_m='' where item_id='5080'",
                "UPDATE item_data SET item_image_d='2131230940',item_image_s='2131230941',item_image_m='' where item_id='5081'",
                "UPDATE item_data SET item_image_d='2131230942',item_image_s='2131230943',item_image_m='' where item_id='5082'",
                "UPDATE item_data SET item_image_d='2131230944',item_image_s='2131230945',item_image_m='' where item_id='5083'",
                "UPDATE item_data SET item_image_d='2131230946',item_image_s='2131230947',item_image_m='' where item_id='5084'",
                "UPDATE item_data SET item_image_d='2131230948',item_image_s='2131230949',item_image_m='' where item_id='5085'",
                "UPDATE item_data SET item_image_d='2131230950',item_image_s='2131230951',item_image_m='' where item_id='5086'",
                "UPDATE item_data SET item_image_d='2131231627',item_image_s='2131231628',item_image_m='' where item_id='6001'",
                "UPDATE item_data SET item_image_d='2131231629',item_image_s='2131231630',item_image_m='' where item_id='6002'",
                "UPDATE item_data SET item_image_d='2131231631',item_image_s='2131231632',item_image_m='' where item_id='6003'",
                "UPDATE item_data SET item_image_d='2131231633',item_image_s='2131231634',item_image_m='' where item_id='6004'",
                "UPDATE item_data SET item_image_d='2131231635',item_image_s='2131231636',item_image_m='' where item_id='6005'",
                "UPDATE item_data SET item_image_d='2131231637',item_image_s='2131231638',item_image_m='' where item_id='6006'",
                "UPDATE item_data SET item_image_d='2131231639',item_image_s='2131231640',item_image_m='' where item_id='6007'",
                "UPDATE item_data SET item_image_d='2131231641',item_image_s='2131231642',item_image_m='' where item_id='6008'",
                "UPDATE item_data SET item_image_d='2131231643',item_image_s='2131231644',item_image_m='' where item_id='6009'",
                "UPDATE item_data SET item_image_d='2131231645',item_image_s='2131231646',item_image_m='' where item_id='6010'",
                "UPDATE item_data SET item_image_d='2131231647',item_image_s='2131231648',item_image_m='' where item_id='6011'",
                "UPDATE item_data SET item_image_d='2131231649',item_image_s='2131231650',item_image_m='' where item_id='6012'",
                "UPDATE item_data SET item_image_d='2131231651',item_image_s='2131231652',item_image_m='' where item_id='6013'",
                "UPDATE item_data SET item_image_d='2131231004',item_image_s='2131231005',item_image_m='' where item_id='6014'",
                "UPDATE item_data SET item_image_d='2131231006',item_image_s='2131231007',item_image_m='' where item_id='6015'",
                "UPDATE item_data SET item_image_d='2131231008',item_image_s='2131231009',item_image_m='' where item_id='6016'",
                "UPDATE item_data SET item_image_d='2131231010',item_image_s='2131231011',item_image_m='' where item_id='6017'",
                "UPDATE item_data SET item_image_d='2131231012',item_image_s='2131231013',item_image_m='' where item_id='6018'",
                "UPDATE item_data SET item_image_d='2131231014',item_image_s='2131231015',item_image_m='' where item_id='6019'",
                "UPDATE item_data SET item_image_d='2131231016',item_image_s='2131231017',item_image_m='' where item_id='6020'",
                "UPDATE item_data SET item_image_d='2131231018',item_image_s='2131231019',item_image_m='' where item_id='6021'",
                "UPDATE item_data SET item_image_d='2131231020',item_image_s='2131231021',item_image_m='' where item_id='6022'",
                "UPDATE item_data SET item_image_d='2131231022',item_image_s='2131231023',item_image_m='' where item_id='6023'",
                "UPDATE item_data SET item_image_d='2131231024',item_image_s='2131231025',item_image_m='' where item_id='6024'",
                "UPDATE item_data SET item_image_d='2131231026',item_image_s='2131231027',item_image_m='' where item_id='6025'",
                "UPDATE item_data SET item_image_d='2131231028',item_image_s='2131231029',item_image_m='' where item_id='6026'",
                "UPDATE item_data SET item_image_d='2131231030',item_image_s='2131231031',item_image_m='' where item_id='6027'",
                "UPDATE item_data SET item_image_d='2131231032',item_image_s='2131231033',item_image_m='' where item_id='6028'",
                "UPDATE item_data SET item_image_d='2131231034',item_image_s='2131231035',item_image_m='' where item_id='6029'",
                "UPDATE item_data SET item_image_d='2131231036',item_image_s='2131231037',item_image_m='' where item_id='6030'",
                "UPDATE item_data SET item_image_d='2131231038',item_image_s='2131231039',item_image_m='' where item_id='6031'",
                "UPDATE item_data SET item_image_d='2131231040',item_image_s='2131231041',item_image_m='' where item_id='6032'",
                "UPDATE item_data SET item_image_d='2131231042',item_image_s='2131231043',item_image_m='' where item_id='6033'",
                "UPDATE item_data SET item_image_d='2131231044',item_image_s='2131231045',item_image_m='' where item_id='6034'",
                "UPDATE item_data SET item_image_d='2131231046',item_image_s='2131231047',item_image_m='' where item_id='6035'",
                "UPDATE item_data SET item_image_d='2131231048',item_image_s='2131231049',item_image_m='' where item_id='6036'",
                "UPDATE item_data SET item_image_d='2131231050',item_image_s='2131231051',item_image_m='' where item_id='6037'",
                "UPDATE item_data SET item_image_d='2131231052',item_image_s='2131231053',item_image_m='' where item_id='6038'",
                "UPDATE item_data SET item_image_d='2131231054',item_image_s='2131231055',item_image_m='' where item_id='6039'",
                "UPDATE item_data SET item_image_d='2131231831',item_image_s='2131231832',item_image_m='' where item_id='7001'",
                "UPDATE item_data SET item_image_d='2131231833',item_image_s='2131231834',item_image_m='' where item_id='7002'",
                "UPDATE item_data SET item_image_d='2131231835',item_image_s='2131231836',item_image_m='' where item_id='7003'",
                "UPDATE item_data SET item_image_d='2131231837',item_image_s='2131231838',item_image_m='' where item_id='7004'",
                "UPDATE item_data SET item_image_d='2131231839',item_image_s='2131231840',item_image_m='' where item_id='7005'",
                "UPDATE item_data SET item_image_d='2131231841',item_image_s='2131231842',item_image_m='' where item_id='7006'",
                "UPDATE item_data SET item_image_d='2131231843',item_image_s='2131231844',item_image_m='' where item_id='7007'",
                "UPDATE item_data SET item_image_d='2131231845',item_image_s='2131231846',item_image_m='' where item_id='7008'",
                "UPDATE item_data SET item_image_d='2131231847',item_image_s='2131231848',item_image_m='' where item_id='7009'",
                "UPDATE item_data SET item_image_d='2131231849',item_image_s='2131231850',item_image_m='' where item_id='7010'",
                "UPDATE item_data SET item_image_d='2131231851',item_image_s='2131231852',item_image_m='' where item_id='7011'",
                "UPDATE item_data SET item_image_d='2131231853',item_image_s='2131231854',item_image_m='' where item_id='7012'",
                "UPDATE item_data SET item_image_d='2131231855',item_image_s='2131231856',item_image_m='' where item_id='7013'",
                "UPDATE item_data SET item_image_d='2131231857',item_image_s='2131231858',item_image_m='' where item_id='7014'",
                "UPDATE item_data SET item_image_d='2131231859',item_image_s='2131231860',item_image_m='' where item_id='7015'",
                "UPDATE item_data SET item_image_d='2131231861',item_image_s='2131231862',item_image_m='' where item_id='7016'",
                "UPDATE item_data SET item_image_d='2131231863',item_image_s='2131231864',item_image_m='' where item_id='7017'",
                "UPDATE item_data SET item_image_d='2131231865',item_image_s='2131231866',item_image_m='' where item_id='7018'",
                "UPDATE item_data SET item_image_d='2131231867',item_image_s='2131231868',item_image_m='' where item_id='7019'",
                "UPDATE item_data SET item_image_d='2131231869',item_image_s='2131231870',item_image_m='' where item_id='7020'",
                "UPDATE item_data SET item_image_d='2131231871',item_image_s='2131231872',item_image_m='' where item_id='7021'",
                "UPDATE item_data SET item_image_d='2131231873',item_image_s='2131231874',item_image_m='' where item_id='7022'",
                "UPDATE item_data SET item_image_d='2131231875',item_image_s='2131231876',item_image_m='' where item_id='7023'",
                "UPDATE item_data SET item_image_d='2131231877',item_image_s='2131231878',item_image_m='' where item_id='7024'",
                "UPDATE item_data SET item_image_d='2131231879',item_image_s='2131231880',item_image_m='' where item_id='7025'",
                "UPDATE item_data SET item_image_d='2131231881',item_image_s='2131231882',item_image_m='' where item_id='7026'",
                "UPDATE item_data SET item_image_d='2131231883',item_image_s='2131231884',item_image_m='' where item_id='7027'",
                "UPDATE item_data SET item_image_d='2131231885',item_image_s='2131231886',item_image_m='' where item_id='7028'",
                "UPDATE item_data SET item_image_d='2131231887',item_image_s='2131231888',item_image_m='' where item_id='7029'",
                "UPDATE item_data SET item_image_d='2131231889',item_image_s='2131231890',item_image_m='' where item_id='7030'",
                "UPDATE item_data SET item_image_d='2131231891',item_image_s='2131231892',item_image_m='' where item_id='7031'",
                "UPDATE item_data SET item_image_d='2131231893',item_image_s='2131231894',item_image_m='' where item_id='7032'",
                "UPDATE item_data SET item_image_d='2131231895',item_image_s='2131231896',item_image_m='' where item_id='7033'",
                "UPDATE item_data SET item_image_d='2131231897',item_image_s='2131231898',item_image_m='' where item_id='7034'",
                "UPDATE item_data SET item_image_d='2131231899',item_image_s='2131231900',item_image_m='' where item_id='7035'",
                "UPDATE item_data SET item_image_d='2131231901',item_image_s='2131231902',item_image_m='' where item_id='7036'",
                "UPDATE item_data SET item_image_d='2131231903',item_image_s='2131231904',item_image_m='' where item_id='7037'",
                "UPDATE item_data SET item_image_d='2131231905',item_image_s='2131231906',item_image_m='' where item_id='7038'",
                "UPDATE item_data SET item_image_d='2131231907',item_image_s='2131231908',item_image_m='' where item_id='7039'",
                "UPDATE item_data SET item_image_d='2131231909',item_image_s='2131231910',item_image_m='' where item_id='7040'",
                "UPDATE item_data SET item_image_d='2131231911',item_image_s='2131231912',item_image_m='' where item_id='7041'",
                "UPDATE item_data SET item_image_d='2131231404',item_image_s='2131231405',item_image_m='' where item_id='7042'",
                "UPDATE item_data SET item_image_d='2131231406',item_image_s='2131231407',item_image_m='' where item_id='7043'",
                "UPDATE item_data SET item_image_d='2131231408',item_image_s='2131231409',item_image_m='' where item_id='7044'",
                "UPDATE item_data SET item_image_d='2131231410',item_image_s='2131231411',item_image_m='' where item_id='7045'",
                "UPDATE item_data SET item_image_d='2131231412',item_image_s='2131231413',item_image_m='' where item_id='7046'",
                "UPDATE item_data SET item_image_d='2131231414',item_image_s='2131231415',item_image_m='' where item_id='7047'",
                "UPDATE item_data SET item_image_d='2131231416',item_image_s='2131231417',item_image_m='' where item_id='7048'",
                "UPDATE item_data SET item_image_d='2131231418',item_image_s='2131231419',item_image_m='' where item_id='7049'",
                "UPDATE item_data SET item_image_d='2131231420',item_image_s='2131231421',item_image_m='' where item_id='7050'",
                "UPDATE item_data SET item_image_d='2131231422',item_image_s='2131231423',item_image_m='' where item_id='7051'",
                "UPDATE item_data SET item_image_d='2131231424',item_image_s='2131231425',item_image_m='' where item_id='7052'",
                "UPDATE item_data SET item_image_d='2131231426',item_image_s='2131231427',item_image_m='' where item_id='7053'",
                "UPDATE item_data SET item_image_d='2131231428',item_image_s='2131231429',item_image_m='' where item_id='7054'",
                "UPDATE item_data SET item_image_d='2131231430',item_image_s='2131231431',item_image_m='' where item_id='7055'",
                "UPDATE item_data SET item_image_d='2131231432',item_image_s='2131231433',item_image_m='' where item_id='7056'",
                "UPDATE item_data SET item_image_d='2131231434',item_image_s='2131231435',item_image_m='' where item_id='7057'",
                "UPDATE item_data SET item_image_d='2131231436',item_image_s='2131231437',item_image_m='' where item_id='7058'",
                "UPDATE item_data SET item_image_d='2131231438',item_image_s='2131231439',item_image_m='' where item_id='7059'",
                "UPDATE item_data SET item_image_d='2131231440',item_image_s='2131231441',item_image_m='' where item_id='7060'",
                "UPDATE item_data SET item_image_d='2131231442',item_image_s='2131231443',item_image_m='' where item_id='7061'",
                "UPDATE item_data SET item_image_d='2131231444',item_image_s='2131231445',item_image_m='' where item_id='7062'",
                "UPDATE item_data SET item_image_d='2131231446',item_image_s='2131231447',item_image_m='' where item_id='7063'",
                "UPDATE item_data SET item_image_d='2131231448',item_image_s='2131231449',item_image_m=''  where item_id='7064'",
                "UPDATE item_data SET item_image_d='2131231450',item_image_s='2131231451',item_image_m='' where item_id='7065'",
                "UPDATE item_data SET item_image_d='2131231452',item_image_s='2131231453',item_image_m='' where item_id='7066'",
                "UPDATE item_data SET item_image_d='2131231454',item_image_s='2131231455',item_image_m='' where item_id='7067'",
                "UPDATE item_data SET item_image_d='2131231456',item_image_s='2131231457',item_image_m='' where item_id='7068'",
                "UPDATE item_data SET item_image_d='2131231458',item_image_s='2131231459',item_image_m='' where item_id='7069'",
                "UPDATE item_data SET item_image_d='2131231460',item_image_s='2131231461',item_image_m='' where item_id='7070'",
                "UPDATE item_data SET item_image_d='2131231462',item_image_s='2131231463',item_image_m='' where item_id='7071'",
                "UPDATE item_data SET item_image_d='2131231108',item_image_s='2131231109',item_image_m='' where item_id='7072'",
                "UPDATE item_data SET item_image_d='2131231110',item_image_s='2131231111',item_image_m='' where item_id='7073'",
                "UPDATE item_data SET item_image_d='2131231112',item_image_s='2131231113',item_image_m='' where item_id='7074'",
                "UPDATE item_data SET item_image_d='2131231114',item_image_s='2131231115',item_image_m='' where item_id='7075'",
                "UPDATE item_data SET item_image_d='2131231116',item_image_s='2131231117',item_image_m='' where item_id='7076'",
                "UPDATE item_data SET item_image_d='2131231118',item_image_s='2131231119',item_image_m='' where item_id='7077'",
                "UPDATE item_data SET item_image_d='2131231120',item_image_s='2131231121',item_image_m='' where item_id='7078'",
                "UPDATE item_data SET item_image_d='2131231122',item_image_s='2131231123',item_image_m='' where item_id='7079'",
                "UPDATE item_data SET item_image_d='2131231124',item_image_s='2131231125',item_image_m='' where item_id='7080'",
                "UPDATE item_data SET item_image_d='2131231126',item_image_s='2131231127',item_image_m='' where item_id='7081'",
                "UPDATE item_data SET item_image_d='2131231128',item_image_s='2131231129',item_image_m='' where item_id='7082'",
                "UPDATE item_data SET item_image_d='2131231130',item_image_s='2131231131',item_image_m='' where item_id='7083'",
                "UPDATE item_data SET item_image_d='2131231132',item_image_s='2131231133',item_image_m='' where item_id='7084'",
                "UPDATE item_data SET item_image_d='2131231134',item_image_s='2131231135',item_image_m='' where item_id='7085'",
                "UPDATE item_data SET item_image_d='2131231136',item_image_s='2131231137',item_image_m='' where item_id='7086'",
                "UPDATE item_data SET item_image_d='2131231138',item_image_s='2131231139',item_image_m='' where item_id='7087'",
                "UPDATE item_data SET item_image_d='2131231140',item_image_s='2131231141',item_image_m='' where item_id='7088'",
                "UPDATE item_data SET item_image_d='2131231142',item_image_s='2131231143',item_image_m='' where item_id='7089'",
                "UPDATE item_data SET item_image_d='2131231144',item_image_s='2131231145',item_image_m='' where item_id='7090'",
                "UPDATE item_data SET item_image_d='2131231146',item_image_s='2131231147',item_image_m='' where item_id='7091'",
                "UPDATE item_data SET item_image_d='2131231148',item_image_s='2131231149',item_image_m='' where item_id='7092'",
                "UPDATE item_data SET item_image_d='2131231150',item_image_s='2131231151',item_image_m='' where item_id='7093'",
                "UPDATE item_data SET item_image_d='2131231152',item_image_s='2131231153',item_image_m='' where item_id='7094'",
                "UPDATE item_data SET item_image_d='2131231154',item_image_s='2131231155',item_image_m='' where item_id='7095'",
                "UPDATE item_data SET item_image_d='2131231156',item_image_s='2131231157',item_image_m='' where item_id='7096'",
                "UPDATE item_data SET item_image_d='2131231158',item_image_s='2131231159',item_image_m='' where item_id='7097'",
                "UPDATE item_data SET item_image_d='2131232113',item_image_s='2131232114',item_image_m='' where item_id='8001'",
                "UPDATE item_data SET item_image_d='2131232115',item_image_s='2131232116',item_image_m='' where item_id='8002'",
                "UPDATE item_data SET item_image_d='2131232117',item_image_s='2131232118',item_image_m='' where item_id='8003'",
                "UPDATE item_data SET item_image_d='2131232119',item_image_s='2131232120',item_image_m='' where item_id='8004'",
                "UPDATE item_data SET item_image_d='2131232121',item_image_s='2131232122',item_image_m='' where item_id='8005'",
                "UPDATE item_data SET item_image_d='2131232123',item_image_s='2131232124',item_image_m='' where item_id='8006'",
                "UPDATE item_data SET item_image_d='2131232125',item_image_s='2131232126',item_image_m='' where item_id='8007'",
                "UPDATE item_data SET item_image_d='2131232127',item_image_s='2131232128',item_image_m='' where item_id='8008'",
                "UPDATE item_data SET item_image_d='2131232129',item_image_s='2131232130',item_image_m='' where item_id='8009'",
                "UPDATE item_data SET item_image_d='2131232131',item_image_s='2131232132',item_image_m='' where item_id='8010'",
                "UPDATE item_data SET item_image_d='2131232133',item_image_s='2131232134',item_image_m='' where item_id='8011'",
                "UPDATE item_data SET item_image_d='2131232135',item_image_s='2131232136',item_image_m='' where item_id='8012'",
                "UPDATE item_data SET item_image_d='2131232137',item_image_s='2131232138',item_image_m='' where item_id='8013'",
                "UPDATE item_data SET item_image_d='2131232139',item_image_s='2131232140',item_image_m='' where item_id='8014'",
                "UPDATE item_data SET item_image_d='2131232141',item_image_s='2131232142',item_image_m='' where item_id='8015'",
                "UPDATE item_data SET item_image_d='2131232143',item_image_s='2131232144',item_image_m='' where item_id='8016'",
                "UPDATE item_data SET item_image_d='2131232145',item_image_s='2131232146',item_image_m='' where item_id='8017'",
                "UPDATE item_data SET item_image_d='2131232147',item_image_s='2131232148',item_image_m='' where item_id='8018'",
                "UPDATE item_data SET item_image_d='2131232149',item_image_s='2131232150',item_image_m='' where item_id='8019'",
                "UPDATE item_data SET item_image_d='2131232151',item_image_s='2131232152',item_image_m='' where item_id='8020'",
                "UPDATE item_data SET item_image_d='2131232153',item_image_s='2131232154',item_image_m='' where item_id='8021'",
                "UPDATE item_data SET item_image_d='2131232155',item_image_s='2131232156',item_image_m='' where item_id='8022'",
                "UPDATE item_data SET item_image_d='2131232157',item_image_s='2131232158',item_image_m='' where item_id='8023'",
                "UPDATE item_data SET item_image_d='2131232159',item_image_s='2131232160',item_image_m='' where item_id='8024'",
                "UPDATE item_data SET item_image_d='2131232161',item_image_s='2131232162',item_image_m='' where item_id='8025'",
                "UPDATE item_data SET item_image_d='2131232163',item_image_s='2131232164',item_image_m='' where item_id='8026'",
                "UPDATE item_data SET item_image_d='2131232165',item_image_s='2131232166',item_image_m='' where item_id='8027'",
                "UPDATE setitem_data SET item_image_d='2131231344',item_image_s='2131231345' where setitem_id='9904001'",
                "UPDATE setitem_data SET item_image_d='2131231346',item_image_s='2131231347' where setitem_id='9904002'",
                "UPDATE setitem_data SET item_image_d='2131231348',item_image_s='2131231349' where setitem_id='9904003'",
                "UPDATE setitem_data SET item_image_d='2131231350',item_image_s='2131231351' where setitem_id='9904004'",
                "UPDATE setitem_data SET item_image_d='2131231352',item_image_s='2131231353' where setitem_id='9904005'",
                "UPDATE setitem_data SET item_image_d='2131231354',item_image_s='2131231355' where setitem_id='9904006'",
                "UPDATE setitem_data SET item_image_d='2131231356',item_image_s='2131231357' where setitem_id='9904007'",
                "UPDATE setitem_data SET item_image_d='2131231358',item_image_s='2131231359' where setitem_id='9904008'",
                "UPDATE setitem_data SET item_image_d='2131231360',item_image_s='2131231361' where setitem_id='9904009'",
                "UPDATE setitem_data SET item_image_d='2131231362',item_image_s='2131231363' where setitem_id='9904010'",
                "UPDATE setitem_data SET item_image_d='2131231364',item_image_s='2131231365' where setitem_id='9904011'",
                "UPDATE setitem_data SET item_image_d='2131231366',item_image_s='2131231367' where setitem_id='9904012'",
                "UPDATE setitem_data SET item_image_d='2131231368',item_image_s='2131231369' where setitem_id='9904013'",
                "UPDATE setitem_data SET item_image_d='2131231370',item_image_s='2131231371' where setitem_id='9904014'",
                "UPDATE setitem_data SET item_image_d='2131231372',item_image_s='2131231373' where setitem_id='9904015'",
                "UPDATE setitem_data SET item_image_d='2131231374',item_image_s='2131231375' where setitem_id='9904016'",
                "UPDATE setitem_data SET item_image_d='2131231376',item_image_s='2131231377' where setitem_id='9904017'",
                "UPDATE setitem_data SET item_image_d='2131231378',item_image_s='2131231379' where setitem_id='9904018'",
                "UPDATE setitem_data SET item_image_d='2131231380',item_image_s='2131231381' where setitem_id='9904019'",
                "UPDATE setitem_data SET item_image_d='2131231382',item_image_s='2131231383' where setitem_id='9904020'",
                "UPDATE setitem_data SET item_image_d='2131231384',item_image_s='2131231385' where setitem_id='9904021'",
                "UPDATE setitem_data SET item_image_d='2131231386',item_image_s='2131231387' where setitem_id='9904022'",
                "UPDATE setitem_data SET item_image_d='2131231388',item_image_s='2131231389' where setitem_id='9904023'",
                "UPDATE setitem_data SET item_image_d='2131231390',item_image_s='2131231391' where setitem_id='9904024'",
                "UPDATE setitem_data SET item_image_d='2131231392',item_image_s='2131231393' where setitem_id='9904025'",
                "UPDATE setitem_data SET item_image_d='2131231394',item_image_s='2131231395' where setitem_id='9904026'",
                "UPDATE setitem_data SET item_image_d='2131231396',item_image_s='2131231397' where setitem_id='9904027'",
                "UPDATE setitem_data SET item_image_d='2131231398',item_image_s='2131231399' where setitem_id='9904028'",
                "UPDATE setitem_data SET item_image_d='2131231400',item_image_s='2131231401' where setitem_id='9904029'",
                "UPDATE setitem_data SET item_image_d='2131231402',item_image_s='2131231403' where setitem_id='9904030'",
                "UPDATE setitem_data SET item_image_d='2131231056',item_image_s='2131231057' where setitem_id='9903001'",
                "UPDATE setitem_data SET item_image_d='2131231058',item_image_s='2131231059' where setitem_id='9903002'",
                "UPDATE setitem_data SET item_image_d='2131231060',item_image_s='2131231061' where setitem_id='9903003'",
                "UPDATE setitem_data SET item_image_d='2131231062',item_image_s='2131231063' where setitem_id='9903004'",
                "UPDATE setitem_data SET item_image_d='2131231064',item_image_s='2131231065' where setitem_id='9903005'",
                "UPDATE setitem_data SET item_image_d='2131231066',item_image_s='2131231067' where setitem_id='9903006'",
                "UPDATE setitem_data SET item_image_d='2131231068',item_image_s='2131231069' where setitem_id='9903007'",
                "UPDATE setitem_data SET item_image_d='2131231070',item_image_s='2131231071' where setitem_id='9903008'",
                "UPDATE setitem_data SET item_image_d='2131231072',item_image_s='2131231073' where setitem_id='9903009'",
                "UPDATE setitem_data SET item_image_d='2131231074',item_image_s='2131231075' where setitem_id='9903010'",
                "UPDATE setitem_data SET item_image_d='2131231076',item_image_s='2131231077' where setitem_id='9903011'",
                "UPDATE setitem_data SET item_image_d='2131231078',item_image_s='2131231079' where setitem_id='9903012'",
                "UPDATE setitem_data SET item_image_d='2131231080',item_image_s='2131231081' where setitem_id='9903013'",
                "UPDATE setitem_data SET item_image_d='2131231082',item_image_s='2131231083' where setitem_id='9903014'",
                "UPDATE setitem_data SET item_image_d='2131231084',item_image_s='2131231085' where setitem_id='9903015'",
                "UPDATE setitem_data SET item_image_d='2131231086',item_image_s='2131231087' where setitem_id='9903016'",
                "UPDATE setitem_data SET item_image_d='2131231088',item_image_s='2131231089' where setitem_id='9903017'",
                "UPDATE setitem_data SET item_image_d='2131231090',item_image_s='2131231091' where setitem_id='9903018'",
                "UPDATE setitem_data SET item_image_d='2131231092',item_image_s='2131231093' where setitem_id='9903019'",
                "UPDATE setitem_data SET item_image_d='2131231094',item_image_s='2131231095' where setitem_id='9903020'",
                "UPDATE setitem_data SET item_image_d='2131231096',item_image_s='2131231097' where setitem_id='9903021'",
                "UPDATE setitem_data SET item_image_d='2131231098',item_image_s='2131231099' where setitem_id='9903022'",
                "UPDATE setitem_data SET item_image_d='2131231100',item_image_s='2131231101' where setitem_id='9903023'",
                "UPDATE setitem_data SET item_image_d='2131231102',item_image_s='2131231103' where setitem_id='9903024'",
                "UPDATE setitem_data SET item_image_d='2131231104',item_image_s='2131231105' where setitem_id='9903025'",
                "UPDATE setitem_data SET item_image_d='2131231106',item_image_s='2131231107' where setitem_id='9903026'",
        };
        // One try wraps the whole loop, so the first failing statement ends it and the remaining
        // statements never run. Statements already run stay applied unless the caller opened a
        // transaction on db and rolls it back. This method opens no transaction of its own and
        // does not close db, which stays owned by the caller.
        try {
            for (String str : sql) {
                // execSQL suits statements that return no rows. The number of rows each UPDATE
                // changed is not reported.
                db.execSQL(str);
            }
        } catch (Exception e) {
            // Printed and swallowed, so the caller cannot tell how many statements ran before the
            // failure.
            e.printStackTrace();
        }
    }

	/**
	 * The framework calls this for a new file inside a transaction it opens around onCreate, and
	 * commits it if onCreate returns normally. onUpgrade also calls it directly. Every CREATE uses
	 * "if not exists" and each seed runs only into an empty table, so a second run against
	 * existing tables recreates only missing ones and adds no duplicate rows. Exceptions caught
	 * below leave a partly seeded database that is still committed. An uncaught one, such as from
	 * the shop_point_info query, aborts the creation transaction.
	 */
	@Override
	public void onCreate( SQLiteDatabase db ) {

		//ミュージックコントローラの生成
		db.execSQL( "create table if not exists musiccontroller( _id integer primary key , musicstatus  varchar )" );

		//ショッピングフォルダテーブルの生成
		db.execSQL( "create table if not exists contacts (_id integer primary key,backgroundid integer,filename varchar,createdate varchar,peoplename varchar,headflg integer,shirtflg integer,pantsflg integer,bagflg integer,dressflg integer,jacketflg integer,shoesflg integer,underwear varchar,character varchar,webStatus varchar,_userId varchar,passWord varchar,number varchar,buy_item01 varchar,buy_item02 varchar,buy_item03 varchar,buy_item04  varchar )" );

		// カウントデータテーブルの生成
		db.execSQL( "create table if not exists count_table ( _counutId integer primary key , totalCount  varchar ,buy_item01  varchar,buy_item02  varchar, buy_item03  varchar, buy_item04  varchar )" );

		// 初期起動情報の生成
		db.execSQL( "create table if not exists init_flag_info( init_flag integer primary key )" );

		// ユーザ情報テーブルの生成
		db.execSQL( "create table if not exists exclusive ( _userId varchar , passWord  varchar )" );

		// アイテムテーブルの生成
		db.execSQL( "create table if not exists item_data ( item_id integer primary key ,item_category integer,item_number integer,shop_id integer,item_image_d varchar,item_image_s varchar,item_image_m varchar,item_price integer,buy_flag integer,handle_flag integer,setitem_id integer,buy_date datetime ) " );

		// Only the item_id column is requested, because the seed decision below needs the row
		// count and no column values.
		String[] columns = new String[] { "item_id" };
		// This outer try covers the item_data seed and the whole setitem_data block. An exception
		// while seeding items is printed and also skips creating and seeding setitem_data.
		// onCreate then continues with shop_point_info.
		try {
			// A query with no selection returns every row. Only getCount is read, so a non-empty
			// table of any size skips the seed.
			Cursor cursor = db.query( "item_data", columns, null, null, null, null, null );
			// テーブルが空の場合のみ初期データを投入する
			if( cursor.getCount() < 1 ) {
				// First seed row. Across the seed, item_id equals item_category × 1000 +
				// item_number, for example 1001 = 1 × 1000 + 1 and 5061 = 5 × 1000 + 61. Numbers
				// are quoted, but integer columns convert them by affinity, while the varchar
				// image columns keep text. buy_flag 1 marks the item as bought from the start.
				// setitem_id 0 means the row belongs to no set. buy_date holds the local creation
				// time.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1001','1','1','1','2131231545','2131231546','','5','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1002','1','2','1','2131231547','2131231548','','5','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1003','1','3','1','2131231549','2131231550','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1004','1','4','1','2131231551','2131231552','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1005','1','5','1','2131231553','2131231554','','5','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1006','1','6','1','2131231555','2131231556','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1007','1','7','1','2131231557','2131231558','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1008','1','8','1','2131231559','2131231560','','5','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1009','1','9','1','2131231561','2131231562','','5','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1010','1','10','1','2131231563','2131231564','','10','1','0','0',datetime('now','localtime') ) ;" );
				// From item_number 11 the flag drops to 0. Categories 1 to 7 each seed their first
				// ten items with buy_flag 1 and the rest with 0, and these rows are what
				// getUnboughtItemCount counts.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1011','1','11','1','2131231565','2131231566','','5','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1012','1','12','1','2131231567','2131231568','','5','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1013','1','13','1','2131231569','2131231570','','5','0','0','0',datetime('now','localtime') ) ;" );
				// shop_id varies within a category. Plain rows use 1, 3 or 5 here, and the
				// set-member rows below use 99.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1014','1','14','3','2131231571','2131231572','','5','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1015','1','15','5','2131231573','2131231574','','5','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1016','1','16','5','2131231575','2131231576','','5','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1017','1','17','5','2131231577','2131231578','','5','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1018','1','18','5','2131231579','2131231580','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1019','1','19','5','2131231581','2131231582','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1020','1','20','5','2131231583','2131231584','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1021','1','21','3','2131231585','2131231586','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1022','1','22','3','2131231587','2131231588','','20','0','0','0',datetime('now','localtime') ) ;" );
				// setitem
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1030','1','30','99','2131231284','2131231285','','50','0','0','9904001',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1031','1','31','99','2131231286','2131231287','','50','0','0','9904002',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1032','1','32','99','2131231288','2131231289','','50','0','0','9904003',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1033','1','33','99','2131231290','2131231291','','50','0','0','9904004',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1034','1','34','99','2131231292','2131231293','','50','0','0','9904005',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1035','1','35','99','2131231294','2131231295','','50','0','0','9904006',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1036','1','36','99','2131231296','2131231297','','50','0','0','9904007',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1037','1','37','99','2131231298','2131231299','','50','0','0','9904008',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1038','1','38','99','2131231300','2131231301','','50','0','0','9904009',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1039','1','39','99','2131231302','2131231303','','50','0','0','9904010',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1040','1','40','99','2131231304','2131231305','','50','0','0','9904011',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1041','1','41','99','2131231306','2131231307','','50','0','0','9904012',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1042','1','42','99','2131231308','2131231309','','50','0','0','9904013',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1043','1','43','99','2131231310','2131231311','','50','0','0','9904014',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1044','1','44','99','2131231312','2131231313','','50','0','0','9904015',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1045','1','45','99','2131231314','2131231315','','50','0','0','9904016',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1046','1','46','99','2131231316','2131231317','','50','0','0','9904017',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1047','1','47','99','2131231318','2131231319','','50','0','0','9904018',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1048','1','48','99','2131231320','2131231321','','50','0','0','9904019',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1049','1','49','99','2131231322','2131231323','','50','0','0','9904020',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1050','1','50','99','2131231324','2131231325','','50','0','0','9904021',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1051','1','51','99','2131231326','2131231327','','50','0','0','9904022',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1052','1','52','99','2131231328','2131231329','','50','0','0','9904023',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1053','1','53','99','2131231330','2131231331','','50','0','0','9904024',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1054','1','54','99','2131231332','2131231333','','50','0','0','9904025',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1055','1','55','99','2131231334','2131231335','','50','0','0','9904026',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1056','1','56','99','2131231336','2131231337','','50','0','0','9904027',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1057','1','57','99','2131231338','2131231339','','50','0','0','9904028',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1058','1','58','99','2131231340','2131231341','','50','0','0','9904029',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1059','1','59','99','2131231342','2131231343','','50','0','0','9904030',datetime('now','localtime') ) ;" );

				// A second run of set members: 1060 to 1085 map in order onto 9903001 to 9903026.
				// For example, 1072 (item_number 72) links to 9903013.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1060','1','60','99','2131230952','2131230953','','50','0','0','9903001',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1061','1','61','99','2131230954','2131230955','','50','0','0','9903002',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1062','1','62','99','2131230956','2131230957','','50','0','0','9903003',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1063','1','63','99','2131230958','2131230959','','50','0','0','9903004',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1064','1','64','99','2131230960','2131230961','','50','0','0','9903005',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1065','1','65','99','2131230962','2131230963','','50','0','0','9903006',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1066','1','66','99','2131230964','2131230965','','50','0','0','9903007',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1067','1','67','99','2131230966','2131230967','','50','0','0','9903008',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1068','1','68','99','2131230968','2131230969','','50','0','0','9903009',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1069','1','69','99','2131230970','2131230971','','50','0','0','9903010',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1070','1','70','99','2131230972','2131230973','','50','0','0','9903011',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1071','1','71','99','2131230974','2131230975','','50','0','0','9903012',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1072','1','72','99','2131230976','2131230977','','50','0','0','9903013',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1073','1','73','99','2131230978','2131230979','','50','0','0','9903014',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1074','1','74','99','2131230980','2131230981','','50','0','0','9903015',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1075','1','75','99','2131230982','2131230983','','50','0','0','9903016',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1076','1','76','99','2131230984','2131230985','','50','0','0','9903017',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1077','1','77','99','2131230986','2131230987','','50','0','0','9903018',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1078','1','78','99','2131230988','2131230989','','50','0','0','9903019',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1079','1','79','99','2131230990','2131230991','','50','0','0','9903020',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1080','1','80','99','2131230992','2131230993','','50','0','0','9903021',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1081','1','81','99','2131230994','2131230995','','50','0','0','9903022',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1082','1','82','99','2131230996','2131230997','','50','0','0','9903023',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1083','1','83','99','2131230998','2131230999','','50','0','0','9903024',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1084','1','84','99','2131231000','2131231001','','50','0','0','9903025',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('1085','1','85','99','2131231002','2131231003','','50','0','0','9903026',datetime('now','localtime') ) ;" );

				// Category 2 has 23 plain rows, 2001 to 2023, with the first ten bought, and no
				// set members.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2001','2','1','1','2131231785','2131231786','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2002','2','2','1','2131231787','2131231788','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2003','2','3','1','2131231789','2131231790','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2004','2','4','1','2131231791','2131231792','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2005','2','5','1','2131231793','2131231794','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2006','2','6','1','2131231795','2131231796','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2007','2','7','1','2131231797','2131231798','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2008','2','8','1','2131231799','2131231800','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2009','2','9','1','2131231801','2131231802','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2010','2','10','1','2131231803','2131231804','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2011','2','11','1','2131231805','2131231806','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2012','2','12','1','2131231807','2131231808','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2013','2','13','1','2131231809','2131231810','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2014','2','14','1','2131231811','2131231812','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2015','2','15','1','2131231813','2131231814','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2016','2','16','1','2131231815','2131231816','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2017','2','17','1','2131231817','2131231818','','20','0','0','0',datetime('now','localtime') ) ;" );
				// Rows 2018 to 2023 switch to shop_id 5 at price 30. The shop split depends on
				// each row's own values, not on a rule in code.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2018','2','18','5','2131231819','2131231820','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2019','2','19','5','2131231821','2131231822','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2020','2','20','5','2131231823','2131231824','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2021','2','21','5','2131231825','2131231826','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2022','2','22','5','2131231827','2131231828','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('2023','2','23','5','2131231829','2131231830','','30','0','0','0',datetime('now','localtime') ) ;" );

				// Category 3 has 21 plain rows, 3001 to 3021, with the same bought-first-ten split
				// and no set members.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3001','3','1','1','2131231731','2131231732','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3002','3','2','1','2131231733','2131231734','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3003','3','3','1','2131231735','2131231736','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3004','3','4','1','2131231737','2131231738','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3005','3','5','1','2131231739','2131231740','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3006','3','6','1','2131231741','2131231742','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3007','3','7','1','2131231743','2131231744','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3008','3','8','1','2131231745','2131231746','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3009','3','9','1','2131231747','2131231748','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3010','3','10','1','2131231749','2131231750','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3011','3','11','1','2131231751','2131231752','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3012','3','12','1','2131231753','2131231754','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3013','3','13','1','2131231755','2131231756','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3014','3','14','1','2131231757','2131231758','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3015','3','15','1','2131231759','2131231760','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3016','3','16','1','2131231761','2131231762','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3017','3','17','1','2131231763','2131231764','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3018','3','18','5','2131231765','2131231766','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3019','3','19','5','2131231767','2131231768','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3020','3','20','5','2131231769','2131231770','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('3021','3','21','5','2131231771','2131231772','','30','0','0','0',datetime('now','localtime') ) ;" );

				// Category 4 has 17 rows, 4001 to 4017. It is the only category whose seed fills
				// item_image_m, and updateItemImages writes matching non-empty values for these
				// ids.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4001','4','1','1','2131230847','2131230849','2131230848','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4002','4','2','1','2131230850','2131230852','2131230851','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4003','4','3','1','2131230853','2131230855','2131230854','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4004','4','4','1','2131230856','2131230858','2131230857','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4005','4','5','1','2131230859','2131230861','2131230860','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4006','4','6','1','2131230862','2131230864','2131230863','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4007','4','7','1','2131230865','2131230867','2131230866','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4008','4','8','1','2131230868','2131230870','2131230869','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4009','4','9','1','2131230871','2131230873','2131230872','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4010','4','10','1','2131230874','2131230876','2131230875','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4011','4','11','1','2131230877','2131230879','2131230878','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4012','4','12','1','2131230880','2131230882','2131230881','10','0','0','0',datetime('now','localtime') ) ;" );
				// Rows 4013 to 4017 use shop_id 3, so category 4 offers items from shops 1 and 3
				// only.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4013','4','13','3','2131230883','2131230885','2131230884','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4014','4','14','3','2131230886','2131230888','2131230887','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4015','4','15','3','2131230889','2131230891','2131230890','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4016','4','16','3','2131230892','2131230894','2131230893','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('4017','4','17','3','2131230895','2131230897','2131230896','20','0','0','0',datetime('now','localtime') ) ;" );

				// Category 5 is seeded with 86 rows in all: 30 plain rows, 5001 to 5030, then two
				// runs of set members.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5001','5','1','1','2131231479','2131231480','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5002','5','2','1','2131231481','2131231482','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5003','5','3','1','2131231483','2131231484','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5004','5','4','1','2131231485','2131231486','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5005','5','5','1','2131231487','2131231488','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5006','5','6','1','2131231489','2131231490','','30','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5007','5','7','1','2131231491','2131231492','','30','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5008','5','8','1','2131231493','2131231494','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5009','5','9','1','2131231495','2131231496','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5010','5','10','1','2131231497','2131231498','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5011','5','11','1','2131231499','2131231500','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5012','5','12','1','2131231501','2131231502','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5013','5','13','1','2131231503','2131231504','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5014','5','14','1','2131231505','2131231506','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5015','5','15','1','2131231507','2131231508','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5016','5','16','1','2131231509','2131231510','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5017','5','17','1','2131231511','2131231512','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5018','5','18','1','2131231513','2131231514','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5019','5','19','3','2131231515','2131231516','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5020','5','20','3','2131231517','2131231518','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5021','5','21','3','2131231519','2131231520','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5022','5','22','3','2131231521','2131231522','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5023','5','23','3','2131231523','2131231524','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5024','5','24','5','2131231525','2131231526','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5025','5','25','5','2131231527','2131231528','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5026','5','26','5','2131231529','2131231530','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5027','5','27','5','2131231531','2131231532','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5028','5','28','5','2131231533','2131231534','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5029','5','29','5','2131231535','2131231536','','70','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5030','5','30','5','2131231537','2131231538','','70','0','0','0',datetime('now','localtime') ) ;" );

				// Set members 5031 to 5060 map onto 9904001 to 9904030 in order, so set 9904001
				// gets 5031 alongside 1030.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5031','5','31','99','2131231224','2131231225','','50','0','0','9904001',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5032','5','32','99','2131231226','2131231227','','50','0','0','9904002',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5033','5','33','99','2131231228','2131231229','','50','0','0','9904003',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5034','5','34','99','2131231230','2131231231','','50','0','0','9904004',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5035','5','35','99','2131231232','2131231233','','50','0','0','9904005',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5036','5','36','99','2131231234','2131231235','','50','0','0','9904006',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5037','5','37','99','2131231236','2131231237','','50','0','0','9904007',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5038','5','38','99','2131231238','2131231239','','50','0','0','9904008',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5039','5','39','99','2131231240','2131231241','','50','0','0','9904009',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5040','5','40','99','2131231242','2131231243','','50','0','0','9904010',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5041','5','41','99','2131231244','2131231245','','50','0','0','9904011',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5042','5','42','99','2131231246','2131231247','','50','0','0','9904012',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5043','5','43','99','2131231248','2131231249','','50','0','0','9904013',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5044','5','44','99','2131231250','2131231251','','50','0','0','9904014',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5045','5','45','99','2131231252','2131231253','','50','0','0','9904015',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5046','5','46','99','2131231254','2131231255','','50','0','0','9904016',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5047','5','47','99','2131231256','2131231257','','50','0','0','9904017',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5048','5','48','99','2131231258','2131231259','','50','0','0','9904018',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5049','5','49','99','2131231260','2131231261','','50','0','0','9904019',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5050','5','50','99','2131231262','2131231263','','50','0','0','9904020',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5051','5','51','99','2131231264','2131231265','','50','0','0','9904021',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5052','5','52','99','2131231266','2131231267','','50','0','0','9904022',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5053','5','53','99','2131231268','2131231269','','50','0','0','9904023',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5054','5','54','99','2131231270','2131231271','','50','0','0','9904024',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5055','5','55','99','2131231272','2131231273','','50','0','0','9904025',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5056','5','56','99','2131231274','2131231275','','50','0','0','9904026',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5057','5','57','99','2131231276','2131231277','','50','0','0','9904027',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5058','5','58','99','2131231278','2131231279','','50','0','0','9904028',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5059','5','59','99','2131231280','2131231281','','50','0','0','9904029',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5060','5','60','99','2131231282','2131231283','','50','0','0','9904030',datetime('now','localtime') ) ;" );

				// Set members 5061 to 5086 map onto 9903001 to 9903026 in order. For example, 5061
				// joins 1060 in set 9903001.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5061','5','61','99','2131230900','2131230901','','50','0','0','9903001',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5062','5','62','99','2131230902','2131230903','','50','0','0','9903002',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5063','5','63','99','2131230904','2131230905','','50','0','0','9903003',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5064','5','64','99','2131230906','2131230907','','50','0','0','9903004',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5065','5','65','99','2131230908','2131230909','','50','0','0','9903005',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5066','5','66','99','2131230910','2131230911','','50','0','0','9903006',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5067','5','67','99','2131230912','2131230913','','50','0','0','9903007',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5068','5','68','99','2131230914','2131230915','','50','0','0','9903008',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5069','5','69','99','2131230916','2131230917','','50','0','0','9903009',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5070','5','70','99','2131230918','2131230919','','50','0','0','9903010',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5071','5','71','99','2131230920','2131230921','','50','0','0','9903011',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5072','5','72','99','2131230922','2131230923','','50','0','0','9903012',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5073','5','73','99','2131230924','2131230925','','50','0','0','9903013',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5074','5','74','99','2131230926','2131230927','','50','0','0','9903014',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5075','5','75','99','2131230928','2131230929','','50','0','0','9903015',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5076','5','76','99','2131230930','2131230931','','50','0','0','9903016',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5077','5','77','99','2131230932','2131230933','','50','0','0','9903017',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5078','5','78','99','2131230934','2131230935','','50','0','0','9903018',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5079','5','79','99','2131230936','2131230937','','50','0','0','9903019',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5080','5','80','99','2131230938','2131230939','','50','0','0','9903020',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5081','5','81','99','2131230940','2131230941','','50','0','0','9903021',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5082','5','82','99','2131230942','2131230943','','50','0','0','9903022',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5083','5','83','99','2131230944','2131230945','','50','0','0','9903023',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5084','5','84','99','2131230946','2131230947','','50','0','0','9903024',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5085','5','85','99','2131230948','2131230949','','50','0','0','9903025',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('5086','5','86','99','2131230950','2131230951','','50','0','0','9903026',datetime('now','localtime') ) ;" );

				// Category 6 has 13 plain rows, 6001 to 6013. Its set members link only to the
				// 9903 run, so no 9904 set includes a category 6 item.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6001','6','1','1','2131231627','2131231628','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6002','6','2','1','2131231629','2131231630','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6003','6','3','1','2131231631','2131231632','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6004','6','4','1','2131231633','2131231634','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6005','6','5','1','2131231635','2131231636','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6006','6','6','1','2131231637','2131231638','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6007','6','7','1','2131231639','2131231640','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6008','6','8','1','2131231641','2131231642','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6009','6','9','1','2131231643','2131231644','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6010','6','10','1','2131231645','2131231646','','20','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6011','6','11','1','2131231647','2131231648','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6012','6','12','1','2131231649','2131231650','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6013','6','13','1','2131231651','2131231652','','30','0','0','0',datetime('now','localtime') ) ;" );

				// Members 6014 to 6039 map onto 9903001 to 9903026. For example, 6014 (item_number
				// 14) is the first, giving set 9903001 its third member.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6014','6','14','99','2131231004','2131231005','','50','0','0','9903001',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6015','6','15','99','2131231006','2131231007','','50','0','0','9903002',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6016','6','16','99','2131231008','2131231009','','50','0','0','9903003',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6017','6','17','99','2131231010','2131231011','','50','0','0','9903004',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6018','6','18','99','2131231012','2131231013','','50','0','0','9903005',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6019','6','19','99','2131231014','2131231015','','50','0','0','9903006',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6020','6','20','99','2131231016','2131231017','','50','0','0','9903007',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6021','6','21','99','2131231018','2131231019','','50','0','0','9903008',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6022','6','22','99','2131231020','2131231021','','50','0','0','9903009',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6023','6','23','99','2131231022','2131231023','','50','0','0','9903010',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6024','6','24','99','2131231024','2131231025','','50','0','0','9903011',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6025','6','25','99','2131231026','2131231027','','50','0','0','9903012',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6026','6','26','99','2131231028','2131231029','','50','0','0','9903013',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6027','6','27','99','2131231030','2131231031','','50','0','0','9903014',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6028','6','28','99','2131231032','2131231033','','50','0','0','9903015',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6029','6','29','99','2131231034','2131231035','','50','0','0','9903016',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6030','6','30','99','2131231036','2131231037','','50','0','0','9903017',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6031','6','31','99','2131231038','2131231039','','50','0','0','9903018',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6032','6','32','99','2131231040','2131231041','','50','0','0','9903019',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6033','6','33','99','2131231042','2131231043','','50','0','0','9903020',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6034','6','34','99','2131231044','2131231045','','50','0','0','9903021',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6035','6','35','99','2131231046','2131231047','','50','0','0','9903022',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6036','6','36','99','2131231048','2131231049','','50','0','0','9903023',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6037','6','37','99','2131231050','2131231051','','50','0','0','9903024',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6038','6','38','99','2131231052','2131231053','','50','0','0','9903025',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('6039','6','39','99','2131231054','2131231055','','50','0','0','9903026',datetime('now','localtime') ) ;" );

				// Category 7 is the largest, with 97 rows: 41 plain rows, 7001 to 7041, then 30
				// members of the 9904 sets and 26 of the 9903 sets.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7001','7','1','1','2131231831','2131231832','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7002','7','2','1','2131231833','2131231834','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7003','7','3','1','2131231835','2131231836','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7004','7','4','1','2131231837','2131231838','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7005','7','5','1','2131231839','2131231840','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7006','7','6','1','2131231841','2131231842','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7007','7','7','1','2131231843','2131231844','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7008','7','8','1','2131231845','2131231846','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7009','7','9','1','2131231847','2131231848','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7010','7','10','1','2131231849','2131231850','','10','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7011','7','11','1','2131231851','2131231852','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7012','7','12','1','2131231853','2131231854','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7013','7','13','1','2131231855','2131231856','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7014','7','14','1','2131231857','2131231858','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7015','7','15','1','2131231859','2131231860','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7016','7','16','1','2131231861','2131231862','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7017','7','17','1','2131231863','2131231864','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7018','7','18','1','2131231865','2131231866','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7019','7','19','1','2131231867','2131231868','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7020','7','20','1','2131231869','2131231870','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7021','7','21','3','2131231871','2131231872','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7022','7','22','3','2131231873','2131231874','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7023','7','23','3','2131231875','2131231876','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7024','7','24','3','2131231877','2131231878','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7025','7','25','3','2131231879','2131231880','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7026','7','26','5','2131231881','2131231882','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7027','7','27','5','2131231883','2131231884','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7028','7','28','5','2131231885','2131231886','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7029','7','29','5','2131231887','2131231888','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7030','7','30','5','2131231889','2131231890','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7031','7','31','5','2131231891','2131231892','','10','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7032','7','32','5','2131231893','2131231894','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7033','7','33','5','2131231895','2131231896','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7034','7','34','5','2131231897','2131231898','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7035','7','35','5','2131231899','2131231900','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7036','7','36','5','2131231901','2131231902','','40','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7037','7','37','5','2131231903','2131231904','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7038','7','38','5','2131231905','2131231906','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7039','7','39','5','2131231907','2131231908','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7040','7','40','5','2131231909','2131231910','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7041','7','41','5','2131231911','2131231912','','20','0','0','0',datetime('now','localtime') ) ;" );

				// Members 7042 to 7071 map onto 9904001 to 9904030. Set 9904001 thus ends with
				// three member rows: 1030, 5031 and 7042.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7042','7','42','99','2131231404','2131231405','','50','0','0','9904001',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7043','7','43','99','2131231406','2131231407','','50','0','0','9904002',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7044','7','44','99','2131231408','2131231409','','50','0','0','9904003',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7045','7','45','99','2131231410','2131231411','','50','0','0','9904004',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7046','7','46','99','2131231412','2131231413','','50','0','0','9904005',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7047','7','47','99','2131231414','2131231415','','50','0','0','9904006',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7048','7','48','99','2131231416','2131231417','','50','0','0','9904007',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7049','7','49','99','2131231418','2131231419','','50','0','0','9904008',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7050','7','50','99','2131231420','2131231421','','50','0','0','9904009',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7051','7','51','99','2131231422','2131231423','','50','0','0','9904010',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7052','7','52','99','2131231424','2131231425','','50','0','0','9904011',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7053','7','53','99','2131231426','2131231427','','50','0','0','9904012',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7054','7','54','99','2131231428','2131231429','','50','0','0','9904013',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7055','7','55','99','2131231430','2131231431','','50','0','0','9904014',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7056','7','56','99','2131231432','2131231433','','50','0','0','9904015',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7057','7','57','99','2131231434','2131231435','','50','0','0','9904016',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7058','7','58','99','2131231436','2131231437','','50','0','0','9904017',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7059','7','59','99','2131231438','2131231439','','50','0','0','9904018',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7060','7','60','99','2131231440','2131231441','','50','0','0','9904019',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7061','7','61','99','2131231442','2131231443','','50','0','0','9904020',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7062','7','62','99','2131231444','2131231445','','50','0','0','9904021',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7063','7','63','99','2131231446','2131231447','','50','0','0','9904022',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7064','7','64','99','2131231448','2131231449','','50','0','0','9904023',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7065','7','65','99','2131231450','2131231451','','50','0','0','9904024',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7066','7','66','99','2131231452','2131231453','','50','0','0','9904025',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7067','7','67','99','2131231454','2131231455','','50','0','0','9904026',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7068','7','68','99','2131231456','2131231457','','50','0','0','9904027',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7069','7','69','99','2131231458','2131231459','','50','0','0','9904028',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7070','7','70','99','2131231460','2131231461','','50','0','0','9904029',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7071','7','71','99','2131231462','2131231463','','50','0','0','9904030',datetime('now','localtime') ) ;" );

				// Members 7072 to 7097 map onto 9903001 to 9903026. Set 9903001 thus has four
				// member rows: 1060, 5061, 6014 and 7072.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7072','7','72','99','2131231108','2131231109','','50','0','0','9903001',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7073','7','73','99','2131231110','2131231111','','50','0','0','9903002',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7074','7','74','99','2131231112','2131231113','','50','0','0','9903003',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7075','7','75','99','2131231114','2131231115','','50','0','0','9903004',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7076','7','76','99','2131231116','2131231117','','50','0','0','9903005',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7077','7','77','99','2131231118','2131231119','','50','0','0','9903006',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7078','7','78','99','2131231120','2131231121','','50','0','0','9903007',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7079','7','79','99','2131231122','2131231123','','50','0','0','9903008',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7080','7','80','99','2131231124','2131231125','','50','0','0','9903009',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7081','7','81','99','2131231126','2131231127','','50','0','0','9903010',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7082','7','82','99','2131231128','2131231129','','50','0','0','9903011',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7083','7','83','99','2131231130','2131231131','','50','0','0','9903012',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7084','7','84','99','2131231132','2131231133','','50','0','0','9903013',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7085','7','85','99','2131231134','2131231135','','50','0','0','9903014',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7086','7','86','99','2131231136','2131231137','','50','0','0','9903015',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7087','7','87','99','2131231138','2131231139','','50','0','0','9903016',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7088','7','88','99','2131231140','2131231141','','50','0','0','9903017',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7089','7','89','99','2131231142','2131231143','','50','0','0','9903018',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7090','7','90','99','2131231144','2131231145','','50','0','0','9903019',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7091','7','91','99','2131231146','2131231147','','50','0','0','9903020',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7092','7','92','99','2131231148','2131231149','','50','0','0','9903021',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7093','7','93','99','2131231150','2131231151','','50','0','0','9903022',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7094','7','94','99','2131231152','2131231153','','50','0','0','9903023',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7095','7','95','99','2131231154','2131231155','','50','0','0','9903024',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7096','7','96','99','2131231156','2131231157','','50','0','0','9903025',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('7097','7','97','99','2131231158','2131231159','','50','0','0','9903026',datetime('now','localtime') ) ;" );

				// Category 8 is the only one that uses shop_id 2. Only its first item, 8001,
				// starts with buy_flag 1, unlike the ten bought items in the other categories.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8001','8','1','2','2131232113','2131232114','','30','1','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8002','8','2','2','2131232115','2131232116','','40','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8003','8','3','2','2131232117','2131232118','','40','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8004','8','4','2','2131232119','2131232120','','70','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8005','8','5','2','2131232121','2131232122','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8006','8','6','2','2131232123','2131232124','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8007','8','7','2','2131232125','2131232126','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8008','8','8','2','2131232127','2131232128','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8009','8','9','2','2131232129','2131232130','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8010','8','10','2','2131232131','2131232132','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8011','8','11','2','2131232133','2131232134','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8012','8','12','2','2131232135','2131232136','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8013','8','13','2','2131232137','2131232138','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8014','8','14','2','2131232139','2131232140','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8015','8','15','2','2131232141','2131232142','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8016','8','16','2','2131232143','2131232144','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8017','8','17','2','2131232145','2131232146','','40','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8018','8','18','2','2131232147','2131232148','','40','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8019','8','19','2','2131232149','2131232150','','30','0','0','0',datetime('now','localtime') ) ;" );
				// Rows 8020 to 8024 use shop_id 3, and 8025 to 8027 use shop_id 5.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8020','8','20','3','2131232151','2131232152','','40','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8021','8','21','3','2131232153','2131232154','','40','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8022','8','22','3','2131232155','2131232156','','30','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8023','8','23','3','2131232157','2131232158','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8024','8','24','3','2131232159','2131232160','','20','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8025','8','25','5','2131232161','2131232162','','50','0','0','0',datetime('now','localtime') ) ;" );
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8026','8','26','5','2131232163','2131232164','','50','0','0','0',datetime('now','localtime') ) ;" );
				// Last item row. The seed totals 388 items, 71 with buy_flag 1 (ten in each of
				// categories 1 to 7 plus 8001) and 317 with buy_flag 0. So getUnboughtItemCount
				// returns 317 on a freshly created database.
				db.execSQL( "INSERT INTO item_data(item_id,item_category,item_number,shop_id,item_image_d,item_image_s,item_image_m,item_price,buy_flag,handle_flag,setitem_id,buy_date) VALUES('8027','8','27','5','2131232165','2131232166','','70','0','0','0',datetime('now','localtime') ) ;" );

			}
			// Closed once the count has been used. The cursor never read row data.
			cursor.close();

			// Created after the item seed and inside the outer try. item_data rows hold setitem_id
			// values for this table without a declared foreign key, so creation order does not
			// matter to SQLite. These rows have no category or item_image_m column.
			db.execSQL( "create table if not exists setitem_data ( setitem_id integer primary key ,shop_id integer,item_number integer,item_image_d varchar,item_image_s varchar,item_price integer,buy_flag integer,buy_date datetime ) " );
			// セットアイテムテーブル
			String[] columnsST = new String[] { "setitem_id" };
			// Inner try: a failure while seeding sets is printed without affecting item_data, and
			// onCreate still goes on to shop_point_info.
			try {
				// Fetches every set row only to count them.
				Cursor cursorST = db.query( "setitem_data", columnsST, null, null, null, null, null );
				// Seeds only into an empty table. Re-inserting an existing setitem_id would break
				// its primary key and throw.
				if( cursorST.getCount() < 1 ) {

					// The 9904 sets use shop_id 4. Their item_number runs 1 to 30 in the same
					// order as the ids, every one is priced 70, and all start unbought with
					// buy_flag 0.
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904001','4','1','2131231344','2131231345','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904002','4','2','2131231346','2131231347','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904003','4','3','2131231348','2131231349','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904004','4','4','2131231350','2131231351','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904005','4','5','2131231352','2131231353','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904006','4','6','2131231354','2131231355','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904007','4','7','2131231356','2131231357','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904008','4','8','2131231358','2131231359','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904009','4','9','2131231360','2131231361','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904010','4','10','2131231362','2131231363','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904011','4','11','2131231364','2131231365','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904012','4','12','2131231366','2131231367','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904013','4','13','2131231368','2131231369','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904014','4','14','2131231370','2131231371','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904015','4','15','2131231372','2131231373','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904016','4','16','2131231374','2131231375','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904017','4','17','2131231376','2131231377','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904018','4','18','2131231378','2131231379','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904019','4','19','2131231380','2131231381','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904020','4','20','2131231382','2131231383','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904021','4','21','2131231384','2131231385','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904022','4','22','2131231386','2131231387','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904023','4','23','2131231388','2131231389','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904024','4','24','2131231390','2131231391','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904025','4','25','2131231392','2131231393','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904026','4','26','2131231394','2131231395','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904027','4','27','2131231396','2131231397','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904028','4','28','2131231398','2131231399','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904029','4','29','2131231400','2131231401','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9904030','4','30','2131231402','2131231403','70','0',datetime('now','localtime') ) ;" );

					// The 9903 sets use shop_id 3 with item_number 1 to 26. Prices vary per set
					// between 50 and 80, for example 50 for 9903001 and 80 for 9903022.
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903001','3','1','2131231056','2131231057','50','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903002','3','2','2131231058','2131231059','50','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903003','3','3','2131231060','2131231061','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903004','3','4','2131231062','2131231063','50','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903005','3','5','2131231064','2131231065','50','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903006','3','6','2131231066','2131231067','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903007','3','7','2131231068','2131231069','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903008','3','8','2131231070','2131231071','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903009','3','9','2131231072','2131231073','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903010','3','10','2131231074','2131231075','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903011','3','11','2131231076','2131231077','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903012','3','12','2131231078','2131231079','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903013','3','13','2131231080','2131231081','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903014','3','14','2131231082','2131231083','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903015','3','15','2131231084','2131231085','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903016','3','16','2131231086','2131231087','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903017','3','17','2131231088','2131231089','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903018','3','18','2131231090','2131231091','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903019','3','19','2131231092','2131231093','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903020','3','20','2131231094','2131231095','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903021','3','21','2131231096','2131231097','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903022','3','22','2131231098','2131231099','80','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903023','3','23','2131231100','2131231101','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903024','3','24','2131231102','2131231103','70','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903025','3','25','2131231104','2131231105','60','0',datetime('now','localtime') ) ;" );
					db.execSQL( "INSERT INTO setitem_data (setitem_id, shop_id, item_number, item_image_d, item_image_s, item_price, buy_flag, buy_date) VALUES('9903026','3','26','2131231106','2131231107','80','0',datetime('now','localtime') ) ;" );

				}
				// Closed inside the inner try after the count decision and any inserts.
				cursorST.close();
			} catch ( Exception e ) {
				// Only printed. setitem_data may stay partly seeded, and onCreate continues.
				e.printStackTrace();
			}
		} catch( Exception e ) {
			// Only printed. Reached when the item seed or creating setitem_data fails.
			e.printStackTrace();
		}

		// 合計ポイントテーブル
		db.execSQL( "create table if not exists shop_point_info ( shop_point integer, DataShiftFlag integer, last_buy_date datetime ) " );
		// Only shop_point is requested, because the seed decision needs nothing but the row count.
		String[] columnsSP = new String[] { "shop_point" };
		// Not wrapped in a try. An exception here leaves onCreate, the framework rolls back the
		// creation transaction, and the next open retries the whole creation.
		Cursor cursorSP = db.query( "shop_point_info", columnsSP, null, null, null, null, null );
		// Seeds only into an empty table. The point methods update every row without a WHERE
		// clause, so keeping a single row keeps the balance a single value.
		if( cursorSP.getCount() < 1 ) {
			// Starting balance 500 with DataShiftFlag 0. On a new database getShopPoint returns
			// 500, and one addShopPoint call raises it to 505.
			db.execSQL( "INSERT INTO shop_point_info(shop_point,DataShiftFlag,last_buy_date) VALUES(500, 0, datetime('now','localtime') ) ;" );
		}
		// Closed before the two remaining tables are created.
		cursorSP.close();

		// 購入履歴ポイントテーブルの生成
		db.execSQL( "create table if not exists purchase_history_point ( order_id text primary key, purchase_time datetime ) " );

		// ログイン履歴データテーブルの生成
		db.execSQL( "create table if not exists login_history ( login_date integer primary key ) " );
	}

    /**
     * The framework calls this inside a transaction whenever the stored version is below 4.
     * oldVersion and newVersion are not read, so any jump takes the same path. For example, a
     * version 3 file loses all rows in contacts, count_table and exclusive. Purchases in
     * item_data, the balance and the purchase history survive, because onCreate skips seeding
     * non-empty tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A leading space in SQL text is ignored by the parser. IF EXISTS lets each drop succeed
        // even when the table was never created.
        String drop_table_contacts = " DROP TABLE IF EXISTS contacts";
        String drop_table_count_table = "DROP TABLE IF EXISTS count_table";
        String drop_table_exclusive = "DROP TABLE IF EXISTS exclusive";
        // No foreign keys are declared, so the three drops can run in any order. An exception from
        // any of them aborts the upgrade transaction, and the next open retries it.
        db.execSQL(drop_table_contacts);
        db.execSQL(drop_table_count_table);
        db.execSQL(drop_table_exclusive);
        //再新建表格
        onCreate(db);
    }

    /**
     * The caller supplies the database and keeps ownership; this method neither opens nor closes
     * it. It returns 0 both for an empty table and when the query fails, the same as a stored flag
     * of 0, so callers cannot tell these cases apart.
     */
    public int getInitFlag(SQLiteDatabase db) {
        // There is no WHERE or ORDER BY, so the method reads whichever row SQLite returns first.
        String query_sql = "select init_flag from init_flag_info";
        int result = 0;
        // try-with-resources closes the cursor on every path, including when an exception is
        // caught below. db stays open.
        try (Cursor c = db.rawQuery(query_sql, null)) {
            // Returns false on an empty table. The getCount check below then keeps getInt from
            // reading a missing row.
            c.moveToFirst();
            if (c.getCount() != 0) { //table has one recode
                // Reads column 0, the init_flag value of the first row.
                result = c.getInt(0);
            }
        } catch (SQLException e) {
            // Only printed. result keeps its initial 0.
            e.printStackTrace();
        }
        // Returns the stored flag, or 0 when there is no row or the query failed.
        return result;
    }

    /**
     * Records the init flag, so getInitFlag returns it from then on. The caller owns db.
     */
    public void setInitFlag(SQLiteDatabase db, int flag) {
        // The primary key is the flag value itself, so "insert or replace" replaces only a row
        // holding the same value; a different value adds a second row. The flag is bound as a
        // parameter. With no catch, any SQLException reaches the caller, and db is left open for
        // the caller to close.
        db.execSQL("insert or replace into init_flag_info (init_flag) values (?)", new Object[] {flag});
    }

    /**
     * Adds a fixed 5 points and stamps last_buy_date. Unlike addShopPoints, it checks no order id
     * and writes no history row, so each call adds again: 500 becomes 505, then 510.
     */
    public void addShopPoint() {
        // Sits outside the try, so a failure to open reaches the caller and the finally block does
        // not run.
        SQLiteDatabase db = getWritableDatabase();
        // The try covers only the transaction work. Opening the database above happens before it.
        try {
            // One statement in a transaction still lets the finally block choose between commit
            // and rollback through the success mark.
            db.beginTransaction();
            // The doubled space after "Set" does not matter to SQL. With no WHERE clause the
            // statement updates every row of shop_point_info, which onCreate seeds as a single
            // row.
            String add_shopping_point_sql = "Update shop_point_info " +
                    "Set  shop_point = "
                    + "shop_point + 5, "
                    + "last_buy_date=datetime('now','localtime');";
            // Runs the update. A failure here skips the success mark, so the finally block rolls
            // back.
            db.execSQL(add_shopping_point_sql);
            // Marks the transaction for commit when endTransaction runs in the finally block.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // Only printed. The caller is not told that the 5 points were not added.
            e.printStackTrace();
        } finally {
            // Guards endTransaction so it runs only while a transaction is open.
            if (db.inTransaction()) {
                db.endTransaction();
            }
            // Closes the database this method opened. The next helper call reopens it.
            db.close();
        }
    }

    /**
     * Returns shop_point from the first row of shop_point_info. It returns 0 when the database
     * cannot be opened, the table is empty, or the query fails, which is the same value as a real
     * zero balance. On a fresh database this is 500.
     */
    public int getShopPoint() {
        // 0 is the value returned on every failure path.
        int result = 0;
        // Assigned in the try below. The early return in the catch keeps it from being used
        // unassigned.
        SQLiteDatabase db;
        try {
            // Opening may first run onCreate or onUpgrade if this is the first open of the file in
            // the session.
            db = getReadableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            // Returns before any query, because no database is open to close.
            return result;
        }
        // Reads every row but uses only the first. onCreate seeds one row, so that row is the
        // balance.
        String query_shop_point_sql = "select shop_point from shop_point_info";
        // Java closes the try-with-resources cursor before the finally block runs, so the cursor
        // is closed before db.close.
        try (Cursor c = db.rawQuery(query_shop_point_sql, null)){
            // Returns false when the table has no rows. The guard below then leaves result at 0.
            c.moveToFirst();
            if (c.getCount() != 0) { //table has one recode
                // Reads column 0 of the first row, the only column selected.
                result = c.getInt(0);
            }
        } catch (SQLException e) {
            // Only printed. The method still falls through to close the database and return 0.
            e.printStackTrace();
        } finally {
            if (db != null) {
                // The nested try keeps a failure during close from hiding the value already read.
                // The exception is printed and the result is still returned.
                try {
                    db.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the balance read, or 0 on any failure path above.
        return result;
    }

    /**
     * Counts item_data rows whose buy_flag is 0. Rows with a NULL flag are not counted, because
     * NULL = 0 is not true in SQL. On a freshly seeded database this returns 317 of 388 rows, and
     * it returns 0 if the database cannot be opened or the query fails.
     */
    public int getUnboughtItemCount() {
        // 0 is the value returned on every failure path.
        int result = 0;
        SQLiteDatabase db;
        try {
            // As in getShopPoint, the first open in a session may run onCreate or onUpgrade before
            // the count.
            db = getReadableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            // Returns early, because no database is open and there is nothing to close.
            return result;
        }
        // count(*) without GROUP BY yields one row even for an empty table, holding 0, so the
        // guard below never finds zero rows for this query.
        String query_item_count_not_bought = "select count(*) from item_data where buy_flag = 0";
        // The cursor closes automatically before the finally block closes db.
        try (Cursor c = db.rawQuery(query_item_count_not_bought, null)){
            c.moveToFirst();
            if (c.getCount() != 0) { //table has one recode
                // Column 0 holds the count.
                result = c.getInt(0);
            }
        } catch (SQLException e) {
            // Only printed. result stays 0.
            e.printStackTrace();
        } finally {
            if (db != null) {
                // Closes the database opened above. A close failure is printed and does not change
                // the returned count.
                try {
                    db.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the count, or 0 if any step failed.
        return result;
    }

}
