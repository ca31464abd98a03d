// Stand-in for AndroidX Activity's ActivityResultCallback under its short build name, a(Object).
package androidx.activity.result;

public interface c_2 extends ActivityResultCallback {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
