/*
 * Tests that MainScheduler.MAIN_SCHEDULER, an RxJava Scheduler, runs its work on Android's main
 * looper. Nothing scheduled runs until idle() advances the main looper's clock. Each Runnable
 * built by r() asserts that it is on the main looper and then appends its name to the shared ran
 * list, which the tests compare against the expected order.
 */
package app.scheduler;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {
    final Scheduler s = MainScheduler.MAIN_SCHEDULER;
    /**
     * Holds names from r() and also throwables from the uncaught-exception handler, which is why
     * the element type is Object.
     */
    final List<Object> ran = new ArrayList<>();

    Runnable r(String n) {
        return () -> { assertSame(Looper.getMainLooper(), Looper.myLooper()); ran.add(n); };
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Work runs on the main looper once its delay is up; disposed work never runs
    @Test
    public void runsAfterDelayUnlessDisposed() {
        s.scheduleDirect(r("a"), 100, MILLISECONDS);
        // This task is disposed before its 50 ms elapse, so it must never appear, even though it
        // would have come due before a.
        s.scheduleDirect(r("b"), 50, MILLISECONDS).dispose();
        // At 99 ms, a is still 1 ms early; the following idle(1) reaches exactly 100 ms.
        idle(99);
        assertEquals(List.of(), ran);
        idle(1);
        assertEquals(List.of("a"), ran);
    }

    // A worker runs its work; its dispose() drops all its pending work (not others') and refuses new work
    @Test
    public void workerDisposeCancelsPendingAndRefusesNew() {
        Scheduler.Worker w = s.createWorker(), other = s.createWorker();
        w.schedule(r("a"), 0, MILLISECONDS);
        // Zero-delay work still goes through the looper, so idle(0) is needed before a runs.
        idle(0);
        assertEquals(List.of("a"), ran);
        w.schedule(r("b"), 10, MILLISECONDS);
        w.schedule(r("c"), 20, MILLISECONDS);
        other.schedule(r("x"), 30, MILLISECONDS);
        w.dispose();
        // After dispose, the worker returns the shared empty disposable instead of posting the
        // work.
        assertSame(EmptyDisposable.INSTANCE, w.schedule(r("d"), 0, MILLISECONDS));
        idle(1000);
        // Only x from the other worker runs, at 30 ms; b and c were dropped, and d was never
        // posted.
        assertEquals(List.of("a", "x"), ran);
    }

    // A throwing Runnable goes to the thread's uncaught-exception handler, not up the looper
    @Test
    public void throwableGoesToUncaughtHandler() {
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = t.getUncaughtExceptionHandler();
        // Sends uncaught throwables into ran so the test can count them; the finally block
        // restores the old handler so later tests keep normal handling.
        t.setUncaughtExceptionHandler((th, e) -> ran.add(e));
        RuntimeException boom = new IllegalStateException("boom");
        try {
            s.scheduleDirect(() -> { throw boom; }, 0, MILLISECONDS);
            s.createWorker().schedule(() -> { throw boom; }, 0, MILLISECONDS);
            idle(0);
        } finally {
            t.setUncaughtExceptionHandler(old);
        }
        // The direct path and the worker path must each pass the same throwable to the handler
        // exactly once.
        assertEquals(List.of(boom, boom), ran);
    }
}
