package json;

import java.util.Iterator;
import remap.Real;

/** Name map: org.json.JSONObject (putInt takes the value first in the files, so it is not mapped). */
@Real("org.json.JSONObject")
public class JsonObject2 extends org.json.JSONObject {
    @Real("<init>") public JsonObject2() { }
    @Real("put") public JsonObject2 putString(String name, Object value) { throw null; }
    @Real("put") public JsonObject2 putLong(String name, long value) { throw null; }
    @Real("keys") public Iterator keys() { throw null; }
}
