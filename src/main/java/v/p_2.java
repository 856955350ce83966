package v;

/** A camera library callback type that the app's callback class declares; the app calls none of its members. */
public final class p_2 {
    private p_2() {}

    public interface b_2 {
    }
}
