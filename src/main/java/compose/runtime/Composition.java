package compose.runtime;

public interface Composition {
    /**
     * content receives the composer and an int bitmask of change flags.
     */
    void setContent(jj.p_2<? super Composer, ? super Integer, zi.m_2> content);

    void dispose();
}
