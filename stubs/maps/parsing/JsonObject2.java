package parsing;

import remap.Real;

/** Name map: org.json.JSONObject (getString(name, fallback) is optString). */
@Real("org.json.JSONObject")
public class JsonObject2 extends org.json.JSONObject {
    public JsonObject2(String json) throws org.json.JSONException { throw null; }

    @Real("optString") public String getString(String name, String fallback) { throw null; }
}
