/*
 * Supplies the HomeViewModel for the activity's lazy. On invoke it asks the store supplier for a
 * ViewModelStore and has Koin resolve the HomeViewModel class against that store in the owner's
 * Koin scope.
 */
package com.ixnolor.patos.ui.activity.home;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;


import app.viewmodel.HomeViewModel;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;
    public final Function0 storeProvider;

    public HomeViewModelProvider(ComponentCallbacks callbacks, Function0 storeProvider) {
        super(0);
        this.owner = callbacks;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.owner;
        Function0 storeProvider = this.storeProvider;
        // Empty creation extras and no key, qualifier or parameters are passed; the store keeps
        // one instance per class.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), (androidx.lifecycle.ViewModelStore) storeProvider.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks), null);
    }
}
