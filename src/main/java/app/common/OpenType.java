/*
 * Lists the two open actions; each holds a string equal to its constant name.
 */
package app.common;

public enum OpenType {
    OPEN_CAMPAIGN("OPEN_CAMPAIGN"),
    OPEN_WINNERS("OPEN_WINNERS");

    private final String type;

    OpenType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
