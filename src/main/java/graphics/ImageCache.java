package graphics;

import content.CachedContent;

/**
 * Cache of items by name.
 */
public final class ImageCache {
    public static final ImageCache instance = new ImageCache();
    public final m0.e_2<String, CachedContent> cache = new m0.e_2<>(20);

    public final void put(String name, CachedContent item) {
        // A null name is dropped without error; a null item is still handed to the cache.
        if (name  == null)
            return;

        cache.b(name, item);
    }
}
