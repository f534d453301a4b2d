package app.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Scheduler backed by one Handler. Delays are converted to milliseconds, and work runs on that
 * handler's looper.
 */
public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerScheduler.HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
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
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // removeCallbacks only drops a pending post. A run already in progress finishes.
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }

    /**
     * Worker whose tasks are all tagged with the worker itself, so one call to dispose() cancels
     * every pending one.
     */
    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // After disposal, nothing is queued and EmptyDisposable.INSTANCE is returned instead of
            // a handle.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            // The message's callback is the wrapper, so the handler runs it directly without
            // handleMessage.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Rechecked after sending, because dispose() may run between the first check and the
            // send. Without it, a task could be left queued on a disposed worker.
            if (disposed) {
                handler.removeCallbacks(scheduled);
            
                return EmptyDisposable.INSTANCE;
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
