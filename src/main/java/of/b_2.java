package of;

/** A provider of a component instance. */
public interface b_2 {
    Object get();
}
