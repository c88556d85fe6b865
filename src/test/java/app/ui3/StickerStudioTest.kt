package app.ui3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.api.TestAccounts
import app.cache.StickerPackCache
import app.navigation.ChatRoute
import app.ui2.StickerAddResult
import app.ui2.StickerStore
import app.car.ui.RouteWindow
import com.belleno.app.data.model.StickerPackData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The sticker studio (route stickerStudio) from MainActivity's NavHost. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class StickerStudioTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theServersPacksReplaceTheCachedOnesAndANewPackIsCreatedThere() {
        TestAccounts.register(backend.server, "1382300" + TestAccounts.phoneSuffix(), "pass-stickers")
        StickerPackCache.savePacks(context, listOf(StickerPackData(id = 3, name = "猫猫", type = "user")))
        val window = RouteWindow()
        window.open("stickerStudio")
        // The server (/api/stickers/user/packs) has no pack for a new user: none, which replace the cached one.
        window.waitFor { "还没有表情包" in window.texts() }
        assertTrue(window.texts().toString(), "表情工坊" in window.texts() && "猫猫" !in window.texts())
        assertEquals(emptyList<StickerPackData>(), StickerPackCache.loadPacks(context))
        // A pack without a name is not made: the dialog stays open.
        window.click("新建表情包")
        window.click("创建")
        assertTrue(window.texts().toString(), "名称" in window.texts() && "还没有表情包" in window.texts())
        // A named one is made on the server and the studio loads it.
        window.type("名称", "狗狗")
        window.click("创建")
        window.waitFor { "狗狗" in window.texts() && "还没有表情包" !in window.texts() }
        val packs = kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().getStickerUserPacks().data!! }
        assertEquals(listOf("狗狗"), packs.map { it.name })
    }

    @Test
    fun theChatsStickerPanelOpensTheStudioWhereAChatStickerIsDeleted() {
        TestAccounts.register(backend.server, "1382300" + TestAccounts.phoneSuffix(), "pass-stickers")
        val picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        assertEquals(StickerAddResult.ADDED, StickerStore.addSticker(context, picture, "蓝"))
        val window = RouteWindow()
        window.open(ChatRoute.buildChatRoute(7, "Friend", "", "private", false))
        window.click("表情")
        window.click("管理")
        window.waitFor { "表情工坊" in window.texts() }
        assertEquals("stickerStudio", window.route)
        // The chat sticker's delete mark opens the dialog: its words are ComposableLambdaSet's
        // (ChatActionHandler 5 and 6), its confirm FileThumbnailContent 1, whose click is StickerImageDeleteAction.
        window.click("×")
        window.waitFor { "删除这张表情？" in window.texts() && "聊天面板里也会一起去掉。" in window.texts() }
        window.click("删除")
        window.waitFor { "在聊天面板「我的」里加的图，会显示在这里。" in window.texts() }
        assertEquals(emptyList<Any>(), StickerStore.listStickerFiles(context))
    }

    @Test
    fun aFailedLoadDoesNotSayThereAreNoPacks() {
        TestAccounts.register(backend.server, "1382300" + TestAccounts.phoneSuffix(), "pass-stickers")
        val window = RouteWindow()
        // No pack cached, and the packs request meets a closed port of this machine.
        val server = System.getProperty("belleno.server")
        System.setProperty("belleno.server", "http://127.0.0.1:1")
        try {
            window.open("stickerStudio", 1500)
            window.waitFor { "聊天添加" in window.texts() }
            window.run(500)
            assertTrue(window.texts().toString(), "表情工坊" in window.texts() && "聊天添加" in window.texts() && "还没有表情包" !in window.texts())
        } finally {
            System.setProperty("belleno.server", server)
        }
    }
}
