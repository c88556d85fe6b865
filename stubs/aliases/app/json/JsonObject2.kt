package app.json

typealias JsonObject2 = org.json.JSONObject
