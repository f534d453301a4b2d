// Stand-in for Firebase's ComponentRuntime: holds the app's components (only Remote Config here).
package r5;

import android.content.Context;

public class ComponentRuntime {
    private final c7.j_2 remoteConfigComponent;

    ComponentRuntime(Context context) {
        remoteConfigComponent = new c7.j_2(context);
    }

    public Object a(Class<?> type) {
        return type == c7.j_2.class ? remoteConfigComponent : null;
    }
}
