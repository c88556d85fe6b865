package app.ui2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The user's own stickers of the emoji panel: saved as square PNGs, once each, with a title. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerStoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun picture(width: Int, height: Int, color: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun aStickerIsSavedOnceAsASquareWithItsTrimmedTitle() {
        assertEquals(StickerAddResult.ADDED, StickerStore.addSticker(app, picture(400, 300, Color.RED), "  一个非常非常非常非常非常非常长的表情标题啊  "))
        // The same picture again is a duplicate, whatever its size before cropping.
        assertEquals(StickerAddResult.DUPLICATE, StickerStore.addSticker(app, picture(400, 300, Color.RED), null))
        assertEquals(StickerAddResult.ADDED, StickerStore.addSticker(app, picture(500, 500, Color.BLUE), "   "))

        val files = StickerStore.listStickerFiles(app)
        assertEquals(2, files.size)
        val titles = files.map { StickerStore.getStickerTitle(app, it) }.toSet()
        // Titles are cut to 20 characters; a blank one is not kept.
        assertEquals(setOf("一个非常非常非常非常非常非常长的表情标题", null), titles)
        val side = files.map { it.readBytes().let { bytes -> android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.let { b -> b.width to b.height } }.toSet()
        assertEquals(setOf(300 to 300, 360 to 360), side)
    }
}
