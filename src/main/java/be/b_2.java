package be;

/** A component instance held by se.b_2. */
public interface b_2 {
}
