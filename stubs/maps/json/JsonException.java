package json;

import remap.Real;

/** Name map: org.json.JSONException. */
@Real("org.json.JSONException")
public class JsonException extends org.json.JSONException {
    @Real("<init>") public JsonException(String message) { super(message); }
}
