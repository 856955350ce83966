package za;

import android.os.Parcel;
import android.os.Parcelable;

/** A request that a Play services client sends to its service. */
public final class t_2 implements Parcelable {
    public final int a;

    public t_2(int value) {
        this.a = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
    }
}
