package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.ComponentCallbacks;

import functions.NoArgFunction;

import jvminternal.KotlinReflection;
import jvminternal.LambdaBase;

import app.viewmodel.CampaignViewModel;

import viewmodellookup.ViewModelLookup;

/**
 * Resolves a CampaignViewModel for the given callbacks. The second function is passed to the
 * lookup as is and is never called here.
 */
public final class ViewModelResolver extends LambdaBase implements NoArgFunction {
   public final ComponentCallbacks callbacks;
   public final NoArgFunction qualifier;

   public ViewModelResolver(ComponentCallbacks callbacksParam0, NoArgFunction qualifierParam1) {
      super(0);
      this.callbacks = callbacksParam0;
      this.qualifier = qualifierParam1;
   }

   @Override
   public final Object invoke() {
      return ViewModelLookup.getViewModel(this.callbacks, KotlinReflection.kotlinClassOf(CampaignViewModel.class), this.qualifier);
   }
}
