package kj;

/** kotlin.jvm.internal.Lambda under the name the code extends. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
