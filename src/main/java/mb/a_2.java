package mb;

import android.os.IBinder;
import android.os.Parcel;

/** Play services' binder proxy base: the remote binder and its interface descriptor. */
public class a_2 {
    public final IBinder a;
    private final String descriptor;

    public a_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.descriptor = descriptor;
    }

    /** A new parcel that starts with the interface token. */
    public Parcel a() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
