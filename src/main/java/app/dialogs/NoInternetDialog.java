/*
 * Builds a dialog that the user cannot dismiss and that shows the dialog_no_internet layout, set
 * up from the constructor.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import com.ixnolor.patos.ks.R;

import app.common.ToolbarAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class NoInternetDialog extends ToolbarAlertDialog {
    public NoInternetDialog(Context context) {
        super(context, true);
        Intrinsics.checkNotNullParameter(context, "context");
        initialize();
    }

    public final void initialize() {
        // Both flags are false, so neither outside taps nor back presses close it; only code can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View layout = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);
        Intrinsics.checkNotNullExpressionValue(layout, "layoutInflater.inflate(R…no_internet, null, false)");
        setView(layout);
    }
}
