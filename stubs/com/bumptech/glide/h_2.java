// Stand-in for Glide RequestBuilder: loads an image URL on a background thread and sets it on an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class h_2<T> {
    private final Context context;
    private String url;

    public h_2(b_2 glide, i_2 manager, Class<T> type, Context context) {
        this.context = context;
    }

    public h_2<T> x(String url) {
        this.url = url;
        return this;
    }

    /**
     * Downloads on a fresh thread each call, with no cache, resizing or cancellation, unlike
     * Glide; failures are only logged.
     */
    public void w(ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Log.w("Glide", "Not an image: " + url);
                    return;
                }
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                view.post(() -> view.setImageDrawable(drawable));
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        }).start();
    }
}
