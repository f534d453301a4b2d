package app.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import b8.c_2;
import v7.o;

/**
 * Scheduler backed by one Handler. Delays are converted to milliseconds, and work runs on that
 * handler's looper.
 */
public final class HandlerScheduler extends o {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public o.b_2 a() {
        return new HandlerScheduler.HandlerWorker(handler);
    }

    @Override
    public x7.b_2 c(Runnable run, long delay, TimeUnit unit) {
        // Null arguments fail at once instead of when the task would run.
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(handler, run);
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    /**
     * Wraps a task so it can be cancelled and so its throwables are caught.
     */
    public static final class ScheduledRunnable implements Runnable, x7.b_2 {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void e() {
            // removeCallbacks only drops a pending post. A run already in progress finishes.
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                p8.a_2.c(t);
            }
        }
    }

    /**
     * Worker whose tasks are all tagged with the worker itself, so one call to e() cancels every
     * pending one.
     */
    public static final class HandlerWorker extends o.b_2 {
        public final Handler handler;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public x7.b_2 c(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // After disposal, nothing is queued and c_2.INSTANCE is returned instead of a handle.
            if (disposed) {
                return c_2.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            // The message's callback is the wrapper, so the handler runs it directly without
            // handleMessage.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Rechecked after sending, because e() may run between the first check and the send.
            // Without it, a task could be left queued on a disposed worker.
            if (disposed) {
                handler.removeCallbacks(scheduled);
            
                return c_2.INSTANCE;
            }
            return scheduled;
        }

        @Override
        public void e() {
            disposed = true;
            // Removes every pending message whose obj is this worker.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }
}
