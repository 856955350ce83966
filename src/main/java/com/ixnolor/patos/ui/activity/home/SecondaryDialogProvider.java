/*
 * A stateless factory with a shared INSTANCE that returns a fresh InfoDetailDialog on each invoke,
 * backing the activity's secondaryDialog lazy.
 */
package com.ixnolor.patos.ui.activity.home;

import app.dialogs.InfoDetailDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SecondaryDialogProvider extends Lambda implements Function0 {
    public static final SecondaryDialogProvider INSTANCE = new SecondaryDialogProvider();

    public SecondaryDialogProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InfoDetailDialog();
    }
}
