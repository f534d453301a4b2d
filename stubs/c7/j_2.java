// Stand-in for Firebase's RemoteConfigComponent: creates and keeps the one FirebaseRemoteConfig.
package c7;

import android.content.Context;

public class j_2 {
    private final Context context;
    private b_2 config;

    public j_2(Context context) {
        this.context = context;
    }

    public synchronized b_2 c() {
        if (config == null) {
            config = new b_2(context);
        }
        return config;
    }
}
