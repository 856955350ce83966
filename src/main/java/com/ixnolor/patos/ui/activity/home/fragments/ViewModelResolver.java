/*
 * Supplies a CampaignViewModel through Koin when invoked, so a Lazy can defer the lookup until
 * first use.
 */
package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.CampaignViewModel;


/**
 * Resolves a CampaignViewModel for the given callbacks, in the ViewModelStore that the store
 * provider gives on each invoke.
 */
public final class ViewModelResolver extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Function0 storeProvider;

   public ViewModelResolver(ComponentCallbacks callbacks, Function0 storeProvider) {
      super(0);
      this.callbacks = callbacks;
      this.storeProvider = storeProvider;
   }

   @Override
   public final Object invoke() {
      // Koin returns the view model already in the store or creates and stores one, using no
      // qualifier or parameters, empty creation extras and the Koin scope of the callbacks; the
      // store provider is asked again on every invoke.
      return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CampaignViewModel.class), (androidx.lifecycle.ViewModelStore) this.storeProvider.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.callbacks), null);
   }
}
