package y1;

import android.content.Context;

/** androidx.core.content.ContextCompat under the short names the code calls. */
public final class a_2 {
    private a_2() {}

    public static final class c_2 {
        private c_2() {}

        /** ContextCompat.getColor */
        public static int a(Context context, int id) {
            return androidx.core.content.ContextCompat.getColor(context, id);
        }
    }
}
