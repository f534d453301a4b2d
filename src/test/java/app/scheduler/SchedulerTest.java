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
import v7.o;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {
    final o s = MainScheduler.MAIN_SCHEDULER;
    final List<Object> ran = new ArrayList<>();

    Runnable r(String n) {
        return () -> { assertSame(Looper.getMainLooper(), Looper.myLooper()); ran.add(n); };
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // J19: work runs on the main looper once its delay is up; disposed work never runs
    @Test
    public void runsAfterDelayUnlessDisposed() {
        s.c(r("a"), 100, MILLISECONDS);
        s.c(r("b"), 50, MILLISECONDS).e();
        idle(99);
        assertEquals(List.of(), ran);
        idle(1);
        assertEquals(List.of("a"), ran);
    }

    // J19: a worker runs its work; its e() drops all its pending work (not others') and refuses new work
    @Test
    public void workerDisposeCancelsPendingAndRefusesNew() {
        o.b_2 w = s.a(), other = s.a();
        w.c(r("a"), 0, MILLISECONDS);
        idle(0);
        assertEquals(List.of("a"), ran);
        w.c(r("b"), 10, MILLISECONDS);
        w.c(r("c"), 20, MILLISECONDS);
        other.c(r("x"), 30, MILLISECONDS);
        w.e();
        assertSame(b8.c_2.INSTANCE, w.c(r("d"), 0, MILLISECONDS));
        idle(1000);
        assertEquals(List.of("a", "x"), ran);
    }

    // J19 rule: a throwing Runnable goes to the thread's uncaught-exception handler, not up the looper
    @Test
    public void throwableGoesToUncaughtHandler() {
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = t.getUncaughtExceptionHandler();
        t.setUncaughtExceptionHandler((th, e) -> ran.add(e));
        RuntimeException boom = new RuntimeException("boom");
        try {
            s.c(() -> { throw boom; }, 0, MILLISECONDS);
            s.a().c(() -> { throw boom; }, 0, MILLISECONDS);
            idle(0);
        } finally {
            t.setUncaughtExceptionHandler(old);
        }
        assertEquals(List.of(boom, boom), ran);
    }
}
