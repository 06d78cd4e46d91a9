// Stand-in for the native LottoKit library: Robolectric shadow giving JsonObject's native parse
// a Java body.
package de.ralbeto.lottokitng.stub;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.ralbeto.lottokitng.generated.JsonObject;

@Implements(JsonObject.class)
public class ShadowJsonObject {

    /** Throws JSONException for text that is not a JSON object. */
    @Implementation
    public static JsonObject parse(String str) throws Exception {
        return new StubJsonObject(new JSONObject(str));
    }
}
