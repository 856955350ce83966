/*
 * Declares the callback that receives a finished download's File; the outer class only holds it
 * and cannot be instantiated.
 */
package download;

import java.io.File;

/** A library's file download, as far as WalletCallback takes its result. */
public final class FileDownload {
    private FileDownload() {}

    /** Receives the downloaded file. */
    public interface Listener {
        void onFileDownloaded(File file);
    }
}
