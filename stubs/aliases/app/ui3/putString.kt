package app.ui3

/**
 * Forwarder for a made-up member name of app.json.JsonObject2 (a typealias of org.json.JSONObject) that kotlinc cannot map (README "Name maps"): put(name, value) of a string (SendRedPacketAction's message).
 */
fun org.json.JSONObject.putString(name: String, value: String): org.json.JSONObject = put(name, value)
