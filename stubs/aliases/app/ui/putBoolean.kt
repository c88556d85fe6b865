package app.ui

/**
 * Forwarder for a made-up member name of app.json.JsonObject2 (a typealias of org.json.JSONObject) that kotlinc cannot map (README "Name maps"): put(name, value) of a boolean (app.ui.MiniappHost's bridge script).
 */
fun org.json.JSONObject.putBoolean(name: String, value: Boolean): org.json.JSONObject = put(name, value)
