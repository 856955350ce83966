/*
 * Groups one cached file's source, local file and pending callback in a mutable Entry; the outer
 * class has a private constructor and is not instantiated.
 */
package download;

import java.io.File;

/** A library's file cache, as far as WalletCallback fills its entries. */
public final class FileCache {
    private FileCache() {}

    /** One entry: its source, its file and the work waiting for them. */
    public static final class Entry {
        public FileSource source;
        public File file;
        public Runnable onReady;
    }
}
