/*
 * Process-wide cache of Lottie compositions keyed by name, holding at most 20 entries with the
 * least recently used evicted first; a null name is ignored.
 */
package graphics;

import com.airbnb.lottie.LottieComposition;

/**
 * Cache of items by name.
 */
public final class ImageCache {
    public static final ImageCache instance = new ImageCache();
    public final androidx.collection.LruCache<String, LottieComposition> cache = new androidx.collection.LruCache<>(20);

    public final void put(String name, LottieComposition item) {
        if (name  == null)
            return;

        cache.put(name, item);
    }
}
