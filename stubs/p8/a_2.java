// Stand-in for RxJavaPlugins.onError: hands an undeliverable error to the thread's uncaught-exception handler.
package p8;

public final class a_2 {
    public static void c(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
