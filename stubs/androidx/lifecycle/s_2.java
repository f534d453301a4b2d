// Stand-in for AndroidX ProcessLifecycleOwner: follows the Application that registers itself as observer and dispatches ON_START to generated adapters when its first activity starts.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class s_2 implements LifecycleOwner {
    public static final s_2 i = new s_2();
    public final Registry f = new Registry();
    private Application application;
    private int started;

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }

    private void attach(Application app) {
        if (app == application) {
            return;
        }
        application = app;
        started = 0;
        f.adapters.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Only ON_START is sent, whereas AndroidX also sends ON_CREATE, ON_RESUME,
                // ON_PAUSE and ON_STOP.
                if (++started == 1) {
                    f.dispatch(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public class Registry extends Lifecycle {
        private final List<GeneratedAdapter> adapters = new ArrayList<>();

        @Override
        public void a(LifecycleObserver observer) {
            // AndroidX follows activities from process start, but here counting starts only when
            // an Application observer is added.
            if (observer instanceof Application app) {
                attach(app);
            }
            try {
                Class<?> type = observer.getClass();
                // Throws without a generated adapter and replays no past events, unlike AndroidX.
                adapters.add((GeneratedAdapter) Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader())
                        .getConstructor(type).newInstance(observer));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        void dispatch(Lifecycle.Event event) {
            for (GeneratedAdapter adapter : adapters) {
                adapter.callMethods(s_2.this, event, false, new MethodCallsLogger());
            }
        }
    }
}
