package app.ui

/**
 * Forwarder for a made-up member name of app.json.JsonObject2 (a typealias of org.json.JSONObject) that kotlinc cannot map (README "Name maps"): put(name, value) with the value first (app.ui.MiniappHost's bridge script).
 */
fun org.json.JSONObject.putNumber(value: Int, name: String): org.json.JSONObject = put(name, value)
