/*
 * Completes a string task from a d_2 entry once the entry passes a state check. onException
 * returns false and leaves the task as it is.
 */
package app.auth.token;

import com.google.android.gms.tasks.TaskCompletionSource;

import y6.d_2;

public class TokenTaskListener implements StateReceiver {
    public final TaskCompletionSource<String> taskSource;

    public TokenTaskListener(TaskCompletionSource<String> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public boolean onStateReached(d_2 entry) {
        // The entry is accepted when f() returns 3 or when j() or h() is true. Otherwise false is
        // returned and the task stays pending. trySetResult does nothing if the task has already
        // completed.
        if (entry.f() != 3 && !entry.j() && !entry.h()) {
            return false;
        }
        taskSource.trySetResult(entry.c());
        return true;
    }

    @Override
    public boolean onException(Exception exception) {
        return false;
    }
}
