package com.ixnolor.patos.ui.activity.home;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Builds a holder from the owner's ViewModelStore. The owner must implement ViewModelStoreOwner,
 * and SavedStateRegistryOwner is optional.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.owner;
        // This cast is unchecked: an owner that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) callbacks;
        // If the owner is not a SavedStateRegistryOwner, null is passed on instead of failing.
        SavedStateRegistryOwner registryOwner = callbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) callbacks : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore store = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ComponentCallbacks callbacks) {
        super(0);
        this.owner = callbacks;
    }
}
