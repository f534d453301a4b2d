// Stand-in for AndroidX GeneratedAdapter: the interface of annotation-processor lifecycle adapters.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasHandler, MethodCallsLogger logger);
}
