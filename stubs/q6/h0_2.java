// Stand-in for a FirebaseRemoteConfig background call; kind 1 stores the config settings.
package q6;

import c7.b_2;
import c7.g_2;
import java.util.concurrent.Callable;

public class h0_2 implements Callable<Void> {
    private final b_2 config;
    private final g_2 settings;
    private final int kind;

    public h0_2(b_2 config, g_2 settings, int kind) {
        this.config = config;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Void call() {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown call kind " + kind);
        }
        // Saves only this one setting; Firebase's client also saves the fetch timeout.
        config.g.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
