package com.ixnolor.patos.ui.activity.home;

import app.dialogs.InfoDetailDialog;

import kotlin.jvm.functions.Function0;

import kj.j_2;

/**
 * Stateless singleton; each invoke returns a new InfoDetailDialog, so no dialog is shared between
 * calls.
 */
public final class PermissionsDialogProvider extends j_2 implements Function0 {
    public static final PermissionsDialogProvider INSTANCE = new PermissionsDialogProvider();

    public PermissionsDialogProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InfoDetailDialog();
    }
}
