package app.ui3

import com.belleno.app.data.model.StickerData

/**
 * An item's key, written from its caller: kind 26 (SwitchLambda's sticker grid) keys a sticker by
 * its id.
 */
class ItemKeyMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as StickerData).id
}
