package k4;

import android.content.Context;

import pickers.ListDialog;

/** material-dialogs' MaterialDialog(context) and its title(res) under the short names the code calls. */
public final class e_2 extends ListDialog {
    public e_2(Context context) {
        super(context);
    }

    /** MaterialDialog.title(res) */
    public static ListDialog a(ListDialog dialog, int titleRes) {
        dialog.dialog.title(titleRes, null);
        return dialog;
    }
}
