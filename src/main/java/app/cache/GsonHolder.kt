package app.cache

import com.google.gson.Gson

/** The Gson that the list caches write and read their JSON with. */
internal object GsonHolder {
    val gson = Gson()
}
