package mb;

import android.os.Parcel;
import android.os.Parcelable;

/** Play services' parcel helper, as far as the code calls it. */
public final class c_2 {
    private c_2() {}

    /** Writes a typed parcelable: 0 for null, else 1 and its fields. */
    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
