// Stand-in for Glide: the process-wide image loader entry point.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static b_2 instance;
    public final Retriever f = new Retriever();

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public class Retriever {
        /**
         * Makes a new manager on each call, unlike Glide.
         */
        public i_2 c(Activity activity) {
            return new i_2(b_2.this, activity);
        }
    }
}
