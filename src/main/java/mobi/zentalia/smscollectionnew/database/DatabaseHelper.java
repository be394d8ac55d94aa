/*
 * Reads category indexes and messages from a SQLite file and keeps a shortlist table of saved
 * messages. The read methods open the file at the path the context gives for DBNAME through
 * openDatabase, read every matching row, then close it. onCreate and onUpgrade create nothing, so
 * every table read here has to be present in the file already. The shortlist methods instead use
 * getWritableDatabase and close that handle after each write. Column and table names are public
 * static fields that the adapters also use.
 */
package mobi.zentalia.smscollectionnew.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import mobi.zentalia.smscollectionnew.model.SmsModel;

public class DatabaseHelper extends SQLiteOpenHelper {

    private Context mContext;
    private SQLiteDatabase mDatabase;

    public static final String DBLOCATION = "/data/data/mobi.zentalia.smscollectionnew/databases/";
    public static final String DBNAME = "arial.ttf";

    public static String SMS_BODY = "smsbody";
    public static String TYPE = "type";
    public static String IMG_LOCATION = "img_location";
    public static String TAG = "sms_tag";
    public static String ID = "id";

    public static String TABLE_SMS = "tblSms";
    public static String TABLE_QUOTES = "tblQuotes";
    public static String TABLE_STATUS = "tblStatus";

    public static String TABLE_SMS_INDEX = "tblSmsIndex";
    public static String TABLE_QUOTES_INDEX = "tblQuotesIndex";
    public static String TABLE_STATUS_INDEX = "tblStatusIndex";
    public static String TABLE_SORT_LIST = "tblSortList";

    public DatabaseHelper(Context context) {
        // Passes version 3; because onUpgrade is empty, a file at a lower version is marked as
        // version 3 with no change to its tables.
        super(context, DBNAME, null, 3);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Returns early while a handle is open, so repeated calls reuse one connection until
        // closeDatabase.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // Opens the existing file read-write; without a create flag, openDatabase throws if the
        // file is missing instead of creating it.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public  void closeDatabase(){
        // mDatabase is left set after closing; openDatabase's isOpen check then reopens it.
        if(mDatabase!=null)
            mDatabase.close();
    }

    /**
     * @param tableName name of the table to read all rows from
     */
    public ArrayList<SmsModel> getSmsIndex(String tableName) {
        ArrayList<SmsModel>arrayList = new ArrayList<>();
        openDatabase();

        // The table name goes straight into the SQL text, so callers pass one of the table name
        // fields. Rows must have id, type, img_location and sms_tag columns, or
        // getColumnIndexOrThrow throws.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM " + tableName, null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        SmsModel tableIndex;
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID));
            String type = cursor.getString(cursor.getColumnIndexOrThrow(TYPE));
            String imgLoc = cursor.getString(cursor.getColumnIndexOrThrow(IMG_LOCATION));
            String tag = cursor.getString(cursor.getColumnIndexOrThrow(TAG));

            tableIndex = new SmsModel(id , type, imgLoc, tag);
            arrayList.add(tableIndex);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return  arrayList;
    }

    /**
     * @param type for search by type
     */

    public ArrayList<SmsModel> searchDataByType(String tableName, String type) {
        ArrayList<SmsModel>arrayList = new ArrayList<>();
        SmsModel smsModel;

        openDatabase();
        // distinct=true drops rows that repeat all four selected columns. TYPE is the only column
        // compared to type.
        Cursor cursor = mDatabase.query(true, tableName, new String[]{ID, TYPE, SMS_BODY, TAG}, TYPE + "= ?",
                new String[]{type}, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID));
            String body = cursor.getString(cursor.getColumnIndexOrThrow(SMS_BODY));
            String tag = cursor.getString(cursor.getColumnIndexOrThrow(TAG));

            // Builds the three-argument model from id, body and tag; the selected type column is
            // not read.
            smsModel = new SmsModel(id , body, tag);
            arrayList.add(smsModel);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return arrayList;
    }

    public long insertShortList(String type, String smsBody, String tag) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TYPE, type);
        values.put(SMS_BODY, smsBody);
        values.put(TAG, tag);
        // Inserting Row
        long rowId = db.insert(TABLE_SORT_LIST, null, values);
        db.close(); // Closing database connection
        return rowId;
    }

    /*
     * Delete a shortlist sms
     * */
    public void deleteShortlist(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // An id with no matching row deletes nothing and raises no error.
        db.delete(TABLE_SORT_LIST, ID + " = ?",
                new String[] { String.valueOf(id) });
        db.close();
    }

}
