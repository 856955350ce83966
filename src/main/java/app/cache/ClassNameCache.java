package app.cache;

import d7.p_2;

import java.util.concurrent.ConcurrentHashMap;

import qj.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNameCache {

    public static final ConcurrentHashMap<b_2<?>, String> classNames = new ConcurrentHashMap<>();

    // Resolves the Java class name once per class and caches it.
    public static final String qualifiedName(b_2<?> type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        ConcurrentHashMap<b_2<?>, String> cache = classNames;
        String cached = cache.get(type);
        // Get and put are separate steps, so concurrent first calls for one type may each resolve
        // the name; the last put wins.
        if (cached == null) {
            cached = p_2.w(type).getName();
            cache.put(type, cached);
        }
        return cached;
    }
}
