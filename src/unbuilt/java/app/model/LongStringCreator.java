/*
 * Rebuilds a LongStringRecord from a parcel. It reads a sized header, then reads tagged field
 * records until the recorded end. Ids 2, 3 and 5 hold strings, ids 4 and 6 hold Long objects, and
 * any field not present stays null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class LongStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String secondText = null;
        String firstText = null;
        Long secondLong = null;
        String thirdText = null;
        Long firstLong = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of each field header select the field, but the full header is
            // still passed to each reader call. Unknown ids are skipped, not rejected, so extra
            // fields do not stop the rest from being read.
            switch (65535 & readInt) {
                case 2:
                    firstText = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    secondText = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    firstLong = ParcelReader.readLongObject(parcel, readInt);
                    break;
                case 5:
                    thirdText = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    secondLong = ParcelReader.readLongObject(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LongStringRecord(firstText, secondText, firstLong, thirdText, secondLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LongStringRecord[i];
    }
}
