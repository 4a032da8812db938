/*
 * Holds an ID token, a refresh token, an expiry value and a new-user flag. These are filled from a
 * JSON body by parse or set through the constructor, and the CREATOR builds instances from a
 * parcel. writeToParcel writes the same four fields as numbered entries inside one framed object.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.reflect.ErrorFactory;
import k5.StringHelper;
import f5.AbstractParcelable;
import f5.ParcelWriter;

public final class IdTokenResponse extends AbstractParcelable implements ParsableResponse {
    public static final Parcelable.Creator<IdTokenResponse> CREATOR = new IdTokenResponseCreator();
    public static final String TAG = IdTokenResponse.class.getSimpleName();

    public String idToken;
    public String refreshToken;
    public long expiresIn;
    public boolean isNewUser;

    @Override
    public final ParsableResponse parse(String json) throws ResponseParseException {
        try {
            JSONObject object = new JSONObject(json);
            // optString with a null fallback keeps a missing key as null rather than an empty
            // string before normalize runs.
            this.idToken = StringHelper.normalize(object.optString("idToken", null));
            this.refreshToken = StringHelper.normalize(object.optString("refreshToken", null));
            // Missing keys default to 0 and false; org.json coerces numeric strings, so
            // "expiresIn":"3600" yields 3600.
            this.expiresIn = object.optLong("expiresIn", 0L);
            this.isNewUser = object.optBoolean("isNewUser", false);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ErrorFactory.parseError(e, TAG, json);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position must be passed to finishObject so the object's total length
        // can be filled in once all fields are written.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.idToken, false);
        ParcelWriter.writeString(parcel, 3, this.refreshToken, false);
        long expires = this.expiresIn;
        // Each raw primitive is preceded by a header carrying its field id and byte size: 8 for
        // the long, 4 for the int that holds the boolean as 1 or 0.
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(expires);
        boolean newUser = this.isNewUser;
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(newUser ? 1 : 0);
        ParcelWriter.finishObject(parcel, header);
    }

    public IdTokenResponse(String idToken, String refreshToken, long expiresIn, boolean isNewUser) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.isNewUser = isNewUser;
    }

    public IdTokenResponse() {
    }
}
