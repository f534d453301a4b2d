// Stand-in for Play Core's Task: a result or failure plus listeners run once it is known.
package i5;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class p_2<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public p_2<T> a(c_2<T> onComplete) {
        Handler main = new Handler(Looper.getMainLooper());
        whenComplete(() -> main.post(() -> onComplete.onComplete(this)));
        return this;
    }

    public p_2<T> b(Executor ex, d_2<? super T> onSuccess) {
        whenComplete(() -> {
            if (isSuccessful()) {
                ex.execute(() -> onSuccess.onSuccess(getResult()));
            }
        });
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Throws a plain RuntimeException around the failure; Play Core's Task throws its
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    void complete(T value, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        toRun.forEach(Runnable::run);
    }

    private void whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                pending.add(listener);
                return;
            }
        }
        listener.run();
    }
}
