/*
 * Returns, on each invoke, the ViewModelStore of the activity hosting the fragment, so view models
 * stored there are shared with that activity and its other fragments.
 */
package com.ixnolor.patos.ui.activity.home.fragments;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
      // this only while attached.
      ComponentActivity storeOwner = this.fragment.requireActivity();
      FragmentActivity scope = this.fragment.requireActivity();
      ViewModelStore viewModelStore = storeOwner.getViewModelStore();
      return viewModelStore;
   }
}
