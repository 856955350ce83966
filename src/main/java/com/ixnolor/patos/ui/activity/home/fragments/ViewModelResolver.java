package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.CampaignViewModel;


/**
 * Resolves a CampaignViewModel for the given callbacks. The second function is passed to the
 * lookup as is and is never called here.
 */
public final class ViewModelResolver extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Function0 qualifier;

   public ViewModelResolver(ComponentCallbacks callbacksParam0, Function0 qualifierParam1) {
      super(0);
      this.callbacks = callbacksParam0;
      this.qualifier = qualifierParam1;
   }

   @Override
   public final Object invoke() {
      return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CampaignViewModel.class), (androidx.lifecycle.ViewModelStore) this.qualifier.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.callbacks), null);
   }
}
