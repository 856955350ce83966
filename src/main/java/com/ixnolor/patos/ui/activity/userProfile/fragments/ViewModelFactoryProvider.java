package com.ixnolor.patos.ui.activity.userProfile.fragments;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.o_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kj.j_2;

/**
 * Creates view model parameters from the hosting activity returned by X(). That activity is used
 * both as the ViewModelStore owner and as the scope.
 */
public final class ViewModelFactoryProvider extends j_2 implements a_2 {
    public final o_2 owner;

    @Override
    public final Object invoke() {
        ComponentActivity owner = this.owner.X();
        t_2 scope = this.owner.X();
        // The store belongs to the activity, so it is not cleared when only the fragment goes
        // away.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        z.j_2.f(viewModelStore, "storeOwner.viewModelStore");
        return new yk.a_2(viewModelStore, scope);
    }

    public ViewModelFactoryProvider(o_2 owner) {
        super(0);
        this.owner = owner;
    }
}
