package com.ixnolor.patos.ui.activity.home.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;


import app.viewmodel.HomeViewModel;

/**
 * Looks up a HomeViewModel for the fragment through the shared lookup, in the ViewModelStore that
 * the store provider gives on each invoke.
 */
public final class WalletViewModelResolver extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Function0 storeProvider;

   public WalletViewModelResolver(Fragment fragment, Function0 storeProvider) {
      super(0);
      this.fragment = fragment;
      this.storeProvider = storeProvider;
   }

   @Override
   public final Object invoke() {
      return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), (androidx.lifecycle.ViewModelStore) this.storeProvider.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
   }
}
