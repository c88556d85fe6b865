package app.ui2

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.click
import app.nodes
import app.run
import app.show
import app.texts
import app.waitFor
import app.api.SessionManager
import app.api.TestAccounts
import app.chat2.ChatViewModel
import app.ui3.CallMessageUtils
import com.belleno.app.BellenoApp
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/** A phone's media store with one picture (and no video): its row and its bytes, a small PNG. */
class OnePictureMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply { if ("/images/" in uri.path!!) addRow(projection!!.map { if (it == "_id") 7L else 2048L }) }
    override fun getType(uri: Uri) = "image/png"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = java.io.File(context!!.cacheDir, "gallery-7.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** The chat screen's location share (LocationPicker) and sticker panel, with a friend on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatAttachTest {
    companion object {
        private var started: BackendServer? = null
        private val server: BackendServer get() = started ?: TestAccounts.startServer().also { started = it }
        private var phones = 13800000900L

        @AfterClass @JvmStatic
        fun stopServer() {
            started?.stop()
            started = null
            System.clearProperty("belleno.server")
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The chat with a new friend, signed in as the other, as the chat route shows it. */
    private fun openChatWithFriend(): ChatViewModel = runBlocking {
        val api = SessionManager.getAuthApi()
        val a = TestAccounts.register(server, (phones++).toString(), "pass-a")
        val aId = api.getProfile().data!!.id
        val b = TestAccounts.register(server, (phones++).toString(), "pass-b")
        val bId = api.getProfile().data!!.id
        SessionManager.saveToken(a)
        assertTrue(api.sendFriendRequest(mapOf("friendId" to bId, "message" to "hi")).success)
        SessionManager.saveToken(b)
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        SessionManager.saveUser(api.getProfile().data!!)
        val vm = ChatViewModel().also { it.loadConversations() }
        show {
            CallMessageUtils.ChatScreen(aId, "Friend A", "", "private", false, false, "", false, 0, vm,
                {}, { null }, {}, {}, {}, { null }, {}, {}, { null }, currentComposer, 0, 0)
        }
        assertTrue(waitFor { vm.visibleChatId == aId })
        vm
    }

    @Test
    fun theCurrentPlaceIsSharedAsALocationMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2; longitude = 121.4; time = System.currentTimeMillis()
        })
        val vm = openChatWithFriend()
        click("位置")
        assertTrue(texts().toString(), waitFor { "使用当前位置" in texts() && "我的位置" in texts() })
        click("使用当前位置")
        assertTrue(waitFor { vm.messages.any { it.messageType == "location" && it.id > 0 && it.content == "我的位置 当前位置" } })
        // The picker closes on the pick.
        assertTrue(waitFor { "使用当前位置" !in texts() && "红包" in texts() })
    }

    @Test
    fun aStickerOfThePanelIsSentAsASticker() {
        val picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        assertEquals(StickerAddResult.ADDED, StickerStore.addSticker(app, picture, "开心"))
        val vm = openChatWithFriend()
        click("表情")
        assertTrue(waitFor { "添加" in texts() })
        // EmojiScreenContent's marks: the button's emoji icon and the panel's "我的表情"
        assertEquals(listOf("表情", "我的表情"), nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull() }.filter { it.endsWith("表情") })
        val sticker = nodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("开心") == true }
        sticker.config[SemanticsActions.OnClick].action!!()
        run(300)
        // SendMediaJob sends it with a JSON description of its image; the bridge may send it on as an image.
        assertTrue(vm.messages.map { "${it.messageType}:${it.id}:${it.mediaUrl}" }.toString() + vm.notice,
            waitFor { vm.messages.any { it.messageType in setOf("sticker", "image") && it.id > 0 && it.mediaUrl != null } })
        // StickerFileConverter sent a copy of the sticker's file from the cache
        assertTrue(app.cacheDir.listFiles()!!.any { it.name.startsWith("sticker-") })
        assertFalse("添加" in texts())
    }

    @Test
    fun aPictureOfTheGalleryPickerIsSentAsAnImage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        val vm = openChatWithFriend()
        click("图片")
        // GalleryScreens' PhotoPickerContent: MediaLoader's one picture in the grid, nothing picked yet
        assertTrue(texts().toString(), waitFor { "原图" in texts() && "发送" in texts() })
        val cell = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }
        cell.config[SemanticsActions.OnClick].action!!()
        assertTrue(waitFor { "发送(1)" in texts() })
        click("发送(1)")
        assertTrue(vm.messages.map { "${it.messageType}:${it.id}" }.toString() + vm.notice,
            waitFor { vm.messages.any { it.messageType == "image" && it.id > 0 && it.mediaUrl != null } })
        assertTrue(waitFor { "原图" !in texts() && "红包" in texts() })
    }
}
