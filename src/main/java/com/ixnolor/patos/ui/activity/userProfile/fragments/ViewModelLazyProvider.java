package com.ixnolor.patos.ui.activity.userProfile.fragments;

import androidx.fragment.app.o_2;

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
    public final o_2 owner;
    public final a_2 parameters;

    public ViewModelLazyProvider(o_2 owner, a_2 parameters) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        o_2 fragment = owner;
        a_2 viewModelParameters = parameters;
        return c_2.o(fragment, Reflection.getOrCreateKotlinClass(UserDetailViewModel.class), viewModelParameters);
    }
}
