/*
 * Holds the local SQLite store: a favourites table plus daily, latest and top-10 tune tables, each
 * keyed by a text tune id. onCreate builds the schema once for version 1. openDatabase must be
 * called before any static insert method, because those methods write through the static db field
 * it fills. Each list getter opens its own handle, maps rows by column position into HashMaps and
 * closes the handle before returning. isFavourite looks up one id with a bound parameter and
 * reports whether a row exists.
 */
package com.free.mp3.ringtones.download.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/*
*This class for creating the table and  inserting the value to the particular table.
* here defined the matter regarding the storage of the table
*/
public final class TuneDatabase extends SQLiteOpenHelper {
    /**
     * Shared by all instances. It stays null until openDatabase runs, so a static insert before
     * that throws a NullPointerException.
     */
    public static SQLiteDatabase db;
    /**
     * Table names are concatenated straight into the SQL in onCreate and in every query.
     */
    public static String favTable = "Favourite";
    public static String dailyTable = "Daily_Tune";
    public static String latestTable = "Latest_Tune";
    public static String top10Table = "Top10_Tune";

    /**
     * The column order in each CREATE statement fixes indexes 0 to 3, which the getters read by
     * position.
     */
    public static String dailyTuneId = "Daily_TuneID";
    public static String dailyTuneName = "Daily_TuneName";
    public static String dailyTuneSinger = "Daily_singer";
    public static String dailyTuneUrl = "Daily_url";

    public static String latestTuneId = "Latest_TuneID";
    public static String latestTuneName = "Latest_TuneName";
    public static String latestTuneSinger = "Latest_singer";
    public static String latestUrl = "Latest_Url";

    public static String top10TuneId = "Top10_TuneID";
    public static String top10TuneName = "Top10_TuneName";
    public static String top10TuneSinger = "Top10_singer";
    public static String top10Url = "Top10_Url";

    public static String favTuneId = "Fav_TuneID";
    public static String favTuneName = "Fav_TuneName";
    public static String favTuneSinger = "Fav_TuneSinger";
    /**
     * Favourite flag column, declared INTEGER with default 0.
     */
    public static String favTuneIsExists = "isfav";

    public TuneDatabase(Context context) {
        // Schema version 1. onCreate runs only when the database file does not exist yet, on the
        // first getWritableDatabase or getReadableDatabase call.
        super(context, "EtisalatCrbt", null, 1);

    }

    public final void openDatabase() {
        // On first use this creates the file and runs onCreate, then keeps the handle in the
        // static field for the insert methods.
        db = getWritableDatabase();
        Log.e("Feeds App....", "DB OPENED");
    }

    public final void closeDatabase() {
        this.close();
        Log.e("Feeds App....", "DB CLOSED");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1,
                                int paramInt2) {
    }

    /*creating schema for the tables*/
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // All four statements share one try. If one fails, the error is logged and the tables
        // after it are not created; the order is favourites, latest, top-10, daily.
        try {
            // Each id column is TEXT PRIMARY KEY, so a given id appears at most once per table.
            String fav = "CREATE TABLE " + favTable + "(" + favTuneId + " TEXT PRIMARY KEY," + favTuneName + " TEXT," + favTuneSinger + " TEXT," + favTuneIsExists + " INTEGER DEFAULT 0)";
            String dailyTune = "CREATE TABLE " + dailyTable + "(" + dailyTuneId + " TEXT PRIMARY KEY," + dailyTuneName + " TEXT," + dailyTuneSinger + " TEXT," + dailyTuneUrl + " TEXT)";
            String latestTune = "CREATE TABLE " + latestTable + "(" + latestTuneId + " TEXT PRIMARY KEY," + latestTuneName + " TEXT," + latestTuneSinger + " TEXT," + latestUrl + " TEXT )";
            String top10Tune = "CREATE TABLE " + top10Table + "(" + top10TuneId + " TEXT PRIMARY KEY," + top10TuneName + " TEXT," + top10TuneSinger + " TEXT," + top10Url + " TEXT)";

            db.execSQL(fav);
            db.execSQL(latestTune);
            db.execSQL(top10Tune);
            db.execSQL(dailyTune);
        } catch (Exception e) {
            Log.e("In DbHelper :: OnCreate", e.getMessage());
        }

    }
