/*
 * Thin wrapper that creates the dialog with the library's default behaviour and exposes only
 * titling and showing.
 */
package pickers;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/** A material-dialogs MaterialDialog under the name the app's pickers hold it by. */
public class ListDialog {
    public final MaterialDialog dialog;

    public ListDialog(Context context) {
        this.dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
    }

    /** MaterialDialog.title(res) */
    public ListDialog title(int titleRes) {
        // Only the resource is given and the text argument is null; returning this allows
        // chaining, as in title(res).show().
        dialog.title(titleRes, null);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
