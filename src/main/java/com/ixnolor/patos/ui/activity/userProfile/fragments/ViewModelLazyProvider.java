/*
 * Resolves UserDetailViewModel through Koin when invoked. The store comes from calling the given
 * provider, and dependencies are looked up in the fragment's Koin scope, with no qualifier, key or
 * parameters and with empty creation extras.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.viewmodel.UserDetailViewModel;

import kotlin.jvm.internal.Lambda;

/**
 * Provides the UserDetailViewModel for this fragment. Creation is delegated to resolveViewModel,
 * with the class and the store provider.
 */
public final class ViewModelLazyProvider extends Lambda implements Function0 {
    public final Fragment owner;
    public final Function0 storeProvider;

    public ViewModelLazyProvider(Fragment owner, Function0 storeProvider) {
        super(0);
        this.owner = owner;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = owner;
        Function0 viewModelStoreProvider = storeProvider;
        // Calling the provider here fetches the store only at resolution time; with
        // ViewModelFactoryProvider that means requireActivity, which throws if the fragment is
        // detached.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UserDetailViewModel.class), (androidx.lifecycle.ViewModelStore) viewModelStoreProvider.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
