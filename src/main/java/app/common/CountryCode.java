package app.common;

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
}
