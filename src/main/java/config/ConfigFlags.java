/*
 * One shared instance whose get always returns the same Flags.LONG_FLAG.
 */
package config;

import flags.Flag;
import flags.Flags;

/** Gives the long setting that value suppliers read. */
public final class ConfigFlags {
    public static final ConfigFlags INSTANCE = new ConfigFlags();

    public Flag<Long> get() {
        return Flags.LONG_FLAG;
    }
}
