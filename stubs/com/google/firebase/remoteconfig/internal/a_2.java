// Stand-in for Firebase Remote Config's ConfigFetchHandler: fetched store, metadata and executor.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import d7.CacheClient;
import java.util.concurrent.Executor;

public class a_2 {
    public static final long j = 12 * 60 * 60; // default minimum fetch interval, seconds

    public final MetadataClient h;
    public final CacheClient f = new CacheClient(); // fetched values
    public final Executor c;

    public a_2(Context context, Executor executor) {
        h = new MetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        c = executor;
    }
}
