// Stand-in for Firebase Remote Config's ConfigContainer: a set of key/value configs.
package d7;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {
    public static final Date f = new Date(0L);

    private final JSONObject configs;

    public d_2(JSONObject configs, Date fetchTime, JSONArray abt, JSONObject personalization)
            throws JSONException {
        // A copy, so later changes to the caller's object do not reach the container.
        this.configs = new JSONObject(configs.toString());
    }

    // The string value of key, or null when absent.
    public String a(String key) {
        return configs.optString(key, null);
    }
}
