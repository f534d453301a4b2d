// Stand-in for Play Core's TaskExecutors: an executor that posts to the main looper.
package i5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
