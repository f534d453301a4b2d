// Stand-in for Play Core's ReviewManager: launching the review flow succeeds at once.
package androidx.appcompat.widget;

import android.app.Activity;

import f5.e;
import i5.f_2;
import i5.p_2;

public class k_2 {
    public final Object b;

    public k_2(e service) {
        b = service;
    }

    public p_2<Void> a(Activity activity, Object reviewInfo) {
        return f_2.a(null);
    }
}
