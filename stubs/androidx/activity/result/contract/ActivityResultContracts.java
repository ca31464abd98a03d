// Stand-in for AndroidX Activity's ActivityResultContracts: StartActivityForResult, whose launcher
// takes an Intent.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
    }
}
