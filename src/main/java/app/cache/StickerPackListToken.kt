/*
 * Captures List<StickerPackData> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.StickerPackData
import com.google.gson.reflect.TypeToken

internal class StickerPackListToken : TypeToken<List<StickerPackData>>()
