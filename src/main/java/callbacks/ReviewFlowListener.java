package callbacks;

import android.app.Activity;

import androidx.appcompat.widget.k_2;

/**
 * Handles the outcome of a review request: on success the review flow is launched, on failure the
 * app is left as it is.
 */
public final class ReviewFlowListener implements i5.c_2<Object> {
    public final Activity activity;
    public final k_2 reviewManager;
    public final int kind;

    public ReviewFlowListener(Activity activity, k_2 reviewManager, int kind) {
        this.activity = activity;
        this.reviewManager = reviewManager;
        this.kind = kind;
    }

    @Override
    public final void onComplete(i5.p_2<Object> task) {
        if (task.isSuccessful()) {
            reviewManager.a(activity, task.getResult());
        }
    }
}
