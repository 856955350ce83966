package com.ixnolor.patos.ui.activity.userProfile.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kj.j_2;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.UserDetailViewModel;

import x.c_2;

/**
 * Provides the UserDetailViewModel for this fragment. Creation is delegated to c_2.o with the
 * class and the parameters provider.
 */
public final class ViewModelLazyProvider extends j_2 implements a_2 {
    public final Fragment owner;
    public final a_2 parameters;

    public ViewModelLazyProvider(Fragment owner, a_2 parameters) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = owner;
        a_2 viewModelParameters = parameters;
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UserDetailViewModel.class), (androidx.lifecycle.ViewModelStore) viewModelParameters.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
