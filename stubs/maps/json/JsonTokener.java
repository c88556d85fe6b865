package json;

import remap.Real;

/** Name map: org.json.JSONTokener. */
@Real("org.json.JSONTokener")
public class JsonTokener extends org.json.JSONTokener {
    @Real("<init>") public JsonTokener(String text) { super(text); }
}
