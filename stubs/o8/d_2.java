// Stand-in for RxJava's ExceptionHelper.wrapOrThrow: turns a throwable into an unchecked one.
package o8;

public final class d_2 {
    public static RuntimeException d(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
