package bb;

import android.os.IBinder;

/** A Play services service proxy over a remote binder. */
public class a_2 extends mb.a_2 {
    public a_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
