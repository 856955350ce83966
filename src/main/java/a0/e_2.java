package a0;

import android.view.View;

/** androidx.viewbinding.ViewBindings.findChildViewById under the short name the code calls. */
public final class e_2 {
    private e_2() {}

    public static <T extends View> T b(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
