package app.contacts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper subclass for shop points, purchase history and item image columns. The two
 * methods handle the database differently. addShopPoints opens and closes its own handle, while
 * updateItemImages works on the handle it is given and leaves it open.
 */
public class ShopDatabaseHelper extends SQLiteOpenHelper {

    /**
     * All arguments go straight to SQLiteOpenHelper. version must be 1 or more or the superclass
     * throws IllegalArgumentException, and a null name gives an in-memory database. Nothing is
     * opened until the first getWritableDatabase or getReadableDatabase call.
     */
    public ShopDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    // Adds shop points once per order id and records the order in the purchase history.
    public void addShopPoints(final int addShopPoint, final String orderID){

        // Declared outside the try so the finally block can close it on every path, including when
        // rawQuery throws and it is still null.
        Cursor cursor = null;
        // String.valueOf with a String argument returns it unchanged, or the four-letter text
        // "null" when orderID is null. A null id is therefore counted and stored as that text
        // instead of being bound as a null argument, and a second null call finds it and adds
        // nothing.
        String orderID1=String.valueOf(orderID);
        // The order id is passed through the placeholder and never joined into the SQL text.
        final String sqlSearchPurchaseHistoryPointData = "select count(*) from purchase_history_point where order_id = ?";
        // The handle is obtained before the try, so a failure to open it propagates to the caller
        // without reaching the finally block.
        SQLiteDatabase db = getWritableDatabase();
        try {
            // The transaction starts before the count query so the check and both writes form one
            // unit.
            db.beginTransaction();

            // The count and the later insert run in the same transaction. The
            // purchase_history_point row written below is what this query finds on later calls, so
            // one order id credits points at most once.
            cursor = db.rawQuery(sqlSearchPurchaseHistoryPointData, new String[]{orderID1});
            // The return value is ignored because the getCount check below covers the case with no
            // row to move to.
            cursor.moveToFirst();
            // Starts at 0 so an empty cursor counts as a new order.
            int purchaseDataCount = 0;
            // count(*) always returns exactly one row, so this guard only matters if the cursor
            // comes back empty. In that case the count stays 0 and the order is treated as new.
            if (cursor.getCount()!=0) {
                purchaseDataCount = cursor.getInt(0);
            }

            // A non-zero count means this order id was already recorded. The method then writes
            // nothing and the transaction ends unmarked.
            if(purchaseDataCount==0){
                // There is no WHERE clause, so every row of shop_point_info gets the amount added
                // and the same last_buy_date. addShopPoint is an int joined in as digits: 30 gives
                // "shop_point=shop_point+30", and -5 gives "shop_point=shop_point+-5", which
                // SQLite reads as subtracting 5.
                db.execSQL("Update shop_point_info Set "
                        + " shop_point=shop_point+"+addShopPoint +", "
                        + "last_buy_date=datetime('now','localtime')"+";");
                // The order id is bound as a parameter. purchase_time uses the same local-time
                // expression as last_buy_date.
                db.execSQL("INSERT INTO purchase_history_point("
                        + "order_id, "
                        +"purchase_time"
                       + ") VALUES(?,"
                        + "datetime('now','localtime')" +");", new Object[]{orderID1});

                // Only this branch marks the transaction successful. A repeated order id, or an
                // SQLException from either write, leaves it unmarked, and endTransaction in the
                // finally block then rolls back. So the point increase and the history row are
                // committed together or not at all.
                db.setTransactionSuccessful();
            }

        } catch (SQLException e) {
            // Only SQLException is caught and logged, and the method then returns normally. A
            // caller cannot tell a rolled-back call from a duplicate order id. Other runtime
            // exceptions still propagate, after the finally block has rolled back and closed the
            // database.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // beginTransaction sits inside the try. If it fails, no transaction is open, and
            // calling endTransaction would throw from the finally block and hide the first
            // exception.
            if (db.inTransaction()) {
                db.endTransaction();
            }
            // The database is closed on every path, including a duplicate order id. The next
            // getWritableDatabase call opens it again.
            db.close();
        }
    }

    // Rewrites the stored image resource ids of items and item sets; stops at the first failing statement.
    public void updateItemImages(SQLiteDatabase db) {
        // Each statement targets one id and writes its values as quoted text. item_data ids 4001
        // to 4017 fill all three columns, while the other item_data rows get an empty
        // item_image_m. setitem_data rows set only item_image_d and item_image_s. An id with no
        // row matches nothing and raises no error, and running the list again writes the same
        // values.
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
        // No transaction is opened here and db is not closed, because the caller owns the handle.
        // Without a caller transaction each UPDATE commits on its own. A failure then leaves the
        // earlier rows updated and the later ones untouched.
        try {
            // Array order is execution order. A failing statement ends the loop, so every
            // statement after it in the array is skipped.
            for (String str : sql) {
                db.execSQL(str);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the caller cannot tell a partial run from
            // a full one. If the caller holds a transaction and still marks it successful, the
            // rows updated before the failure are committed.
            e.printStackTrace();
        }
    }
}
