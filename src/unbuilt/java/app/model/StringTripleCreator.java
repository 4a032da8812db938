/*
 * Rebuilds a StringTriple from a parcel. It reads a sized header, then tagged fields until the
 * recorded end; ids 1, 2 and 3 fill the three strings in order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class StringTripleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header pick the field. Other ids are skipped, and any field
            // not present stays null.
            switch (65535 & readInt) {
                case 1:
                    first = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    third = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringTriple(first, second, third);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringTriple[i];
    }
}
