/*
 * Stand-in for Firebase's com.google.firebase.inject.Deferred (firebase-components is not served):
 * only its handler, which runs when the deferred component's provider is available.
 */
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
