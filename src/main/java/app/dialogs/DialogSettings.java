/*
 * Holds the seven display options for a dialog as immutable public fields, filled by a constructor
 * that takes a bitmask choosing which arguments fall back to defaults. equals, hashCode and
 * toString cover all seven fields, so two instances with the same values compare equal and can be
 * used as map keys.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSettings {
    public final String title;
    public final String description;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final boolean positiveButton;
    public final boolean negativeButton;
    /**
     * Has no constructor argument of its own; it is set only by bit 64 of the mask, so it is true
     * exactly when that bit is set.
     */
    public final boolean isCancelable;

    public DialogSettings() {
        // 127 is 1+2+4+8+16+32+64, every mask bit, so all arguments are ignored: empty texts,
        // positiveButton true, negativeButton false and isCancelable true.
        this(null, null, null, null, false, false, 127);
    }

    /**
     * A set bit in mask means the default is used instead of the argument. 1 is title,
     * 2 description, 4 positiveButtonText and 8 negativeButtonText, each defaulting to "". 16 is
     * positiveButton (default true) and 32 is negativeButton (default false).
     */
    public DialogSettings(String title, String description, String positiveButtonText, String negativeButtonText, boolean positiveButton, boolean negativeButton, int mask) {
        String title2 = (mask & 1) != 0 ? "" : title;
        String description2 = (mask & 2) != 0 ? "" : description;
        String positiveButtonText2 = (mask & 4) != 0 ? "" : positiveButtonText;
        String negativeButtonText2 = (mask & 8) != 0 ? "" : negativeButtonText;
        boolean positiveButton2 = (mask & 16) != 0 ? true : positiveButton;
        boolean negativeButton2 = (mask & 32) != 0 ? false : negativeButton;
        // Unlike the bits above, bit 64 does not pick a default over an argument but is the value
        // itself; a mask of 63 gives isCancelable false.
        boolean isCancelable = (mask & 64) != 0;
        this.title = title2;
        this.description = description2;
        this.positiveButtonText = positiveButtonText2;
        this.negativeButtonText = negativeButtonText2;
        this.positiveButton = positiveButton2;
        this.negativeButton = negativeButton2;
        this.isCancelable = isCancelable;
    }



    @Override
    public final String toString() {
        return "DialogSettings(title=" + this.title + ", description=" + this.description + ", positiveButtonText=" + this.positiveButtonText + ", negativeButtonText=" + this.negativeButtonText + ", positiveButton=" + this.positiveButton + ", negativeButton=" + this.negativeButton + ", isCancelable=" + this.isCancelable + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogSettings)) {
            return false;
        }
        DialogSettings dialogSettings = (DialogSettings) other;
        // Intrinsics.areEqual is null-safe, so two null titles count as equal.
        if (!Intrinsics.areEqual(this.title, dialogSettings.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, dialogSettings.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButtonText, dialogSettings.positiveButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeButtonText, dialogSettings.negativeButtonText)) {
            return false;
        }
        if (this.positiveButton != dialogSettings.positiveButton) {
            return false;
        }
        if (this.negativeButton != dialogSettings.negativeButton) {
            return false;
        }
        return this.isCancelable == dialogSettings.isCancelable;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the running total multiplied by 31; null strings add 0 and
        // booleans add 1 or 0. For example, with every string null and all three flags false the
        // result is 0.
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.positiveButtonText == null ? 0 : this.positiveButtonText.hashCode())) * 31;
        result = (result + (this.negativeButtonText == null ? 0 : this.negativeButtonText.hashCode())) * 31;
        result = (result + (this.positiveButton ? 1 : 0)) * 31;
        result = (result + (this.negativeButton ? 1 : 0)) * 31;
        return result + (this.isCancelable ? 1 : 0);
    }
}
