// Stand-in for AndroidX ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer.
package f;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.d {
    public final ToolbarDelegate a;
    public final g.d_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout layout, Toolbar toolbar, int openRes, int closeRes) {
        a = new ToolbarDelegate(toolbar);
        c = new g.d_2(activity);
        d = openRes;
        e = closeRes;
        // Always toggles the START drawer; AndroidX's toggle does so only while its drawer
        // indicator is enabled.
        toolbar.setNavigationOnClickListener(v -> {
            if (layout.n(Gravity.START)) {
                layout.b(Gravity.START);
            } else {
                layout.o(Gravity.START);
            }
        });
    }

    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void a(View drawer) {
        e(1f);
        a.a(c, e);
    }

    @Override
    public void b(View drawer) {
        e(0f);
        a.a(c, d);
    }

    public static class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
