package com.ixnolor.patos.ui.activity.userProfile.fragments;

import android.content.ComponentCallbacks;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the FirebaseAuth instance through Koin for the given component, passing null for the
 * other two arguments.
 */
public final class FirebaseAuthProvider extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    public FirebaseAuthProvider(ComponentCallbacks component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(component).get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null);
    }
}
