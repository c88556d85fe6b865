package app.ui3

import app.api.SessionManager
import app.api.TestAccounts
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import com.belleno.app.data.model.SendMessageRequest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import app.car.ui.RouteWindow
import app.navigation.ProfileClickAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import android.provider.Settings

/** AppNavGraph's block the level page from the me tab's badge, people nearby, a chat's settings from the chat; a new device's login code scanned. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlainRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    // The server's level and daily tasks; a check-in counts 5 exp on the server. The nearby page: the location is unknown.
    @Test
    fun theLevelPageChecksInAndTheNearbyPageShowsItsEmptyState() {
        TestAccounts.register(backend.server, "13800009301", "pass-13800009301")
        // The level badge's endless pulse keeps the looper from idling: animations off, as a device allows.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val window = RouteWindow()
        @Suppress("UNCHECKED_CAST")
        (ProfileClickAction(window.nav as Q2.NavController, 17) as () -> Unit)()
        window.waitFor { "发送消息" in window.texts() }
        assertEquals("level", window.route)
        val texts = window.texts()
        assertTrue(texts.toString(), "我的星途" in texts && "EXP 0 / 50" in texts && "阶段10" in texts && "点赞动态" in texts && "0/10" in texts)
        window.click("点击签到", 1500)
        window.waitFor { "EXP 5 / 50" in window.texts() }
        assertEquals("签到成功，经验 +5", ShadowToast.getTextOfLatestToast())
        assertTrue(window.texts().toString(), "已签到" in window.texts() && "EXP 5 / 50" in window.texts())
        assertEquals(5, runBlocking { app.api.SessionManager.getAuthApi().getUserLevel().data!!.exp })
        window.open("nearby")
        window.waitFor { "IP定位·未知" in window.texts() }
        assertEquals("nearby", window.route)
        assertTrue(window.texts().toString(), "附近暂时没有人" in window.texts() && "500米内用户" in window.texts())
        // The radar's refresh link (NearbyPanelItem, its second form) stands below the radar.
        assertTrue(window.texts().toString(), "刷新周围发现（500米内用户 / 10公里内活动）" in window.texts())
        // RadarContent's 周边事 tab (ItemStateAction 12) lists the events: none seeded.
        window.click("周边事", 1000)
        window.waitFor { "附近暂时没有活动" in window.texts() }
        assertTrue(window.texts().toString(), "附近暂时没有活动" in window.texts())
    }

    // The chat's settings button opens chatSettings (ReportScreenKt): the mute runs the chat's own task
    // (ChatMuteUpdate) and a report goes through ReportApi, a picture uploaded to the server for it; both reach the
    // server. Its search row opens the chat's message search.
    @Test
    fun theChatsSettingsMuteTheChatAndSendAReport() {
        val ada = TestAccounts.register(backend.server, "13800009311", "pass-13800009311")
        val bo = TestAccounts.register(backend.server, "13800009312", "pass-13800009312")
        befriend(ada, bo, "13800009312")
        val adaId = userId("13800009311")
        // the friend list binds the friend's conversation, as the app's start loads it before a send
        runBlocking { SessionManager.getAuthApi().getFriends(); SessionManager.getAuthApi().sendMessage(SendMessageRequest(chatType = "private", content = "hello Ada", receiverId = adaId)) }
        val window = RouteWindow()
        window.open("chat/$adaId/Ada/none/private/false")
        window.click("设置", 1000)
        window.waitFor { "聊天设置" in window.texts() }
        assertEquals("chatSettings/{argument}/{chatId}/{userId}/{type}", window.route)
        window.click("消息免打扰", 1500)
        window.waitFor { "设置已保存" in window.texts() }
        assertTrue(window.texts().toString(), "设置已保存" in window.texts())
        window.click("举报")
        window.waitFor { "确定" in window.texts() }
        // A picture for the report (its row shows the count): ReportApi hands it to UploadImageTask.
        window.click("0", 200)
        val photo = java.io.File.createTempFile("report", ".png").also { it.writeBytes(ByteArray(64) { i -> i.toByte() }) }
        val shadow = org.robolectric.Shadows.shadowOf(window.activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        window.waitFor(8000) { "1" in window.texts() }
        assertTrue(window.texts().toString(), "1" in window.texts() && "0" !in window.texts())
        window.click("确定", 1500)
        window.waitFor { "举报已提交" in window.texts() }
        assertTrue(window.texts().toString(), "举报已提交" in window.texts())
        val reports = org.json.JSONArray(java.net.URL(backend.server.baseUrl() + "/dev/table/report").readText())
        // Stored on the server: the reported user (the app's id resolved) and the picture.
        assertTrue(reports.toString(), reports.length() == 1 && reports.getJSONObject(0).getJSONArray("reportedItems").length() == 1 &&
            reports.getJSONObject(0).getString("targetId") == backend.server.userIdFor(ada))
        // 查找聊天记录 is ChatSearchRoute: the chat's search, its type in the route's last segment.
        window.click("查找聊天记录", 1000)
        assertEquals("chatSearch/{groupId}/{keyword}/{returnRoute}/{target}", window.route)
        assertEquals("private", window.nav.currentBackStackEntry?.arguments?.getString("target"))
    }

    private fun post(path: String, body: JSONObject): JSONObject {
        val connection = URL(backend.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }

    // A password login from another device waits for this one: its code, scanned here (openScannedCode
    // sends it to scanResult), is allowed, and the other device's poll gets its tokens.
    @Test
    fun aNewDevicesLoginCodeScannedHereIsAllowed() {
        TestAccounts.register(backend.server, "13800009321", "pass-13800009321")
        val login = post("/v1/auth/login/password", JSONObject().put("identifier", "13800009321").put("password", "pass-13800009321").put("device_id", "tablet-2"))
        val challenge = login.getJSONObject("challenge")
        val window = RouteWindow()
        window.open("scanResult/" + URLEncoder.encode(challenge.getString("qr_payload"), "UTF-8"))
        window.waitFor { "设备" in window.texts() }
        window.click("允许登录", 1000)
        window.waitFor { "已确认，新设备将自动完成登录" in window.texts() }
        assertEquals("authenticated", post("/v1/auth/login/challenge/poll", JSONObject().put("poll_token", challenge.getString("poll_token"))).getString("status"))
    }
}
