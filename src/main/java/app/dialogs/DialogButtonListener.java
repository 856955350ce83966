/*
 * Base for dialog button callbacks; subclasses override only the click they handle.
 */
package app.dialogs;

/**
 * Listener of a dialog's two buttons: the positive action and the negative one. Both do nothing
 * unless overridden.
 */
public abstract class DialogButtonListener {
    public void onPositiveClick() {
    }

    public void onNegativeClick() {
    }
}
