// Stand-in for AndroidX Lifecycle's DefaultLifecycleObserver: a to f are the create, resume,
// pause, destroy, stop and start events of the owner.
package androidx.lifecycle;

public interface d_2 {
    void a(r_2 owner);

    void b(r_2 owner);

    void c(r_2 owner);

    void d(r_2 owner);

    void e(r_2 owner);

    void f(r_2 owner);
}
