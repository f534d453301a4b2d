// Stand-in for Material NavigationView: app:headerLayout inflated into g.b, then one clickable row per visible app:menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Lays out plain text rows in a vertical LinearLayout, whereas the Material view uses a scrolling
 * list with icons, checked state and submenus.
 */
public class NavigationView extends LinearLayout {
    public final Presenter g;
    private a_2 listener;

    public interface a_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public static class Presenter {
        public final LinearLayout b;

        Presenter(Context context) {
            b = new LinearLayout(context);
            b.setOrientation(VERTICAL);
        }
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        g = new Presenter(context);
        addView(g.b);
        LayoutInflater.from(context).inflate(reference(context, attrs, "headerLayout"), g.b, true);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(reference(context, attrs, "menu"), menu);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            // Throws when no listener is set and ignores the returned value, whereas Material
            // skips a missing listener and checks the item on true.
            row.setOnClickListener(v -> listener.onNavigationItemSelected(item));
            addView(row);
        }
    }

    private static int reference(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int id = a.getResourceId(0, 0);
        a.recycle();
        return id;
    }

    public void setNavigationItemSelectedListener(a_2 l) {
        listener = l;
    }
}
