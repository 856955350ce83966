/*
 * Reads and writes keyed fields in an Android Parcel, where each field starts with a header that
 * holds its total byte size and its key. setOutputField opens a field and first back-fills the
 * size of the field before it; closeField fills in the size of the last one. readField walks these
 * headers within the dataStart to dataEnd range to find a key.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelReaderWriter extends ParcelSerializer {
    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps each field key to the parcel offset of its size slot, so closeField can go back and
     * fill that slot in.
     */
    public final SparseIntArray sparseOffsets = new SparseIntArray();
    public int markPosition = -1;
    public int lastKey = -1;
    /**
     * Offset of the next field header to read; it moves forward by the size of each field that is
     * skipped.
     */
    public int currentPosition;
    public final int dataEnd;
    public final int dataStart;

    @Override
    public ParcelSerializer createSubParcel() {
        // A nested reader-writer starts at the current data position. It ends where the last field
        // read ends, or at the outer end if no field has been read yet.
        return new ParcelReaderWriter(parcel, parcel.dataPosition(), currentPosition == dataStart ? dataEnd : currentPosition, new StringBuilder().append(prefix).append("  ").toString(), readCache, writeCache, classCache);
    }

    public ParcelReaderWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelReaderWriter(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            ArrayMap<String, Method> readerStorage,
            ArrayMap<String, Method> writerStorage,
            ArrayMap<String, Class> handlers) {

        super(readerStorage, writerStorage, handlers);
        this.parcel = parcel;
        dataStart = start;
        dataEnd = end;
        currentPosition = start;
        this.prefix = prefix;
    }

    // Writes the size of the field that is currently open into its header
    @Override
    public void closeField() {
        if (markPosition >= 0) {
            int offset = sparseOffsets.get(markPosition);
            int position = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // The size includes the header. A field opened at offset 100 whose data ends at 124
            // stores 24, so its start plus its size points to the next header.
            parcel.writeInt(position - offset);
            parcel.setDataPosition(position);
        }
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        //noinspection ConstantConditions
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Skips forward through the field headers until the field with the given key is found
    @Override
    public boolean readField(int number) {
        int key;
        while (currentPosition < dataEnd && ((key = lastKey) != number)) {
            // Keys are compared as decimal strings. When looking for key 2, a header key of 10
            // lets the scan continue, but a header key of 3 ends it with false.
            if ((String.valueOf(key)).compareTo(String.valueOf(number)) > 0) {
                return false;
            }
            parcel.setDataPosition(currentPosition);
            int size = parcel.readInt();
            lastKey = parcel.readInt();
            currentPosition += size;
        }
        // When the key is found, the parcel is left just after that field's header, ready for the
        // reads of its value.
        return lastKey == number;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelReaderWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void setOutputField(int key) {
        closeField();

        markPosition = key;
        sparseOffsets.put(key, parcel.dataPosition());
        // A zero is written as a placeholder for the size, which closeField fills in later, and
        // the key follows it.
        writeInt(0);
        writeInt(key);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] value) {
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        }
        else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }
}
