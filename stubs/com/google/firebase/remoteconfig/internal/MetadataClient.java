// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings' SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class MetadataClient {
    public final SharedPreferences a;

    MetadataClient(SharedPreferences prefs) {
        a = prefs;
    }
}
