package compose.runtime;

import android.os.Looper;

public final class PlatformHolder {

    public static final kotlin.Lazy lazyFrameClock = (kotlin.Lazy) kotlin.LazyKt.lazy(ClockFactory.INSTANCE);

    public static final class ClockFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public static final ClockFactory INSTANCE = new ClockFactory();

        public ClockFactory() {
            super(0);
        }

        // The choreographer clock is only used when a main looper exists.
        @Override
        public final Object invoke() {
            if (Looper.getMainLooper() != null) {
                return FrameClock.INSTANCE;
            }
            // Without a main looper, FallbackFrameClock.INSTANCE is returned, so FrameClock, whose
            // static setup needs a Choreographer, is never loaded.
            return FallbackFrameClock.INSTANCE;
        }
    }
}
