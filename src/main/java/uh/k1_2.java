package uh;

/** A counter callback: each call counts one. */
public interface k1_2 {
    void a();
}
