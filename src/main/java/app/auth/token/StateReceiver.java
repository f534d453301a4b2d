package app.auth.token;

import y6.d_2;

/**
 * Receives installation states and errors; each call returns true once the receiver is done.
 */
public interface StateReceiver {
    boolean onStateReached(d_2 entry);

    boolean onException(Exception exception);
}
