/*
 * Parcelable pair of a stored value and a label. Both are written into one sized block, opened
 * before the two fields and closed after them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.StoredValue;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class PairedValueParcel extends ParcelableBase {
    public static final Parcelable.Creator<PairedValueParcel> CREATOR = new PairedValueParcelCreator();
    
    public final StoredValue value;
    public final String label;
    
    public PairedValueParcel(StoredValue value, String label) {
        this.value = value;
        this.label = label;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        // Unlike NamedValueParcel, the parcelable goes under id 1 and the string under id 2.
        ParcelWriter.writeParcelable(dest, 1, this.value, flags, false);
        ParcelWriter.writeString(dest, 2, this.label, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
