package com.ixnolor.patos.ui.activity.home.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;


import app.viewmodel.HomeViewModel;

/**
 * Looks up a HomeViewModel for the fragment through the shared lookup. The second function is
 * passed on as is and is not called here.
 */
public final class WalletViewModelResolver extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Function0 qualifier;

   public WalletViewModelResolver(Fragment fragmentParam0, Function0 qualifierParam1) {
      super(0);
      this.fragment = fragmentParam0;
      this.qualifier = qualifierParam1;
   }

   @Override
   public final Object invoke() {
      return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), (androidx.lifecycle.ViewModelStore) this.qualifier.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
   }
}
