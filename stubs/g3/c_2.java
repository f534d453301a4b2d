// Stand-in for Play Core's resume-update callback: an update left in progress is started again.
package g3;

import android.app.Activity;

public final class c_2 implements i5.d_2<x4.a_2> {
    public final Activity activity;
    public final int kind;

    public c_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(x4.a_2 info) {
        if (info.a == x4.a_2.UPDATE_IN_PROGRESS) {
            u7.c_2.y(activity).c(info, 1, activity, 999);
        }
    }
}
