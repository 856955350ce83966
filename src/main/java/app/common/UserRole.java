/*
 * Defines the single role, admin, with its lowercase string value.
 */
package app.common;

public enum UserRole {
    ADMIN("admin");

    private final String type;

    UserRole(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
