// Stand-in for RxJava's Scheduler: creates workers and schedules delayed runnables.
package v7;

import java.util.concurrent.TimeUnit;

public abstract class o {
    public abstract b_2 a();

    public abstract x7.b_2 c(Runnable run, long delay, TimeUnit unit);

    public abstract static class b_2 implements x7.b_2 {
        public abstract x7.b_2 c(Runnable run, long delay, TimeUnit unit);
    }
}
