package app.ui3

/**
 * Forwarder for a made-up member name of app.json.JsonObject2 (a typealias of org.json.JSONObject) that kotlinc cannot map (README "Name maps"): put(name, value) of a boolean (JsBridge's results).
 */
fun org.json.JSONObject.putBoolean(name: String, value: Boolean): org.json.JSONObject = put(name, value)
