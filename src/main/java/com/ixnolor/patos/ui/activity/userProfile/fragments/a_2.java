package com.ixnolor.patos.ui.activity.userProfile.fragments;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the short name this package's providers implement. */
public interface a_2 extends Function0 {
}
