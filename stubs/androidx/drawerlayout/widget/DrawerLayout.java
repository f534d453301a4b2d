// Stand-in for AndroidX DrawerLayout: the child with layout_gravity start is the drawer, GONE while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public List<d> t;

    public interface d {
        void a(View drawer);

        void b(View drawer);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // AndroidX keeps a closed drawer laid out off-screen, whereas this stub makes it GONE.
        drawer(Gravity.START).setVisibility(GONE);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    public boolean n(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    /**
     * Opens at once with no animation, unlike AndroidX.
     */
    public void o(int gravity) {
        if (n(gravity)) {
            return;
        }
        View drawer = drawer(gravity);
        drawer.setVisibility(VISIBLE);
        if (t != null) {
            for (d listener : t) {
                listener.a(drawer);
            }
        }
    }

    public void b(int gravity) {
        if (!n(gravity)) {
            return;
        }
        View drawer = drawer(gravity);
        drawer.setVisibility(GONE);
        if (t != null) {
            for (d listener : t) {
                listener.b(drawer);
            }
        }
    }
}
