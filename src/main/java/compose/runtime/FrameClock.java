package compose.runtime;

import android.view.Choreographer;

import app.coroutines.i0_2;

/**
 * A single shared frame clock backed by a Choreographer obtained once, when the class loads.
 */
public final class FrameClock implements m_2 {

    public static final FrameClock INSTANCE = new FrameClock();

    public static final Choreographer choreographer;

    @ej.e_2(c = "androidx.compose.runtime.DefaultChoreographerFrameClock$choreographer$1", f = "ActualAndroid.android.kt", l = {}, m = "invokeSuspend")
    static final class ChoreographerLookup extends ej.i_2 implements kotlin.jvm.functions.Function2 {

        public ChoreographerLookup(cj.d_2<? super ChoreographerLookup> continuation) {
            super(2, (cj.d_2) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            return Choreographer.getInstance();
        }

        @Override
        public final cj.d_2<kotlin.Unit> create(Object value, cj.d_2<?> continuation) {
            return (cj.d_2<kotlin.Unit>) (cj.d_2) new ChoreographerLookup((cj.d_2) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            uj.z_2 coroutineScope = (uj.z_2) scope;
            cj.d_2 completion = (cj.d_2) continuation;
            return new ChoreographerLookup(completion).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    static {
        ak.c_2 dispatcher = i0_2.a;
        // Choreographer.getInstance is per thread and throws when that thread has no looper. So
        // the lookup runs in ChoreographerLookup through l7.k_2.n with the context from
        // zj.k_2.a.Q0().
        choreographer = (Choreographer) l7.k_2.n(zj.k_2.a.Q0(), new ChoreographerLookup(null));
    }

    /**
     * These context operations delegate to the default implementations in m_2.a_2.
     */
    @Override
    public final <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super cj.f.a_2, ? extends R> operation) {
        return m_2.a_2.a(this, initial, operation);
    }

    @Override
    public final <E extends cj.f.a_2> E get(cj.f.b_2<E> key) {
        return m_2.a_2.b(this, key);
    }

    @Override
    public final cj.f minusKey(cj.f.b_2<?> key) {
        return m_2.a_2.c(this, key);
    }

    @Override
    public final cj.f plus(cj.f context) {
        return m_2.a_2.d(this, context);
    }

    /**
     * The key under which this clock is found in a coroutine context.
     */
    @Override
    public final cj.f.b_2<?> getKey() {
        return m_2.b_2.p;
    }
}
