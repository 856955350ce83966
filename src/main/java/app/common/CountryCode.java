package app.common;

import java.util.Locale;

/**
 * Constant names differ from the stored codes, so compare and send getCountry(), not name().
 */
public enum CountryCode {
    KS("XK"),
    BH("BA");

    private final String country;

    CountryCode(String country) {
        this.country = country;
    }

    public final String getCountry() {
        return country;
    }

    /** The region the app runs in, from the device's country: KS in XK, BH anywhere else. */
    public static CountryCode current() {
        return KS.country.equals(Locale.getDefault().getCountry()) ? KS : BH;
    }
}
