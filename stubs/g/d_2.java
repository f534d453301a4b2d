// Stand-in for AndroidX DrawerArrowDrawable: a white 24dp square; progress (0..1) is kept as the drawable level.
package g;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;

public class d_2 extends ShapeDrawable {
    public d_2(Context context) {
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        getPaint().setColor(Color.WHITE);
        setIntrinsicWidth(size);
        setIntrinsicHeight(size);
    }

    public void setProgress(float progress) {
        setLevel(Math.round(progress * 10000));
    }
}
