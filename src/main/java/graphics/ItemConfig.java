/*
 * Mutable holder of one item's settings, filled either by the full constructor or by assign on an
 * empty instance. hashCode mixes only key, label, weight, mode, size, offsetX and color, so
 * offsetY, flags, alpha and enabled do not affect it.
 */
package graphics;

import enums.EnumOrdinals;

/**
 * Holds the settings of one item.
 */
public final class ItemConfig {
    public String key;

    public String label;

    public float weight;

    public int mode;

    public int size;

    public float offsetX;

    public float offsetY;

    public int color;

    public int flags;

    public float alpha;

    public boolean enabled;

    @Override
    public final int hashCode() {
        // key and label must be non-null before hashCode is called; the empty constructor leaves
        // them null.
        int hash = key.hashCode() * 31;
        // The float weight is added after the multiply and the sum cast back to int, truncating
        // any fraction.
        hash = (int) ((hash + label.hashCode()) * 31 + weight) * 31;
        hash = (EnumOrdinals.ordinal(mode) + hash) * 31 + size;
        // floatToRawIntBits returns an int, so the long holds it sign-extended and the shift by 32
        // yields only its sign fill.
        long bits = Float.floatToRawIntBits(offsetX);
        return (hash * 31 + (int) (bits ^ bits >>> 32)) * 31 + color;
    }

    /**
     * Constructs a new item config object with the provided parameters
     */
    public ItemConfig(String key, String label, float weight, int mode, int size, float offsetX, float offsetY, int color, int flags, float alpha, boolean enabled) {
        assign(key, label, weight, mode, size, offsetX, offsetY, color, flags, alpha, enabled);
    }

    /**
     * Constructs a new config object. No assignment is performed
     */
    public ItemConfig() {}

    /**
     * Sets every field at once.
     */
    public final void assign( String key, String label, float weight, int mode, int size, float offsetX, float offsetY, int color, int flags, float alpha, boolean enabled ) {
        this.key    =   key;
        this.label  =   label;
        this.mode   =   mode;
        this.size   =   size;
        this.weight =   weight;
        this.offsetX=   offsetX;
        this.offsetY=   offsetY;
        this.color  =   color;
        this.flags  =   flags;
        this.alpha  =   alpha;
        this.enabled=   enabled;
    }
}
