/*
 * Calls display() on the helper's dialog when run, so the sheet opens with the dialog's fields as
 * they are at that moment.
 */
package datepicker;

/** Posted by the app to show the helper's sheet. */
public final class ShowSheetRunnable implements Runnable {
    public final SheetHelper helper;

    public ShowSheetRunnable(SheetHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.dialog.display();
    }
}
