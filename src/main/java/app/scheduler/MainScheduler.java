package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import o8.d_2;
import v7.o;

/**
 * Holds the main-thread scheduler, built once when this class is initialised.
 */
public final class MainScheduler {

    public static final o MAIN_SCHEDULER;

    static {
        o schedulerCall;
        // Any throwable here, including the null check, goes through d_2.d and is thrown, which
        // fails class initialisation.
        try {
            schedulerCall = MainSchedulerHolder.SCHEDULER;
            if (schedulerCall == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            throw d_2.d(throwable);
        }
        MAIN_SCHEDULER = schedulerCall;
    }

    public static final class MainSchedulerHolder {

        /**
         * A Handler on the main looper, so everything scheduled through it runs on the UI thread.
         */
        public static final o SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
