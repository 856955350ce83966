package kj;

/** The marker parameter of the constructors that Kotlin's default arguments generate; never instantiated. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
