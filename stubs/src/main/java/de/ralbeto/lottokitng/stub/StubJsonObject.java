// Stand-in for the native LottoKit library: the JSON object behind JsonObject.parse and the
// JsonConverter's results, held in an org.json object instead of native memory.
package de.ralbeto.lottokitng.stub;

import org.json.JSONException;
import org.json.JSONObject;

import de.ralbeto.lottokitng.generated.JsonArray;
import de.ralbeto.lottokitng.generated.JsonObject;

final class StubJsonObject extends JsonObject {
    final JSONObject json;

    StubJsonObject(JSONObject json) {
        this.json = json;
    }

    @Override
    public String dump() {
        return json.toString();
    }

    @Override
    public boolean hasKey(String key) {
        return json.has(key);
    }

    @Override
    public boolean hasNonNullKey(String key) {
        return json.has(key) && !json.isNull(key);
    }

    @Override
    public boolean isNull(String key) throws Exception {
        if (!json.has(key)) throw new JSONException("No value for " + key);
        return json.isNull(key);
    }

    @Override
    public void setNull(String key) {
        put(key, JSONObject.NULL);
    }

    @Override
    public JsonObject getObject(String key) throws Exception {
        return new StubJsonObject(json.getJSONObject(key));
    }

    @Override
    public void setObject(String key, JsonObject object) {
        put(key, ((StubJsonObject) object).json);
    }

    /** The app reads and writes no arrays through JsonObject; the stand-in has no JsonArray. */
    @Override
    public JsonArray getArray(String key) {
        throw new UnsupportedOperationException("JsonArray is not part of the stand-in");
    }

    @Override
    public void setArray(String key, JsonArray array) {
        throw new UnsupportedOperationException("JsonArray is not part of the stand-in");
    }

    @Override
    public String getString(String key) throws Exception {
        return json.getString(key);
    }

    @Override
    public void setString(String key, String value) {
        put(key, value);
    }

    @Override
    public boolean getBool(String key) throws Exception {
        return json.getBoolean(key);
    }

    @Override
    public void setBool(String key, boolean value) {
        put(key, value);
    }

    @Override
    public int getInt(String key) throws Exception {
        return json.getInt(key);
    }

    @Override
    public void setInt(String key, int value) {
        put(key, value);
    }

    @Override
    public long getLong(String key) throws Exception {
        return json.getLong(key);
    }

    @Override
    public void setLong(String key, long value) {
        put(key, value);
    }

    @Override
    public double getDouble(String key) throws Exception {
        return json.getDouble(key);
    }

    @Override
    public void setDouble(String key, double value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Only a non-finite double is refused.
            throw new IllegalArgumentException(e);
        }
    }
}
