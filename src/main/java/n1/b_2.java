package n1;

/** androidx.concurrent's CallbackToFutureAdapter under the names the Camera2 callbacks use: the resolver that is handed a completer. */
public final class b_2 {
    private b_2() {}

    /** The completer of a future, handed to a resolver. */
    public static final class a_2 {
    }

    /** A resolver: attaches the completer and returns a label for the future. */
    public interface c_2 {
        Object a(a_2 completer) throws Exception;
    }
}
