/*
 * City record with a name and an in-memory uuid. Jackson writes only name and omits nulls, and
 * nameRefName and nodeName give its string keys.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder("name")
public final class City {

    public static final String nameRefName = "name";
    public static final String nodeName = "cities";
    public static final Companion Companion = new Companion(null);

    /**
     * Excluded from JSON, so after reading it must be filled by setUuid or by the two-argument
     * constructor.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private String uuid;
    private String name;

    public final String getName() {
        return this.name;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setUuid(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }

    /**
     * Both fields start empty, so the getters never return null.
     */
    public City() {
        this.uuid = "";
        this.name = "";
    }

    /**
     * The id parameter is stored in uuid, and both arguments must be non-null.
     */
    public City(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.uuid = id;
        this.name = name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
