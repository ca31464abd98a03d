// Stand-in for AndroidX Core's ShareCompat: its IntentBuilder, the context, the send Intent, the
// chooser title and the email, CC, BCC and stream lists it builds from.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareCompat {
    public static final class IntentBuilder {
        public final Context mContext;
        public final Intent mIntent;
        public CharSequence mChooserTitle;
        public ArrayList<String> mToAddresses;
        public ArrayList<String> mCcAddresses;
        public ArrayList<String> mBccAddresses;
        public ArrayList<Uri> mStreams;

        public IntentBuilder(Context context) {
            this.mContext = context;
            this.mIntent = new Intent(Intent.ACTION_SEND);
        }

        /**
         * Puts the list of addresses into the intent under the key.
         */
        public final void combineArrayExtra(String extra, ArrayList<String> add) {
            mIntent.putExtra(extra, add.toArray(new String[0]));
        }
    }
}
