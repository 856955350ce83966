/*
 * Stand-in for a Firebase SDK's holder of a deferred component (not served; its own name is not
 * known): the instance that app.callbacks2.TaggedCallback stores once its provider is available.
 */
package com.google.firebase.components;

import java.util.concurrent.atomic.AtomicReference;

public class DeferredComponentHolder {
    public final AtomicReference<DeferredComponent> availableComponent = new AtomicReference<>();
}
