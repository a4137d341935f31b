/*
 * SQLite helper for push_database.db at version 1. On first open it creates push_table and
 * team_table, both keyed by a linkId text column with one integer time column. getHelper is
 * synchronized and keeps one shared instance built on the application context.
 */
package app.htmltext;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local store of the push and team rows that the splash trims.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static DatabaseHelper helper = null;

    public DatabaseHelper(Context context) {
        super(context, "push_database.db", null, 1);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (helper == null) {
            helper = new DatabaseHelper(context.getApplicationContext());
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE push_table (linkId TEXT, currentTime INTEGER)");
        db.execSQL("CREATE TABLE team_table (linkId TEXT, deadLine INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
