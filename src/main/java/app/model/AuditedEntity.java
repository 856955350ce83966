/*
 * Base class that gives each subclass a validity window (validFrom, validTo) and audit stamps
 * (createdAt/createdBy, updatedAt/updatedBy), along with the Jackson rules for writing them. The
 * constructor fills all four dates with the current time and the date setters refuse null, so
 * these dates are never null on an instance. The two author strings start null and, because of
 * NON_NULL, are left out of JSON until they are set. The RefName constants repeat the serialized
 * property names so other code can use them as keys.
 */
package app.model;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({
        "validFrom",
        "validTo",
        "createdAt",
        "createdBy",
        "updatedAt",
        "updatedBy",
})
public abstract class AuditedEntity {
    // Each value matches a property name in the JsonPropertyOrder list above, so keep them in step
    // if a property is renamed.
    public static final String createdAtRefName = "createdAt";
    public static final String updatedAtRefName = "updatedAt";
    public static final String createdByRefName = "createdBy";
    public static final String updatedByRefName = "updatedBy";
    public static final String validFromRefName = "validFrom";
    public static final String validToRefName = "validTo";
    // Has no members; it exists only as a static instance.
    public static final Companion Companion = new Companion(null);

    private Date validFrom;
    private Date validTo;
    private Date createdAt;
    private Date updatedAt;
    // Unlike the dates, these have no initial value, and their setters accept null.
    private String createdBy;
    private String updatedBy;

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final Date getValidFrom() {
        return this.validFrom;
    }

    public final Date getValidTo() {
        return this.validTo;
    }

    // This null check, which the other date setters repeat, throws before the assignment, so a
    // failed call leaves the old value in place.
    public final void setCreatedAt(Date createdAt) {
        Intrinsics.checkNotNullParameter(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setUpdatedAt(Date updatedAt) {
        Intrinsics.checkNotNullParameter(updatedAt, "<set-?>");
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final void setValidFrom(Date validFrom) {
        Intrinsics.checkNotNullParameter(validFrom, "<set-?>");
        this.validFrom = validFrom;
    }

    public final void setValidTo(Date validTo) {
        Intrinsics.checkNotNullParameter(validTo, "<set-?>");
        this.validTo = validTo;
    }

    // Each date reads the clock separately, so the four values can differ by a few milliseconds.
    // validTo starts equal to or just after validFrom, which gives an empty window until a caller
    // sets it.
    public AuditedEntity() {
        Date validFrom = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(validFrom, "getInstance().time");
        this.validFrom = validFrom;
        Date validTo = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(validTo, "getInstance().time");
        this.validTo = validTo;
        Date createdAt = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(createdAt, "getInstance().time");
        this.createdAt = createdAt;
        Date updatedAt = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(updatedAt, "getInstance().time");
        this.updatedAt = updatedAt;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
