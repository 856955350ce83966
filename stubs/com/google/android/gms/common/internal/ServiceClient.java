package com.google.android.gms.common.internal;

/** Stand-in for a Play services client that is connected to its service (GmsClient's getService, as far as the code calls it). */
public class ServiceClient {
    private final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
