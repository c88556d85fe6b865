/*
 * Opens a chat screen between two fresh accounts on a backend that is started on first use, then
 * drives the attach panel's location share and the sticker panel and checks the ChatViewModel's
 * messages. Both tests share the server through the server getter, and stopServer stops it once
 * after the class. The phones counter gives each registration its own number across the tests.
 * Each test builds its own friendship through openChatWithFriend, which must run before any click,
 * because the clicks act on the chat it composes.
 */
package app.ui2

import android.Manifest
import android.app.Application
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/** The chat screen's location share (LocationPicker) and sticker panel, with a friend on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatAttachTest {
    companion object {
        private var started: BackendServer? = null
        /**
         * Starts the server on first access and reuses it afterwards.
         */
        private val server: BackendServer get() = started ?: TestAccounts.startServer().also { started = it }
        /**
         * Incremented on every registration, so no two accounts of this class share a phone
         * number.
         */
        private var phones = 13800000900L

        @AfterClass @JvmStatic
        fun stopServer() {
            started?.stop()
            started = null
            // Clearing the property keeps anything that runs after this class from reading this
            // server's address from it.
            System.clearProperty("belleno.server")
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The chat with a new friend, signed in as the other, as the chat route shows it. */
    private fun openChatWithFriend(): ChatViewModel = runBlocking {
        val api = SessionManager.getAuthApi()
        val a = TestAccounts.register(server, (phones++).toString(), "pass-a")
        // The profile read right after each register is taken as that account's id, so each read
        // must directly follow its register call.
        val aId = api.getProfile().data!!.id
        val b = TestAccounts.register(server, (phones++).toString(), "pass-b")
        val bId = api.getProfile().data!!.id
        SessionManager.saveToken(a)
        assertTrue(api.sendFriendRequest(mapOf("friendId" to bId, "message" to "hi")).success)
        SessionManager.saveToken(b)
        // The second account accepts the only request it has received; its profile then becomes
        // the saved user, so the chat is shown from its side with the first account as the peer.
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        SessionManager.saveUser(api.getProfile().data!!)
        // Conversations are loaded before the screen is composed.
        val vm = ChatViewModel().also { it.loadConversations() }
        show {
            CallMessageUtils.ChatScreen(aId, "Friend A", "", "private", false, false, "", false, 0, vm,
                {}, { null }, {}, {}, {}, { null }, {}, {}, { null }, currentComposer, 0, 0)
        }
        // Waits until the view model reports the first account's chat as visible, so later clicks
        // act on an open chat.
        assertTrue(waitFor { vm.visibleChatId == aId })
        vm
    }

    @Test
    fun theCurrentPlaceIsSharedAsALocationMessage() {
        // Permission, an enabled GPS provider and a current last-known location let the picker
        // offer the current place.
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
        // The message content joins the picker's two default labels with a space.
        assertTrue(waitFor { vm.messages.any { it.messageType == "location" && it.id > 0 && it.content == "我的位置 当前位置" } })
        // The picker closes on the pick.
        assertTrue(waitFor { "使用当前位置" !in texts() && "红包" in texts() })
    }

    @Test
    fun aStickerOfThePanelIsSentAsASticker() {
        val picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // The sticker is stored before the chat opens, so the panel lists it.
        assertEquals(StickerAddResult.ADDED, StickerStore.addSticker(app, picture, "开心"))
        val vm = openChatWithFriend()
        click("表情")
        assertTrue(waitFor { "添加" in texts() })
        // EmojiScreenContent's marks: the button's emoji icon and the panel's "我的表情"
        assertEquals(listOf("表情", "我的表情"), nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull() }.filter { it.endsWith("表情") })
        // The sticker is matched by its title in its content description, and its click action is
        // invoked directly.
        val sticker = nodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("开心") == true }
        sticker.config[SemanticsActions.OnClick].action!!()
        run(300)
        // SendMediaJob sends it with a JSON description of its image; the bridge may send it on as an image.
        assertTrue(vm.messages.map { "${it.messageType}:${it.id}:${it.mediaUrl}" }.toString() + vm.notice,
            waitFor { vm.messages.any { it.messageType in setOf("sticker", "image") && it.id > 0 && it.mediaUrl != null } })
        // StickerFileConverter sent a copy of the sticker's file from the cache
        assertTrue(app.cacheDir.listFiles()!!.any { it.name.startsWith("sticker-") })
        // The panel has closed after the send.
        assertFalse("添加" in texts())
    }
}
