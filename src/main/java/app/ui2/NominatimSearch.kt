/*
 * Looks up places that match a free-text query through the public Nominatim search API and turns
 * the JSON reply into LocationItem values. search builds the request URL, optionally biased toward
 * a coordinate. It runs the call synchronously on the client taken from lazyValue and hands the
 * response to parse. parse reads the top-level array by hand with a JSONTokener and maps each
 * object with usable coordinates to a title and subtitle. Any exception along the way yields an
 * empty list.
 */
package app.ui2

import okhttp3.OkHttpClient
import okhttp3.Request
import json.JsonObject2
import org.json.JSONTokener
import okhttp3.Response
import java.net.URLEncoder

class NominatimSearch(private val query: String, private val latitude: Double?, private val longitude: Double?) {
    suspend fun search(): List<LocationItem> {
        try {
            val encodedQuery = URLEncoder.encode(query, "UTF-8")
            val urlBuilder = StringBuilder("https://nominatim.openstreetmap.org/search?format=jsonv2&limit=20&q=")
            urlBuilder.append(encodedQuery)
            
            val lat = latitude
            val lng = longitude
            // Both coordinates are needed, and with only one of them no viewbox is sent.
            if (lat != null && lng != null) {
                // The box reaches half a degree each way in left,top,right,bottom order: lat 30
                // and lng 120 give 119.5,30.5,120.5,29.5. bounded=0 makes the box a preference
                // rather than a filter.
                urlBuilder.append("&viewbox=")
                urlBuilder.append(lng - 0.5).append(",")
                urlBuilder.append(lat + 0.5).append(",")
                urlBuilder.append(lng + 0.5).append(",")
                urlBuilder.append(lat - 0.5)
                urlBuilder.append("&bounded=0")
            }
            
            val request = Request.Builder().url(urlBuilder.toString())
                .header("User-Agent", "YouziApp/1.0 (Android)")
                .header("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8")
                .build()
            (lazyValue.value as OkHttpClient).newCall(request).execute().use { return parse(it) }
        } catch (e: Exception) {
            // Covers network failures, a null body and JSON syntax errors thrown from parse.
            return emptyList()
        }
    }

    private fun parse(response: Response): List<LocationItem> {
        if (!response.isSuccessful) return emptyList()
        val bodyStr = response.body!!.string()
        val tokener = JSONTokener(bodyStr)
        // Reads the top-level array; "(...)" is accepted as well as "[...]"
        val values = ArrayList<Any?>()
        val closer = when (tokener.nextClean()) {
            '[' -> ']'
            '(' -> ')'
            else -> throw tokener.syntaxError("A JSONArray text must start with '['")
        }
        if (tokener.nextClean() != ']') {
            tokener.back()
            while (true) {
                // A comma where a value should be records a null entry, which filterNotNull drops
                // later.
                if (tokener.nextClean() == ',') {
                    tokener.back()
                    values.add(null)
                } else {
                    tokener.back()
                    values.add(tokener.nextValue())
                }
                val separator = tokener.nextClean()
                if (separator != ')') {
                    // A ',' or ';' followed directly by ']' ends the loop, so a trailing separator
                    // is tolerated.
                    if (separator == ',' || separator == ';') {
                        if (tokener.nextClean() == ']') {
                            break
                        }
                        tokener.back()
                        continue
                    }
                    if (separator != ']') {
                        throw tokener.syntaxError("Expected a ',' or ']'")
                    }
                }
                // The closing bracket must match the opener, so '[' needs ']' and '(' needs ')'.
                if (closer != separator) {
                    throw tokener.syntaxError("Expected a '$closer'")
                }
                break
            }
        }
        return (0 until values.size).map { i ->
            val item = values.getOrNull(i) as? JsonObject2 ?: return@map null
            val lat = item.optString("lat", "").toDoubleOrNull() ?: return@map null
            val lng = item.optString("lon", "").toDoubleOrNull() ?: return@map null
            val displayName = item.optString("display_name", "")
            // For "A, B, C" the title is A and the subtitle is "B, C". An empty display_name gives
            // the fixed fallback title.
            val parts = displayName.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            val title = parts.firstOrNull()?.takeIf { it.isNotBlank() } ?: "未知地点"
            val subtitle = if (parts.size > 1) parts.drop(1).joinToString(", ") else ""
            LocationItem(title, subtitle, lat, lng)
        }.filterNotNull()
    }
}
