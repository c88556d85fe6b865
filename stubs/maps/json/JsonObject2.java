package json;

import java.util.Iterator;
import remap.Real;

/** Name map: org.json.JSONObject (the files' putInt takes the value first). */
@Real("org.json.JSONObject")
public class JsonObject2 extends org.json.JSONObject {
    @Real("<init>") public JsonObject2() { }
    /**
     * These puts and keys throw instead of storing or listing.
     */
    @Real("put") public JsonObject2 putString(String name, Object value) { throw null; }
    @Real("put") public JsonObject2 putLong(String name, long value) { throw null; }
    @Real(value = "put", args = "1,0", desc = "(Ljava/lang/String;I)Lorg/json/JSONObject;")
    public JsonObject2 putInt(int value, String name) { throw null; }
    @Real("keys") public Iterator keys() { throw null; }
}
