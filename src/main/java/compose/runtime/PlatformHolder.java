package compose.runtime;

import android.os.Looper;

public final class PlatformHolder {

    public static final zi.j_2 lazyFrameClock = (zi.j_2) n7.c_2.s(ClockFactory.INSTANCE);

    public static final class ClockFactory extends kj.j_2 implements jj.a_2 {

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
            // Without a main looper, y_2.p is returned, so FrameClock, whose static setup needs a
            // Choreographer, is never loaded.
            return y_2.p;
        }
    }
}
