/*
 * Stores the user's sticker packs as Gson JSON under the key "mine" in a private preferences file.
 * Loading never returns null.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.StickerPackData
import com.google.gson.Gson
import java.lang.reflect.Type

internal object StickerPackCache {
    fun loadPacks(context: Context): List<StickerPackData> {
        val json = context.applicationContext
            .getSharedPreferences("belleno_sticker_pack_cache", Context.MODE_PRIVATE)
            .getString("mine", null)
            ?: return emptyList()
        // Missing or unparsable data both yield an empty list, so callers cannot tell "none saved"
        // from "corrupt".
        return runCatching { gson.fromJson<List<StickerPackData>>(json, packListType) }
            .getOrNull() ?: emptyList()
    }

    fun savePacks(context: Context, packs: List<StickerPackData>) {
        val json = runCatching { gson.toJson(packs) }.getOrNull() ?: return
        context.applicationContext
            .getSharedPreferences("belleno_sticker_pack_cache", Context.MODE_PRIVATE)
            .edit()
            .putString("mine", json)
            .apply()
    }

    private val gson = Gson()
    /**
     * The list type is built once when the object initializes and reused by every load.
     */
    private val packListType: Type = StickerPackListToken().type
}
