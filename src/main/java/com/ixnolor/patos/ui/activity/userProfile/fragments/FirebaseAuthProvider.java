package com.ixnolor.patos.ui.activity.userProfile.fragments;

import android.content.ComponentCallbacks;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;

import kj.j_2;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Looks up the FirebaseAuth instance through k_2.i for the given component, passing null for the
 * other two arguments.
 */
public final class FirebaseAuthProvider extends j_2 implements a_2 {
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
