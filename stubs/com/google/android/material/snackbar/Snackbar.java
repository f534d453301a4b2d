// Stand-in for Material Snackbar: a bar added at the bottom of the nearest FrameLayout (the content view).
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike Material's Snackbar, this one ignores the duration, stays shown until b removes it, and
 * attaches to the first FrameLayout ancestor.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public final ViewGroup c;
    public boolean r;
    private final FrameLayout parent;

    private Snackbar(FrameLayout parent, CharSequence text) {
        this.parent = parent;
        c = new FrameLayout(parent.getContext());
        c.setBackgroundColor(Color.DKGRAY);
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        c.addView(content);
    }

    public static Snackbar j(View view, CharSequence text, int duration) {
        while (!(view instanceof FrameLayout)) {
            view = (View) view.getParent();
        }
        return new Snackbar((FrameLayout) view, text);
    }

    public void k() {
        parent.addView(c, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void b() {
        parent.removeView(c);
    }
}
