package H6;

import remap.Real;

/**
 * Name map: org.json.JSONObject (a copy of it that R8 renamed; t and v have their arguments
 * swapped; R8 dropped the throws clauses, so x and v, which Java files call unguarded, declare none).
 */
@Real("org.json.JSONObject")
public class c_2 extends org.json.JSONObject {
    public c_2() { throw null; }

    public c_2(String json) throws org.json.JSONException { throw null; }

    @Real("getBoolean") public boolean b(String name) throws org.json.JSONException { throw null; }

    @Real("getInt") public int d(String name) throws org.json.JSONException { throw null; }

    @Real("isNull") public boolean i(String name) { throw null; }

    @Real("optJSONObject") public c_2 q(String name) { throw null; }

    @Real("optString") public String r(String name) { throw null; }

    @Real("optString") public String s(String name, String fallback) { throw null; }

    @Real("put") public c_2 u(String name, boolean value) throws org.json.JSONException { throw null; }

    @Real("put") public c_2 x(String name, Object value) { throw null; }

    @Real(value = "put", desc = "(Ljava/lang/String;D)Lorg/json/JSONObject;", args = "1,0")
    public c_2 t(double value, String name) throws org.json.JSONException { throw null; }

    @Real(value = "put", desc = "(Ljava/lang/String;I)Lorg/json/JSONObject;", args = "1,0")
    public c_2 v(int value, String name) { throw null; }

    @Real(value = "put", desc = "(Ljava/lang/String;I)Lorg/json/JSONObject;", args = "1,0")
    public c_2 putNumber(int value, String name) throws org.json.JSONException { throw null; }

    // CallSignalHandler's names (as JsonPayload)
    @Real("put") public c_2 putString(String name, Object value) { throw null; }

    @Real(value = "put", desc = "(Ljava/lang/String;I)Lorg/json/JSONObject;", args = "1,0")
    public c_2 putInt(int value, String name) { throw null; }
    // MessageBubble's transfer card (the amount, 0.0 when absent)
    @Real(value = "optDouble", desc = "(Ljava/lang/String;D)D", args = "1,0")
    public double m(double fallback, String name) { throw null; }
}
