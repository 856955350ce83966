package l7;

import java.io.File;

/** A library's file download, as far as WalletCallback takes its result. */
public final class i_2 {
    private i_2() {}

    /** Receives the downloaded file. */
    public interface a_2 {
        void b(File file);
    }
}
