/*
 * Reads a JSON string and keeps the normalized sessionInfo from its phoneResponseInfo object,
 * returning the parser itself so callers can read the field.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.reflect.ErrorFactory;
import app.text.StringHelper;

public final class PhoneResponseParser implements JsonParser {

   public String sessionInfo;


   @Override
   public final JsonParser parse(String data) throws ResponseParseException {
      try {
         JSONObject info = (new JSONObject(data)).optJSONObject("phoneResponseInfo");
         // Without that object, sessionInfo keeps its earlier value.
         if(info != null) {
            this.sessionInfo = StringHelper.normalize(info.optString("sessionInfo"));
         }
         return this;
      } catch (JSONException | NullPointerException e) {
         // Malformed JSON goes to ErrorFactory.create together with the raw input to build the
         // thrown error.
         throw ErrorFactory.create(e, "ce", data);
      }
   }
}
