/*
 * Abstract contract of a field-numbered parcel. Writing means calling setOutputField with a field
 * number before each value and closeField after the last one. Reading means calling readField with
 * a number, which reports whether that field is present and positions the typed reads on it. The
 * three caches come in through the constructor, so one set of maps can back several instances.
 */
package parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a versioned parcel: the field framing and the typed reads and writes that a concrete
 * parcel provides, with the reflection caches that sub-parcels share.
 */
public abstract class ParcelSerializer {
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> classCache;

    public ParcelSerializer(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract ParcelSerializer createSubParcel();

    public abstract void closeField();

    /**
     * The ParcelReaderWriter test finds field 2 after field 1 and gets false for field 3, which
     * was never written.
     */
    public abstract boolean readField(int number);

    public abstract void setOutputField(int key);

    public abstract int readInt();

    public abstract String readString();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract void writeInt(int value);

    public abstract void writeString(String value);

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] value);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeParcelable(Parcelable value);
}
