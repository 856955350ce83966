package og;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** ML Kit's ExecutorSelector: supplies the executor a detector runs on, ML Kit's worker. */
public final class d_2 {
    public final Supplier<Executor> a = () -> p_2.INSTANCE;
}
