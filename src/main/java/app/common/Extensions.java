/*
 * Java-facing wrappers over material-dialogs single-choice lists that work on the MaterialDialog
 * inside a ListDialog. setListItems fills the list and wires the selection callback, and
 * setSelectedItem then checks a row by its index.
 */
package app.common;

import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import pickers.ListDialog;

/** Library extension functions under the names the app's Java code calls; each hands on to the real one. */
public final class Extensions {
    private Extensions() {}

    /** material-dialogs listItemsSingleChoice(items, selection), so that setSelectedItem can check a row; the selection gets (dialog, index, text). */
    public static ListDialog setListItems(final ListDialog dialog, List<? extends CharSequence> items, final Function3 selection) {
        // The library's callback receives the inner dialog, which is dropped; the caller's
        // Function3 gets the ListDialog wrapper instead. Unit.INSTANCE is returned because the
        // Kotlin callback must return Unit.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog.dialog, null, items, null, -1, true, -1, -1, (shown, index, text) -> {
            selection.invoke(dialog, index, text);
            return Unit.INSTANCE;
        });
        return dialog;
    }

    /** material-dialogs checkItem(index) */
    public static void setSelectedItem(ListDialog dialog, int index) {
        DialogSingleChoiceExtKt.checkItem(dialog.dialog, index);
    }
}
