package com.ixnolor.patos.ui.activity.home.fragments;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import jvminternal.KotlinReflection;
import jvminternal.LambdaBase;

import sharedlookup.SharedViewModelLookup;

import app.viewmodel.HomeViewModel;

/**
 * Looks up a HomeViewModel for the fragment through the shared lookup. The second function is
 * passed on as is and is not called here.
 */
public final class WalletViewModelResolver extends LambdaBase implements NoArgFunction {
   public final Fragment fragment;
   public final NoArgFunction qualifier;

   public WalletViewModelResolver(Fragment fragmentParam0, NoArgFunction qualifierParam1) {
      super(0);
      this.fragment = fragmentParam0;
      this.qualifier = qualifierParam1;
   }

   @Override
   public final Object invoke() {
      return SharedViewModelLookup.getSharedViewModel(this.fragment, KotlinReflection.kotlinClassOf(HomeViewModel.class), this.qualifier);
   }
}
