// Stand-in for the Mobile Ads SDK's parcel writer: e writes a binder object into the parcel.
package r2;

import android.os.IBinder;
import android.os.Parcel;

public final class c_2 {
    public static void e(Parcel parcel, Object binder) {
        parcel.writeStrongBinder((IBinder) binder);
    }
}
