/*
 * Returns, on each invoke, the ViewModelStore of the callbacks object itself, so view models
 * resolved with it are scoped to that fragment or activity.
 */
package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.savedstate.SavedStateRegistryOwner;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;

   public ViewModelStoreProvider(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      Object storeOwner = this.callbacks;
      // The cast throws ClassCastException unless the callbacks object is also a
      // ViewModelStoreOwner, as a Fragment is.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) storeOwner;
      SavedStateRegistryOwner scope = storeOwner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) storeOwner : null;
      ViewModelStore viewModelStore = owner.getViewModelStore();
      return viewModelStore;
   }
}