/*inserting values to their respective table*/

    public static long insertFavourite(String ringid, String tunename, String singername, String isexists) {
        // Returns the new row id, or -1 when the insert fails, for example for an id already
        // stored. SQLite's INTEGER affinity stores numeric text such as "1" in the flag column as
        // the number 1.
        Log.d("Call method", "inserting values");
        ContentValues values = new ContentValues();
        values.put(favTuneId, ringid);
        values.put(favTuneName, tunename);
        values.put(favTuneSinger, singername);
        values.put(favTuneIsExists, isexists);
        return db.insert(favTable, null, values);


    }

    public static long insertDailyTune(String ringid, String tunename, String singername, String url) {

        // Rows are only added, never replaced: a second insert of the same id returns -1 and keeps
        // the old row.
        Log.d("Call method in daily", "inserting values");
        ContentValues values = new ContentValues();
        values.put(dailyTuneId, ringid);
        values.put(dailyTuneName, tunename);
        values.put(dailyTuneSinger, singername);
        values.put(dailyTuneUrl, url);
        return db.insert(dailyTable, null, values);


    }

    public static long insertLatestTune(String ringid, String tunename, String singername, String url) {
        // Same four-column pattern as the daily insert, on the latest table.
        Log.d("Call method in latest", "inserting values");
        ContentValues values = new ContentValues();
        values.put(latestTuneId, ringid);
        values.put(latestTuneName, tunename);
        values.put(latestTuneSinger, singername);
        values.put(latestUrl, url);
        return db.insert(latestTable, null, values);


    }

    public static long insertTop10Tune(String ringid, String tunename, String singername, String url) {
        // Same four-column pattern on the top-10 table.
        Log.d("Call method in top10", "inserting values");
        ContentValues values = new ContentValues();
        values.put(top10TuneId, ringid);
        values.put(top10TuneName, tunename);
        values.put(top10TuneSinger, singername);
        values.put(top10Url, url);
        return db.insert(top10Table, null, values);


    }
    /*getting the values in a hashmap from the particular table*/

    public final ArrayList<HashMap<String, String>> getLatestTunes() {
        // Row maps use the keys ringId, songName, singer and url, filled from columns 0 to 3 in
        // CREATE order.
        ArrayList<HashMap<String, String>> tuneLiLatest = new ArrayList<HashMap<String, String>>();
        String selectQuery = "SELECT  * FROM " + latestTable;
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                String ringId = cursor.getString(0);
                String Name = cursor.getString(1);
                String singer = cursor.getString(2);
                String url = cursor.getString(3);

                HashMap<String, String> map = new HashMap<String, String>();

                map.put("ringId", ringId);
                map.put("songName", Name);
                map.put("singer", singer);
                map.put("url", url);
                tuneLiLatest.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return tuneLiLatest;
    }


    public final ArrayList<HashMap<String, String>> getTop10Tunes() {
        ArrayList<HashMap<String, String>> tuneLiTop10 = new ArrayList<HashMap<String, String>>();

        String selectQuery = "SELECT  * FROM " + top10Table;
        // Same mapping as getLatestTunes, over the top-10 table.
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String ringId = cursor.getString(0);
                String Name = cursor.getString(1);
                String singer = cursor.getString(2);
                String url = cursor.getString(3);

                HashMap<String, String> map = new HashMap<String, String>();

                map.put("ringId", ringId);
                map.put("songName", Name);
                map.put("singer", singer);
                map.put("url", url);
                tuneLiTop10.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return tuneLiTop10;
    }

    public final ArrayList<HashMap<String, String>> getDailyTunes() {
        ArrayList<HashMap<String, String>> tuneLiDaily = new ArrayList<HashMap<String, String>>();

        String countQuery = "SELECT COUNT(*) FROM " + dailyTable;

        String selectQuery = "SELECT  * FROM " + dailyTable;
        SQLiteDatabase db = getWritableDatabase();

        // Same mapping again, over the daily table.
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String ringId = cursor.getString(0);
                String Name = cursor.getString(1);
                String singer = cursor.getString(2);
                String url = cursor.getString(3);

                HashMap<String, String> map = new HashMap<String, String>();

                map.put("ringId", ringId);
                map.put("songName", Name);
                map.put("singer", singer);
                map.put("url", url);
                tuneLiDaily.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return tuneLiDaily;

    }

    public final ArrayList<HashMap<String, String>> getFavourites() {
        ArrayList<HashMap<String, String>> tuneLiFav = new ArrayList<HashMap<String, String>>();

        String selectQuery = "SELECT  * FROM " + favTable;
        SQLiteDatabase db = getWritableDatabase();

        // Favourites use other keys: ringid, songname, artistname and isExist. The flag is read as
        // a string, so a stored 1 comes back as "1".
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String ringId = cursor.getString(0);
                String Name = cursor.getString(1);
                String singer = cursor.getString(2);
                String exists = cursor.getString(3);

                HashMap<String, String> map = new HashMap<String, String>();

                map.put("ringid", ringId);
                map.put("songname", Name);
                map.put("artistname", singer);
                map.put("isExist", exists);
                tuneLiFav.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return tuneLiFav;
    }

    public final boolean isFavourite(String tuneId) {
        // The query binds tuneId as an argument, so quotes inside an id need no escaping.
        SQLiteDatabase database = getReadableDatabase();

        boolean status = false;
        Cursor cursor = database.rawQuery(
                "SELECT * FROM " + favTable + " WHERE " + favTuneId + " = ?",
                new String[]{tuneId});
        // Any returned row makes the result true, and since the id is the primary key at most one
        // row can match. The isfav value itself is not read.
        if (cursor != null && cursor.moveToFirst()) {
            Log.d("DataValue", cursor.getString(0));
            status = true;
        } else
            Log.d("DataValue", "cursor is null");
        if (cursor != null)
            cursor.close();

        return status;

    }

}
