package com.ixnolor.patos.ui.activity.userProfile.fragments;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Gives the ViewModelStore of the activity returned by requireActivity(). That activity is used
 * both as the ViewModelStore owner and as the scope.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.owner.requireActivity();
        FragmentActivity scope = this.owner.requireActivity();
        // The store belongs to the activity, so it is not cleared when only the fragment goes
        // away.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return viewModelStore;
    }

    public ViewModelFactoryProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }
}
