// Stand-in for AndroidX AppCompatActivity: framework action bar via setActionBar, plus the activity-result registry.
package f;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.atomic.AtomicInteger;

public class j_2 extends Activity {
    public final AtomicInteger g = new AtomicInteger();
    public final d_2 h = new d_2();

    public Delegate o() {
        return new Delegate();
    }

    /**
     * Uses the framework setActionBar; AppCompat's setSupportActionBar wraps the toolbar in its
     * own action bar instead.
     */
    public void r(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar p() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        h.a(requestCode, resultCode, data);
    }

    public class Delegate {
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void m(boolean enabled) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }

        public void n(boolean enabled) {
            bar.setHomeButtonEnabled(enabled);
        }
    }
}
