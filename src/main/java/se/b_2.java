package se;

import java.util.concurrent.atomic.AtomicReference;

/** A holder of a deferred component instance, as far as TaggedCallback fills it. */
public class b_2 {
    public final AtomicReference<be.b_2> a = new AtomicReference<>();
}
