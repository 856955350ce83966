package cc;

/** Play services' Continuation: turns a finished task into the next result. */
public interface a_2 {
    Object f(i_2 task);
}
