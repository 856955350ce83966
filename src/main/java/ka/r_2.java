package ka;

/** The event store of a transport library, as far as CallbackAdapter reaches it. */
public interface r_2 {
    /** Records that the input with this id is dropped for the given reason. */
    void r(int inputId, ga.c_2.a_2 reason, String transportName);

    /** A function applied to a query's cursor. */
    interface a_2<T, R> {
        R b(T input);
    }
}
