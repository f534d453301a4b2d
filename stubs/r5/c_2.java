// Stand-in for FirebaseApp: the default app instance, created by FirebaseInitProvider with the application context.
package r5;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    public final ComponentRuntime d;

    private c_2(Context context) {
        d = new ComponentRuntime(context);
    }

    public static synchronized void init(Context applicationContext) {
        instance = new c_2(applicationContext);
    }

    public static synchronized c_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    // Checks the app was not deleted; it never is here.
    public void a() {
    }
}
