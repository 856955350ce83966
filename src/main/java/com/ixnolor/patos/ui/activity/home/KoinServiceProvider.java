/*
 * Resolves a NotificationHelper from the Koin instance reachable through the owner each time it is
 * invoked, with no qualifier or parameters; the activity's synchronized lazy calls it once.
 */
package com.ixnolor.patos.ui.activity.home;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;


import app.auth.NotificationHelper;
import kotlin.jvm.internal.Lambda;

public final class KoinServiceProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public KoinServiceProvider(ComponentCallbacks callbacks) {
        super(0);
        this.owner = callbacks;
    }

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(NotificationHelper.class), null, null);
    }
}
