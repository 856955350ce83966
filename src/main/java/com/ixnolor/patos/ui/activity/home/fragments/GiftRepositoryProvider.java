package com.ixnolor.patos.ui.activity.home.fragments;

import app.dialogs.InfoDetailDialog;

import functions.NoArgFunction;

import jvminternal.LambdaBase;

/**
 * Each invoke returns a new InfoDetailDialog. No instance is kept here.
 */
public final class GiftRepositoryProvider extends LambdaBase implements NoArgFunction {
   public static final GiftRepositoryProvider INSTANCE = new GiftRepositoryProvider();

   public GiftRepositoryProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new InfoDetailDialog();
   }
}
