/*
 * Provides a MonotonicFrameClock that waits for frames from one Choreographer, fetched when the
 * class is initialized. The static block runs ChoreographerLookup through runBlocking and stores
 * the result in the shared choreographer field, turning an interruption into
 * IllegalStateException. withFrameNanos then hands each request to awaitFrame with that instance.
 * The CoroutineContext methods use the interface's default implementations with
 * MonotonicFrameClock.Key, so INSTANCE acts as a context element under that key.
 */
package compose.runtime;

import android.view.Choreographer;
import kotlin.ResultKt;

public final class FrameClock implements androidx.compose.runtime.MonotonicFrameClock {

    public static final FrameClock INSTANCE = new FrameClock();

    public static final Choreographer choreographer;

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "androidx.compose.runtime.DefaultChoreographerFrameClock$choreographer$1", f = "ActualAndroid.android.kt", l = {}, m = "invokeSuspend")
    static final class ChoreographerLookup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public ChoreographerLookup(kotlin.coroutines.Continuation<? super ChoreographerLookup> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failed incoming result is rethrown here; a successful one is otherwise ignored.
            ResultKt.throwOnFailure(result);
            return Choreographer.getInstance();
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
            // A new lambda is built for the given continuation; the value argument is not kept.
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChoreographerLookup((kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
            // The scope is ignored, and invokeSuspend runs at once with Unit as the successful
            // result.
            return new ChoreographerLookup(completion).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    static {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Choreographer.getInstance is per thread and throws when that thread has no looper. So
        // the lookup runs in ChoreographerLookup through runBlocking on the main thread
        // (Dispatchers.Main.immediate).
        try {
            // runBlocking blocks the initializing thread until the lambda finishes, then the
            // returned object is cast to Choreographer.
            choreographer = (Choreographer) kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getMain().getImmediate(), new ChoreographerLookup(null));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * These context operations delegate to the default implementations in MonotonicFrameClock.DefaultImpls.
     */
    @Override
    public final <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
        return androidx.compose.runtime.MonotonicFrameClock.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return androidx.compose.runtime.MonotonicFrameClock.DefaultImpls.get(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
        return androidx.compose.runtime.MonotonicFrameClock.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return androidx.compose.runtime.MonotonicFrameClock.DefaultImpls.plus(this, context);
    }

    /**
     * Runs onFrame with the time of the next Choreographer frame.
     */
    @Override
    public final <R> Object withFrameNanos(kotlin.jvm.functions.Function1<? super Long, ? extends R> onFrame, kotlin.coroutines.Continuation<? super R> continuation) {
        // The caller's continuation is forwarded, and awaitFrame's return value goes back to the
        // caller unchanged.
        return ChoreographerFramesKt.awaitFrame(choreographer, onFrame, continuation);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key<?> getKey() {
        // The same Key that the default get and minusKey use, so a context lookup with
        // MonotonicFrameClock.Key finds this clock.
        return androidx.compose.runtime.MonotonicFrameClock.Key;
    }
}
