// Stand-in for AndroidX ActivityResultLauncher: starts the activity with the request code its registry allocated.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class c_2<I> {
    private final Activity activity;
    private final int requestCode;

    c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(Intent intent, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
