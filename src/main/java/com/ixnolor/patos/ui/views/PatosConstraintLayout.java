/*
 * Adds no behaviour. Only the constructor used for XML inflation is defined, so code cannot create
 * it from a context alone.
 */
package com.ixnolor.patos.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The app's ConstraintLayout for clickable containers. */
public class PatosConstraintLayout extends ConstraintLayout {
    public PatosConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
