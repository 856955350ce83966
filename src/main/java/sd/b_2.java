package sd;

/** Guava's ListenableFuture under the name the Camera2 callbacks use. */
public interface b_2<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
