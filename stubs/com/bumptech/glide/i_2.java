// Stand-in for Glide RequestManager: holds the loader and the context requests are made for.
package com.bumptech.glide;

import android.content.Context;

public class i_2 {
    public final b_2 a;
    public final Context b;

    public i_2(b_2 glide, Context context) {
        a = glide;
        b = context;
    }
}
