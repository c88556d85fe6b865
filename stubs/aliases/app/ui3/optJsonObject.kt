package app.ui3

/**
 * Forwarder for a made-up member name of app.json.JsonObject2 (a typealias of org.json.JSONObject) that kotlinc cannot map (README "Name maps"): optJSONObject(name) (JsBridge's message params).
 */
fun org.json.JSONObject.optJsonObject(name: String): org.json.JSONObject? = optJSONObject(name)
