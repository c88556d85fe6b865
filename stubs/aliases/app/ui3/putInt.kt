package app.ui3

/**
 * Forwarder for a made-up member name of app.json.JsonObject2 (a typealias of org.json.JSONObject) that kotlinc cannot map (README "Name maps"): put(name, value) with the value first (SendRedPacketAction's message).
 */
fun org.json.JSONObject.putInt(value: Int, name: String): org.json.JSONObject = put(name, value)
