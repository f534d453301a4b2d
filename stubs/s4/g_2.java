// Stand-in for Material Snackbar's action click wrapper: runs the action, then dismisses the bar.
package s4;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class g_2 implements View.OnClickListener {
    private final Snackbar bar;
    private final View.OnClickListener listener;

    public g_2(Snackbar bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        bar.b();
    }
}
