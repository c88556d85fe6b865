package com.belleno.app.util

/** Made-up name of org.json.JSONObject (CodeLoginTask reads an error body with it). */
typealias JsonObject2 = org.json.JSONObject
