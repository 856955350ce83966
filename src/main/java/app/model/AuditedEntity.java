package app.model;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for stored records with a validity window and creation and update stamps. The six RefName
 * constants repeat the field names as plain strings, so renaming a field leaves its constant
 * pointing at the old name.
 */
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
    public static final String createdAtRefName = "createdAt";
    public static final String updatedAtRefName = "updatedAt";
    public static final String createdByRefName = "createdBy";
    public static final String updatedByRefName = "updatedBy";
    public static final String validFromRefName = "validFrom";
    public static final String validToRefName = "validTo";
    public static final Companion Companion = new Companion(null);

    private Date validFrom;
    private Date validTo;
    private Date createdAt;
    private Date updatedAt;
    // createdBy and updatedBy get no value in the constructor and their setters have no null
    // check, so both can be null. The four Date fields are always set in the constructor.
    private String createdBy;
    private String updatedBy;

    public final java.util.Date getCreatedAt() {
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

    public final java.util.Date getValidFrom() {
        return this.validFrom;
    }

    public final java.util.Date getValidTo() {
        return this.validTo;
    }

    public final void setCreatedAt(java.util.Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.createdAt = date;
    }

    public final void setCreatedBy(String str) {
        this.createdBy = str;
    }

    public final void setUpdatedAt(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.updatedAt = date;
    }

    public final void setUpdatedBy(String str) {
        this.updatedBy = str;
    }

    public final void setValidFrom(java.util.Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.validFrom = date;
    }

    public final void setValidTo(java.util.Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.validTo = date;
    }

    public AuditedEntity() {
        // Each field reads the clock on its own, so the four timestamps can differ by a few
        // milliseconds. validTo is the creation time too, so a new entity's validity window is
        // empty until setValidTo moves it later.
        java.util.Date time = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        this.validFrom = time;
        java.util.Date time2 = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time2, "getInstance().time");
        this.validTo = time2;
        java.util.Date time3 = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time3, "getInstance().time");
        this.createdAt = time3;
        java.util.Date time4 = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time4, "getInstance().time");
        this.updatedAt = time4;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
