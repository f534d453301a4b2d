// Stand-in for an AndroidX helper: reads a cursor column by name as a string.
package androidx.activity;

import android.database.Cursor;

public class b_2 {
    public static String f(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
