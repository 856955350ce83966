package androidx.camera.core;

/** A camera library callback type that the app's callback class declares; the app calls none of its members. */
public final class h_2 {
    private h_2() {}

    public static final class h_3 {
        private h_3() {}

        public interface b_2 {
        }
    }
}
