package app.cache

import androidx.collection.LruCache
import com.belleno.app.data.model.VideoItem

/** Videos by id as their detail page last loaded them (LoadVideoDetailCoroutine), shown at once when it opens again. */
object VideoStore {
    val cache = LruCache<Int, VideoItem>(100)
}
