/*
 * Parses a JSON response body into a list of authorized domain strings; parse delegates to
 * parseAuthorizedDomains and returns the same instance.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.reflect.ErrorFactory;

public final class AuthorizedDomainsParser implements ParsableResponse {

    public List<String> authorizedDomains;

    public final AuthorizedDomainsParser parseAuthorizedDomains(String json) throws ResponseParseException {
        try {
            JSONObject object = new JSONObject(json);
            // The list is replaced only after the JSON parses, so a missing or null
            // "authorizedDomains" array gives an empty list, while malformed JSON leaves the
            // previous list in place.
            this.authorizedDomains = new ArrayList<>();
            JSONArray domains = object.optJSONArray("authorizedDomains");
            if (domains != null) {
                for (int i = 0; i < domains.length(); i++) {
                    this.authorizedDomains.add(domains.getString(i));
                }
            }
            return this;
        } catch (JSONException e) {
            // JSON errors, including a non-string array element, are wrapped into a
            // ResponseParseException.
            throw ErrorFactory.parseError(e, "id", json);
        }
    }

    @Override
    public final ParsableResponse parse(String json) throws ResponseParseException {
        parseAuthorizedDomains(json);
        return this;
    }
}
