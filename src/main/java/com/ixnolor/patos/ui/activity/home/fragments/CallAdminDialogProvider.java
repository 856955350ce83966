/*
 * A no-argument Kotlin function object that builds a new dialog on each call. INSTANCE lets
 * callers share one provider rather than allocate one.
 */
package com.ixnolor.patos.ui.activity.home.fragments;

import app.dialogs.InfoDetailDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Each invoke returns a new InfoDetailDialog. No instance is kept here.
 */
public final class CallAdminDialogProvider extends Lambda implements Function0 {
   public static final CallAdminDialogProvider INSTANCE = new CallAdminDialogProvider();

   public CallAdminDialogProvider() {
      // The 0 is the function's arity, matching Function0.
      super(0);
   }

   @Override
   public final Object invoke() {
      return new InfoDetailDialog();
   }
}
