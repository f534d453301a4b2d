package app.history;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the rate prompt's stored values ("apprater"); an unset key reads as "".
 */
public final class AppRatingHelper {
    public final SharedPreferences prefs;

    public AppRatingHelper(Context context) {
        prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return prefs.getString(key, "");
    }
}
