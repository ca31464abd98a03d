// Stand-in for the consent SDK's form load listeners: a with the loaded form, b with the error.
package u2;

public final class i_2 {
    public final u3.c_2 loaded;
    public final androidx.lifecycle.j0_2 failed;

    public i_2(u3.c_2 loaded, androidx.lifecycle.j0_2 failed) {
        this.loaded = loaded;
        this.failed = failed;
    }

    public final void a(j_2 form) {
        loaded.b(form);
    }

    public final void b(j0_2 error) {
        failed.a(error);
    }
}
