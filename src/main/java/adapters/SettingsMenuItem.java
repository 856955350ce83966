/*
 * Describes one row of a settings menu: a string id, a type code, title, icon, optional
 * description, background color and a mutable selected flag. The constructor fills masked-off
 * arguments with defaults; equals, hashCode and toString then cover every field, selected
 * included.
 */
package adapters;

import java.util.Objects;

public final class SettingsMenuItem {
    public final String itemId;
    public final int menuType;
    public final String menuTitle;
    public final int iconNormal;
    public final String menuDescription;
    /**
     * Mutable and counted in equals and hashCode, so flipping it changes the item's hash.
     */
    public boolean selected;
    public final int backgroundColor;

    /**
     * Bits 2, 4, 8 and 64 of mask replace the menu type, title, icon and
     * background color with their defaults. The description is empty when
     * bit 16 is set and null otherwise.
     */
    public SettingsMenuItem(String itemId, int menuType, String menuTitle, int iconNormal, int backgroundColor, int mask) {
        // Example: mask 6 sets bits 2 and 4, giving menuType 3 and an empty title while the icon
        // and color keep their arguments.
        if ((mask & 2) != 0) {
            menuType = 3;
        }
        String menuDescription = "";
        if ((mask & 4) != 0) {
            menuTitle = "";
        }
        if ((mask & 8) != 0) {
            iconNormal = -1;
        }
        // Note the inverted test: unlike the other bits, it is a clear bit 16 that changes this
        // value.
        if ((mask & 16) == 0) {
            menuDescription = null;
        }
        // Example: mask 64 gives backgroundColor -1; with mask 0 the passed color is kept.
        int color = (mask & 64) != 0 ? -1 : backgroundColor;
        this.itemId = itemId;
        this.menuType = menuType;
        this.menuTitle = menuTitle;
        this.iconNormal = iconNormal;
        this.menuDescription = menuDescription;
        this.selected = false;
        this.backgroundColor = color;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("SettingsMenuItem(id=").append(this.itemId).append(", menuType=").append(this.menuType).append(", menuTitle=").append(this.menuTitle).append(", iconNormal=").append(this.iconNormal).append(", menuDescription=").append(this.menuDescription).append(", isSelected=").append(this.selected).append(", backgroundImageColor=").append(this.backgroundColor).append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences itemId and menuTitle, so both must be non-null. The description
        // is null unless mask bit 16 was set, and hashes as 0 then.
        int hashCode = ((((this.itemId.hashCode() * 31) + this.menuType) * 31) + this.menuTitle.hashCode()) * 31;
        int hashCode2 = this.iconNormal;
        hashCode2 = (((hashCode + hashCode2) * 31) + Objects.hashCode(this.menuDescription)) * 31;
        // Two items equal except that only one is selected differ in hash by exactly 31, since the
        // selected bit is multiplied by 31 once before backgroundColor is added.
        int selected = this.selected ? 1 : 0;
        return ((hashCode2 + selected) * 31) + this.backgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsMenuItem)) {
            return false;
        }
        SettingsMenuItem settingsMenuItem = (SettingsMenuItem) other;
        // Objects.equals is used for itemId and menuTitle here, so equals tolerates nulls that
        // hashCode would not.
        if (!Objects.equals(this.itemId, settingsMenuItem.itemId)) {
            return false;
        }
        if (this.menuType != settingsMenuItem.menuType) {
            return false;
        }
        if (!Objects.equals(this.menuTitle, settingsMenuItem.menuTitle)) {
            return false;
        }
        if (this.iconNormal != settingsMenuItem.iconNormal) {
            return false;
        }
        if (!Objects.equals(this.menuDescription, settingsMenuItem.menuDescription)) {
            return false;
        }
        if (this.selected != settingsMenuItem.selected) {
            return false;
        }
        return this.backgroundColor == settingsMenuItem.backgroundColor;
    }
}
