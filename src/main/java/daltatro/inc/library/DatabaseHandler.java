/*
 * Local SQLite store for the signed-in user, a site record, a saved location and downloaded
 * translations. Tables are not created when the database is opened. initialize creates each
 * missing table, and initializeSite does the same for the site table, so they must run before the
 * other reads and writes. initialize also moves a user id from an older login table into the user
 * table. The handle field mDatabase is shared by initialize, initializeSite and isTableExists,
 * while the other methods fetch their own handle from the helper. login clears the user table
 * before inserting, and the update methods, which have no WHERE clause, and the first-row readers
 * all rely on that single row.
 */
package daltatro.inc.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * res is used by login to read the DEBUG build value, and context is passed to Function so it
     * can restart the app.
     */
    Context context; Res res;

    /**
     * Raising this number only runs onUpgrade, which creates no tables; schema changes still
     * depend on initialize.
     */
    private static final int DATABASE_VERSION = 3;
    private static String DATABASE_NAME = "daltatro";
    private static final String TABLE_LOGIN = "login";
    private static final String TABLE_USER = "user";
    private static final String TABLE_LOCATION = "location";
    private static final String TABLE_SITE = "site";
    private static final String TABLE_TRANSLATIONS = "translations";
    /**
     * This cached handle is filled lazily by whichever of onCreate, initialize, initializeSite or
     * isTableExists runs first.
     */
    private SQLiteDatabase mDatabase = null;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context; res = new Res(this.context);
    }

    /**
     * Only the handle is stored here. The tables are created by initialize, so a new database and
     * an existing one go through the same path.
     */
    @Override
    public void onCreate(SQLiteDatabase db) { mDatabase = db; }

    /**
     * Each CREATE is guarded by isTableExists, so the method can be called repeatedly and only
     * adds what is missing. The old login table is never created here; it is only read if it
     * exists.
     */
    public void initialize() {
        mDatabase = (mDatabase == null) ? getWritableDatabase() : mDatabase;

        if (!isTableExists(TABLE_SITE)) {
            mDatabase.execSQL("CREATE TABLE " + TABLE_SITE + "("
                    + "id INTEGER PRIMARY KEY," + "obj TEXT" + ")");
        }

        if (!isTableExists(TABLE_LOCATION)) {
            mDatabase.execSQL("CREATE TABLE " + TABLE_LOCATION + "("
                    + "id INTEGER PRIMARY KEY," +"obj TEXT," + "lat TEXT,"
                    + "lng TEXT,"+"label TEXT," + "address TEXT" +")");
        }

        if (!isTableExists(TABLE_TRANSLATIONS)) {
            mDatabase.execSQL("CREATE TABLE " + TABLE_TRANSLATIONS + "("
                    + "id INTEGER PRIMARY KEY," + "label TEXT," + "lang TEXT,"
                    + "text TEXT" +")");
        }

        if (!isTableExists(TABLE_USER)) {
            mDatabase.execSQL("CREATE TABLE " + TABLE_USER + "("+ "id INTEGER PRIMARY KEY," +
                    "hash TEXT,"+ "name TEXT," + "surname TEXT," + "email TEXT," +
                    "mobile TEXT," + "username TEXT," + "ncard TEXT,"+ "ean TEXT," +
                    "eanFormat TEXT,"+ "avatar TEXT,"+ "keyPush TEXT,"
                    + "points TEXT," + "credits TEXT," + "data TEXT," +
                    "obj TEXT," + "object TEXT," + "objectId TEXT" + ")");
            // Migration runs only in the call that creates the user table. getRowCount gives 0
            // when the login table is absent, so a fresh install skips it. Otherwise the old uid
            // becomes the id of the new user row, with an empty hash.
            if (getRowCount(TABLE_LOGIN) > 0){
                HashMap<String,String> old = getUserDetailsOld();
                JSONObject user = new JSONObject();
                // login clears the user table, inserts the row and then restarts the app, so this
                // initialize call ends in a restart.
                if(old.get("uid") != null) {
                    try {
                        user.put("id", old.get("uid"));
                        login(user,"");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Only logs the versions and calls onCreate, which caches the handle. No table is changed
     * here, and the tables are later created or kept by initialize.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("UPDATE DATABASE",oldVersion + " > " + newVersion);
        onCreate(db);
    }

    /**
     * The whole table is dropped, not just its rows, so it exists again only after initialize or
     * initializeSite recreates it.
     */
    public void deleteTable(String tableName) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DROP TABLE IF EXISTS "+tableName);
    }

    /**
     * All five drops share one try block, so an SQLiteException on one drop skips the drops after
     * it.
     */
    public void resetTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATION);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SITE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRANSLATIONS);
        } catch (SQLiteException e) {  e.printStackTrace();}
    }

    /**
     * Only the location table is handled; other table names are ignored without error. All four
     * keys must be present in row, or toString throws a NullPointerException. The obj column is
     * left null, and each call appends another row.
     */
    public void insertRow(String table,HashMap<String, Object> row) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        if(table.equals(TABLE_LOCATION)){
            values.put("lat", row.get("lat").toString());
            values.put("lng",  row.get("lng").toString());
            values.put("address", row.get("address").toString());
            values.put("label", row.get("label").toString());
            database.insert(table, null, values);
        }

    }

    /**
     * Only the first row is read, by column position. For location this follows the CREATE order
     * (id 0, obj 1, lat 2, lng 3, label 4, address 5), so lat is taken from index 2. The login
     * positions assume the older table's layout, which is not defined in this class. The result is
     * null for an empty table and for the user and translations tables.
     */
    public HashMap<String,String> getRow(String table) {
        String selectQuery = "SELECT  * FROM " + table;
        SQLiteDatabase db = this.getReadableDatabase(); HashMap<String,String> row = null;
        Cursor cursor = db.rawQuery(selectQuery, null); cursor.moveToFirst();
        if(cursor.getCount() > 0) {
            if(table.equals(TABLE_LOCATION)) {
                row = new HashMap<String,String>();
                row.put("lat", cursor.getString(2));
                row.put("lng", cursor.getString(3));
                row.put("label", cursor.getString(4));
                row.put("address", cursor.getString(5));
            }
            if(table.equals(TABLE_LOGIN)) {
                row = new HashMap<String,String>();
                row.put("name", cursor.getString(1));
                row.put("email", cursor.getString(2));
                row.put("uid", cursor.getString(3));
                row.put("avatar", cursor.getString(4));
                row.put("regid", cursor.getString(5));
                row.put("created_at", cursor.getString(6));
            }
            if(table.equals(TABLE_SITE)) {
                row = new HashMap<String,String>();
                row.put("obj", cursor.getString(1));
            }
        }
        cursor.close();
        return row;
    }

    /**
     * The existence check comes first, so a missing table gives 0 instead of an SQLiteException
     * from the count query.
     */
    public int getRowCount(String table) {
        if(!this.isTableExists(table)){return 0;}
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * Has no WHERE clause, so every row of the table gets the value. Single quotes become spaces
     * so that the value cannot end the quoted literal; for example "l'uomo" is stored as "l uomo".
     * SQL errors are only logged.
     */
    public void updateValue(String table,String colonna, String val) {
        val = val.replaceAll("'"," ");
        String Query = "UPDATE "+table+" SET  " + colonna + " = '"+ val+"'";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(Query);
        } catch (SQLiteException e) { e.printStackTrace(); }
    }

    /**
     * Builds the same statement as updateValue but runs it through rawQuery. That statement only
     * runs when the cursor is first moved, so moveToFirst is needed. The method returns true
     * unless an SQLiteException is thrown.
     */
    public boolean setValue(String table,String colonna, String val) {
        boolean done = false;
        val = val.replaceAll("'"," ");
        String Query = "UPDATE "+table+" SET  " + colonna + " = '"+ val+"'";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(Query, null);
            cursor.moveToFirst();
            cursor.close();
            done = true;
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return done;
    }

    /**
     * The user payload and hash are logged whenever the DEBUG build value is not empty. The table
     * is emptied before the insert, so there is always just one user row. That row holds only id
     * and hash, and the other columns stay null until they are set later.
     */
    public void login( JSONObject data,String hash) {
        if(!res.getBuildConfig("DEBUG").toString().isEmpty()){Log.e("USER",data.toString());
            Log.e("HASH",hash);}
        Function util = new Function(this.context); this.truncateTable(TABLE_USER);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", util.getString(data,"id"));
        values.put("hash", hash);
        db.insert(TABLE_USER, null, values); util.restartApp();
    }

    /**
     * Replaces every stored translation. Each row is tagged with the current language, and
     * optString stores non-string values, such as nested objects, in their string form.
     */
    public void setTableTranslations(JSONObject data) {
        this.truncateTable(TABLE_TRANSLATIONS);
        Function util = new Function(this.context);
        SQLiteDatabase db = this.getWritableDatabase();
        Iterator<String> keys = data.keys();
        while( keys.hasNext() ) {
            String key = keys.next();
            ContentValues values = new ContentValues();
            values.put("label", key);
            values.put("lang", util.getLanguage());
            values.put("text", data.optString(key));
            db.insert(TABLE_TRANSLATIONS, null, values);
        }
    }

    /**
     * Rows are read for every language at once. If a label appears twice, the later row overwrites
     * the earlier one in the object. An empty table gives an empty JSONObject.
     */
    public JSONObject getTranslations() {
        JSONObject tbl= new JSONObject();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_TRANSLATIONS, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                try {
                    tbl.put(cursor.getString(cursor.getColumnIndex("label")),cursor.getString(cursor.getColumnIndex("text")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return tbl;
    }

    /**
     * The value is bound as a parameter and there is no WHERE clause, so every user row is
     * updated. A null regid is stored as the text "null" because String.valueOf turns null into
     * that string.
     */
    public void updateRegIdPush(String regid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "UPDATE "+TABLE_USER+" SET  keyPush = ? ";
        Cursor c = db.rawQuery(Query, new String[] {String.valueOf(regid)});
        c.moveToFirst(); c.close();
    }

    /**
     * Maps each column name to its value in the first row. Further rows are ignored, and the
     * result is null when the table is empty.
     */
    public HashMap<String,String> getUserDetails(){
        String selectQuery = "SELECT  * FROM " + TABLE_USER;
        SQLiteDatabase db = this.getReadableDatabase(); HashMap<String,String> user = null;
        Cursor cursor = db.rawQuery(selectQuery, null); cursor.moveToFirst();
        if(cursor.getCount() > 0) {
            user = new HashMap<String,String>();
            for(int i=0;i < cursor.getColumnCount();i++) {
                user.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        cursor.close();
        return user;
    }

    /**
     * Same as getUserDetails but for the older login table. rawQuery throws an SQLiteException if
     * that table does not exist, which is why initialize checks the row count first.
     */
    public HashMap<String,String> getUserDetailsOld(){
        String selectQuery = "SELECT  * FROM " + TABLE_LOGIN;
        SQLiteDatabase db = this.getReadableDatabase(); HashMap<String,String> user = null;
        Cursor cursor = db.rawQuery(selectQuery, null); cursor.moveToFirst();
        if(cursor.getCount() > 0) {
            user = new HashMap<String,String>();
            for(int i=0;i < cursor.getColumnCount();i++) {
                user.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        cursor.close();
        return user;
    }

    /**
     * Returns null when the table is missing and also when it is empty. In the empty case a blank
     * row is inserted first, so the next call returns obj as an empty string.
     */
    public HashMap<String,String> getSiteDetails() {
        if(!this.isTableExists(TABLE_SITE)){return null;}
        HashMap<String,String> site = new HashMap<String,String>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_SITE, null);
        cursor.moveToFirst();
        if(cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("obj", "");
            db.insert(TABLE_SITE, null, values);
            site.put("obj", "");
            cursor.close();
            return null;
        }
        site.put("obj", cursor.getString(1));
        cursor.close();
        return site;
    }

    /**
     * Unlike resetTable, the tables are kept and only their rows are deleted.
     */
    public void resetTables(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_USER, null, null); db.delete(TABLE_LOCATION, null, null);
    }

    /**
     * A delete with a null where clause removes every row and keeps the table.
     */
    public void truncateTable(String tableName){
        SQLiteDatabase db = this.getWritableDatabase(); db.delete(tableName, null, null);
    }

    /**
     * Makes sure the site table exists and holds at least one row with an empty obj, the same seed
     * that getSiteDetails inserts.
     */
    public void initializeSite() {
        mDatabase = (mDatabase == null) ? getWritableDatabase() : mDatabase;

        if (!isTableExists(TABLE_SITE)) {
            mDatabase.execSQL("CREATE TABLE " + TABLE_SITE + "("
                    + "id INTEGER PRIMARY KEY," + "obj TEXT" + ")");
        }

        Cursor cursor = mDatabase.rawQuery("SELECT  * FROM " + TABLE_SITE, null);
        cursor.moveToFirst();
        if(cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("obj", "");
            mDatabase.insert(TABLE_SITE, null, values);
        }
        cursor.close();
    }

    /**
     * The name is bound as a parameter and compared against sqlite_master entries of type table. A
     * positive count means the table exists.
     */
    public boolean isTableExists(String tableName) {

        mDatabase = (mDatabase == null) ? getReadableDatabase() : mDatabase;

        Cursor cursor = mDatabase.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? " +
                "AND name = ?",new String[] {"table", tableName});

        // COUNT(*) always returns one row, so this false branch is only a guard.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }

        int count = cursor.getInt(0);
        cursor.close();

        return count > 0;
    }
}
