/*
 * Rebuilds a PairedValueParcel from a parcel written as tagged fields: it reads fields until the
 * header's end position, keeps a StoredValue and a label, and skips the others.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.StoredValue;
import app.parcel.ParcelReader;

public final class PairedValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        StoredValue value = null;
        String label = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits pick the field, while the whole int goes on to the reader.
            switch (65535 & readInt) {
                case 1:
                    value = ParcelReader.readParcelable(parcel, readInt, StoredValue.CREATOR);
                    break;
                case 2:
                    label = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // A field that never appeared stays null in the result.
        return new PairedValueParcel(value, label);
    }

    @Override
    public final Object[] newArray(int i) {
        // An array of i nulls, for Parcelable's array reads.
        return new PairedValueParcel[i];
    }
}
