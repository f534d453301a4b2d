/*
 * Provides one RxJava Scheduler that posts work to a Handler on the main looper, so scheduled
 * tasks run on the main thread. The instance is built once, when the class is first used, through
 * a nested holder.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class MainScheduler {

    /**
     * Assigned exactly once in the static block. If that block throws, the class fails to
     * initialise.
     */
    public static final Scheduler MAIN_SCHEDULER;

    static {
        Scheduler schedulerCall;
        // Any throwable here, including the null check, goes through ExceptionHelper.wrapOrThrow
        // and is thrown, which fails class initialisation.
        try {
            // Reading the holder field loads MainSchedulerHolder, which builds the scheduler at
            // that point.
            schedulerCall = MainSchedulerHolder.SCHEDULER;
            if (schedulerCall == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
        MAIN_SCHEDULER = schedulerCall;
    }

    public static final class MainSchedulerHolder {

        /**
         * Looper.getMainLooper() ties the Handler to the main thread no matter which thread first
         * loads this class.
         */
        public static final Scheduler SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
