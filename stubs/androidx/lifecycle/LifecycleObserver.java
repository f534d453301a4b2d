// Stand-in for AndroidX LifecycleObserver (marker interface).
package androidx.lifecycle;

public interface LifecycleObserver {
}
