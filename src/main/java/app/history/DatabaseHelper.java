/*
 * Wraps an SQLiteOpenHelper for translator.db. The first getWritableDatabase call creates the
 * translator table, open() stores that handle in db, and callers close it through helper when they
 * are done.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the saved translations in table "translator". open() must run before db is used.
 */
public class DatabaseHelper {
    public final SQLiteOpenHelper helper;
    public SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        // Schema version 1 with an empty onUpgrade, so raising the version leaves the existing
        // table unchanged.
        helper = new SQLiteOpenHelper(context, "translator.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("create table translator (_id integer primary key autoincrement, "
                        + "strlang1 text, strlang2 text, taglang1 text, taglang2 text, created_at text, fav text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    /**
     * Needs open() first; an id that matches no row deletes nothing.
     */
    public void deleteById(int id) {
        db.delete("translator", "_id = ?", new String[]{String.valueOf(id)});
    }
}
