// Stand-in for the consent form's load failure listener: reports the error.
package androidx.lifecycle;

public final class j0_2 {
    public final void a(u2.j0_2 error) {
        error.a();
    }
}
