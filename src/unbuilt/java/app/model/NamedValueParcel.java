/*
 * Parcelable pair of a name and a payload. Both are written as one sized block, with a header
 * opened before the fields and completed after them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class NamedValueParcel extends ParcelableBase {
    public static final Parcelable.Creator<NamedValueParcel> CREATOR = new NamedValueCreator();
    
    public final String name;
    public final ValuePayload payload;
    
    public NamedValueParcel(String name, ValuePayload payload) {
        this.name = name;
        this.payload = payload;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        // The name goes under field id 1; the payload goes under id 2, together with the caller's
        // flags.
        ParcelWriter.writeString(dest, 1, this.name, false);
        ParcelWriter.writeParcelable(dest, 2, this.payload, flags, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
