package y7;

/** A transport library's store transaction, as far as NotificationsCallback runs in it. */
public final class z_2 {
    private z_2() {}

    /** A unit of work run against the store's database. */
    public interface a_2 {
        Object b(Object database);
    }
}
