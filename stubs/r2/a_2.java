// Stand-in for the Mobile Ads SDK's ad delegate: W() gives a parcel, Y(parcel, 4) shows the blank
// ad, which reports itself shown and then dismissed to the callback in the parcel.
package r2;

import android.os.Parcel;
import android.os.RemoteException;

public final class a_2 {
    public final Parcel W() {
        return Parcel.obtain();
    }

    public final void Y(Parcel parcel, int code) throws RemoteException {
        parcel.setDataPosition(0);
        parcel.readStrongBinder();
        g_2 holder = (g_2) parcel.readStrongBinder();
        parcel.recycle();
        if (code == 4) {
            holder.a.onAdShowedFullScreenContent();
            holder.a.onAdDismissedFullScreenContent();
        }
    }
}
