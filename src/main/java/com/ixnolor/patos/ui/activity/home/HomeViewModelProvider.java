package com.ixnolor.patos.ui.activity.home;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tb.o8_2;

import app.viewmodel.HomeViewModel;

/**
 * Produces the HomeViewModel for the owner from the given store provider; nothing is cached here.
 */
public final class HomeViewModelProvider extends j_2 implements a_2 {
    public final ComponentCallbacks owner;
    public final a_2 parameters;

    public HomeViewModelProvider(ComponentCallbacks callbacks, a_2 parameters) {
        super(0);
        this.owner = callbacks;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.owner;
        a_2 storeProvider = this.parameters;
        // Passes the owner, the HomeViewModel class and the store provider on unchanged.
        return o8_2.c(callbacks, Reflection.getOrCreateKotlinClass(HomeViewModel.class), storeProvider);
    }
}
