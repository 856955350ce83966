/*
 * Describes one entry of a tabbed menu: an id, the fragment it shows, normal and selected icons,
 * two optional titles and a mutable selected flag. equals, hashCode and toString cover every
 * field, selected included, so toggling selection changes both equality and hash.
 */
package adapters;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class MenuItem {
    public final Fragment fragment;
    public final String fragmentTitle;
    public final int iconNormal;
    public final int iconSelected;
    public final int itemId;
    public final String menuTitle;
    /**
     * Mutable after construction and counted in equals and hashCode, so an item used as a hash key
     * gets a new hash whenever this flips.
     */
    public boolean selected;

    /**
     * Bits 16 and 32 of mask leave the menu title and the fragment title unset.
     */
    public MenuItem(int itemId, Fragment fragment, int iconNormal, int iconSelected, String menuTitle, String fragmentTitle, int mask) {
        // Example: mask 48 sets both bits, so menuTitle and fragmentTitle are both null whatever
        // was passed; mask 0 keeps both arguments.
        String title = (mask & 16) != 0 ? null : menuTitle;
        String fragTitle = (mask & 32) != 0 ? null : fragmentTitle;
        this.itemId = itemId;
        this.fragment = fragment;
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        this.menuTitle = title;
        this.fragmentTitle = fragTitle;
        this.selected = false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("MenuItem(id=").append(this.itemId).append(", fragment=").append(this.fragment).append(", iconNormal=").append(this.iconNormal).append(", iconSelected=").append(this.iconSelected).append(", menuTitle=").append(this.menuTitle).append(", fragmentTitle=").append(this.fragmentTitle).append(", isSelected=").append(this.selected).append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Calls fragment.hashCode() directly, so hashCode needs a non-null fragment, while equals
        // compares it with Objects.equals; null titles hash as 0.
        int hashCode = (((((this.itemId * 31) + this.fragment.hashCode()) * 31) + this.iconNormal) * 31 + this.iconSelected) * 31;
        String title = this.menuTitle;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        title = this.fragmentTitle;
        return ((hashCode2 + (title == null ? 0 : title.hashCode())) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof MenuItem)) {
            return false;
        }
        MenuItem menuItem = (MenuItem) other;
        if (this.itemId != menuItem.itemId) {
            return false;
        }
        if (!Objects.equals(this.fragment, menuItem.fragment)) {
            return false;
        }
        if (this.iconNormal != menuItem.iconNormal) {
            return false;
        }
        if (this.iconSelected != menuItem.iconSelected) {
            return false;
        }
        if (!Objects.equals(this.menuTitle, menuItem.menuTitle)) {
            return false;
        }
        if (!Objects.equals(this.fragmentTitle, menuItem.fragmentTitle)) {
            return false;
        }
        return this.selected == menuItem.selected;
    }
}
