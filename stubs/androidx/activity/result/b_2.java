// Stand-in for AndroidX Activity's ActivityResult under its short build name.
package androidx.activity.result;

import android.content.Intent;

public final class b_2 extends ActivityResult {
    public b_2(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
