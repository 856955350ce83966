/*
 * Maps each KClass to the name Class.getName gives its Java class, such as java.util.Map$Entry for
 * a nested type. The name is computed on a cache miss, and later calls return the stored string.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNameCache {

    public static final ConcurrentHashMap<KClass<?>, String> classNames = new ConcurrentHashMap<>();

    // Resolves the Java class name once per class and caches it.
    public static final String qualifiedName(KClass<?> type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        ConcurrentHashMap<KClass<?>, String> cache = classNames;
        String cached = cache.get(type);
        // Concurrent misses may each compute and put the same name.
        if (cached == null) {
            cached = kotlin.jvm.JvmClassMappingKt.getJavaClass(type).getName();
            cache.put(type, cached);
        }
        return cached;
    }
}
