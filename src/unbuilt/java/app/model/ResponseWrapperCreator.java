/*
 * Rebuilds a ResponseWrapper from a Parcel: reads the header that gives the end offset, walks each
 * field up to it, keeps field 2 as the payload and skips the rest.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResponseWrapperCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      ParcelablePayload payload = null;

      // If field 2 never appears the wrapper gets a null payload; if it appears more than once,
      // the last one read wins.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // field id 2 carries the payload, every other field is skipped
         if((65535 & header) != 2) {
            ParcelReader.skipField(parcel, header);
         } else {
            payload = ParcelReader.readParcelable(parcel, header, ParcelablePayload.CREATOR);
         }
      }

      ParcelReader.finishHeader(parcel, end);
      return new ResponseWrapper(payload);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResponseWrapper[size];
   }
}
