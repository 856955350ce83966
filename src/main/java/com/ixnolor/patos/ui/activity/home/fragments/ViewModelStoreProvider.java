package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import jvminternal.LambdaBase;

import savedstate.SavedStateOwner;

import viewmodelowner.ViewModelStoreHolder;

/**
 * Supplies the ViewModelStore of the wrapped object, plus that object as a saved-state owner when
 * it is one.
 */
public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
   public final ComponentCallbacks callbacks;

   public ViewModelStoreProvider(ComponentCallbacks callbacksParam0) {
      super(0);
      this.callbacks = callbacksParam0;
   }

   @Override
   public final Object invoke() {
      Object storeOwner = this.callbacks;
      // The callbacks object must also be a ViewModelStoreOwner, or this cast throws.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) storeOwner;
      // Scope is null when the owner has no saved state.
      SavedStateOwner scope = storeOwner instanceof SavedStateOwner ? (SavedStateOwner) storeOwner : null;
      ViewModelStore viewModelStore = owner.getViewModelStore();
      return new ViewModelStoreHolder(viewModelStore, scope);
   }
}
