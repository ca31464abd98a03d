// Stand-in for AndroidX Lifecycle's LifecycleOwner: g() gives its lifecycle.
package androidx.lifecycle;

public interface r_2 {
    LifecycleRegistry g();
}
