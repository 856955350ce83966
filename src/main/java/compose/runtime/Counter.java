package compose.runtime;

/** Stand-in for a counter callback (its library's name for it is obfuscated): each call counts one. */
public interface Counter {
    void increment();
}
