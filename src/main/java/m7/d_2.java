package m7;

import java.io.File;

/** A library's file cache, as far as WalletCallback fills its entries. */
public final class d_2 {
    private d_2() {}

    /** One entry: its source, its file and the work waiting for them. */
    public static final class b_2 {
        public m7.b_2 g;
        public File f_3;
        public Runnable h;
    }
}
