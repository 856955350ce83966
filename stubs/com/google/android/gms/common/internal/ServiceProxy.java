package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for Play services' binder proxy base (its name is obfuscated there): the remote binder and its interface descriptor. */
public class ServiceProxy {
    public final IBinder remote;
    private final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A new parcel that starts with the interface token. */
    public Parcel obtainAndWriteInterfaceToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
