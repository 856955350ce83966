package com.google.firebase.messaging;

/** Stand-in for Firebase Messaging's GmsRpc, the owner of its register calls; the code only checks that it is there. */
public final class GmsRpc {
}
