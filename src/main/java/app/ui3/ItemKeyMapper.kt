package app.ui3

import com.belleno.app.data.model.StickerData
import java.io.File

/**
 * An item's key, written from its callers: kind 26 (SwitchLambda's sticker grid) keys a sticker by
 * its id; kinds 17-19 (CacheSizeCalculator's walks) keep only files, as the out LambdaSwitch2's same
 * kinds do (the same R8 class under another name; point this at it once it builds).
 */
class ItemKeyMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        17, 18, 19 -> (item as File).isFile
        else -> (item as StickerData).id
    }
}
