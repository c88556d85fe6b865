/*
 * These Robolectric tests drive the app's Compose pages through RouteWindow, which starts on the
 * "main" route; each test clicks visible texts and polls until the expected texts appear. A test
 * backend started once for the whole class answers the pages' requests. Each test signs up an
 * account first, and some also seed server records or the local notice cache before opening a
 * page. Besides the rendered texts, the tests check side effects: the clipboard, messages stored
 * on the server, and a cleared cache key.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.getOrNull
import app.api.TestAccounts
import app.car.ui.RouteWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pages of app/ui joined in the NavHost (block ui), from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class UiPagesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Before
    fun signIn() {
        // useApp runs before register, so the registration below has the application context.
        val app: Context = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, "1381000" + TestAccounts.phoneSuffix(), "pass-ui")
    }

    @Test
    fun theMeTabsFavouritesEntryOpensTheFavouritesWhichLoadToTheirEmptyState() {
        val w = RouteWindow()
        assertEquals("main", w.route)
        w.click("我")
        // The click on 收藏 only works once the Me tab's content is composed, so the test waits for
        // it first.
        w.waitFor { "常用服务" in w.texts() }
        w.click("收藏")
        assertEquals("favorites", w.route)
        // The bridge answers /api/messages/favorites itself with no items (see README).
        w.waitFor { "暂无收藏" in w.texts() }
        // The message argument is the dump of on-screen texts, so a failure shows what the page
        // actually rendered.
        assertTrue(w.texts().toString(), "暂无收藏" in w.texts() && "筛选舱" in w.texts())
    }

    @Test
    fun theDiscoverTabsShareEntryOpensTheSharePageWhoseCopyPutsTheDownloadLinkOnTheClipboardAndWhoseSaveStoresTheCode() {
        val w = RouteWindow()
        assertEquals("main", w.route)
        w.click("朋友圈")
        w.waitFor { "分享柚子" in w.texts() }
        w.click("分享柚子")
        assertEquals("shareYouzi", w.route)
        w.waitFor { "复制链接" in w.texts() }
        w.click("复制链接")
        w.waitFor { "链接已复制" in w.texts() }
        assertTrue(w.texts().toString(), "链接已复制" in w.texts())
        val clipboard = w.activity.getSystemService(ClipboardManager::class.java)
        // If there is no clip, the safe calls yield null and the equality check fails rather than
        // throwing.
        assertEquals("https://appsite.example", clipboard!!.primaryClip?.getItemAt(0)?.text?.toString())
        // 保存二维码 is SaveQrToGalleryTask once the code is drawn (before that, nothing).
        w.waitFor(15000) { w.click("保存二维码"); "✅ 已保存到相册" in w.texts() }
        assertTrue(w.texts().toString(), "✅ 已保存到相册" in w.texts())
        // The message goes away two seconds later (ClearAfterDelayCoroutine).
        w.waitFor { "✅ 已保存到相册" !in w.texts() }
        assertTrue(w.texts().toString(), "✅ 已保存到相册" !in w.texts())
    }

    @Test
    fun theSharePagesSendToAFriendOpensTheShareDialogWhoseSendPutsTheLinkAndTheNoteInThePickedChat() {
        // A friend (A) of the signed-in account (B), whose chat the dialog lists.
        val phoneA = "1382000" + TestAccounts.phoneSuffix()
        val phoneB = "1382000" + TestAccounts.phoneSuffix()
        val tokenA = TestAccounts.register(backend.server, phoneA, "pass-a")
        // The profile is read between A's and B's registrations, so this id is taken before B is
        // registered.
        val idA = kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().getProfile().data!!.id }
        val tokenB = TestAccounts.register(backend.server, phoneB, "pass-b")
        app.ui3.GroupJobsTest.befriend(tokenA, tokenB, phoneB)
        val w = RouteWindow()
        w.click("朋友圈")
        w.waitFor { "分享柚子" in w.texts() }
        w.click("分享柚子")
        assertEquals("shareYouzi", w.route)
        w.waitFor { "发送给朋友" in w.texts() }
        w.click("发送给朋友")
        // The selector lists each chat by its name: A's account name.
        val nameA = "用户" + phoneA.takeLast(4)
        w.waitFor { nameA in w.texts() }
        w.click(nameA)
        w.waitFor { "发送给：" in w.texts() }
        // The note field (the panel's, after the selector's search field) under its 给朋友留言 placeholder.
        assertTrue(w.texts().toString(), "给朋友留言" in w.texts())
        // The SetText action is invoked directly on the semantics node instead of typing key by
        // key.
        w.nodes().last { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("快来柚子"))
        // Lets the UI take in the new text before 发送 reads the note.
        w.run(200)
        w.click("发送")
        w.waitFor { "已发送" in w.texts() }
        // A's chat with B on the server holds the download link and the note.
        val conversation = app.api.ContactLookup.conversationIdOf(idA)
        // Each call makes a fresh authorised request as A and returns the raw response body, so
        // the polling below sees messages that arrive later.
        fun messages(): String {
            val read = java.net.URL(backend.server.baseUrl() + "/v1/conversations/$conversation/messages").openConnection()
            read.setRequestProperty("Authorization", "Bearer $tokenA")
            return read.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }
        }
        w.waitFor { "快来柚子" in messages() }
        assertTrue(messages(), "https://appsite.example" in messages() && "快来柚子" in messages())
    }

    @Test
    fun theTakeoutOrdersPageLoadsTheSignedInUsersOrdersFromTheServerAndListsThemWithTheirStatus() {
        // BackScaffold has no route (the takeout graph that opens it is out, see README): shown alone.
        val token = TestAccounts.register(backend.server, "1383000" + TestAccounts.phoneSuffix(), "pass-t")
        val me = backend.server.userIdFor(token)!!.toLong()
        // Seeds one takeoutOrder record on the server; the amount is in cents, so 2350 is expected
        // on screen as ¥23.
        fun order(user: Long, no: String, status: String, cents: Int) = backend.server.seed("takeoutOrder", com.google.gson.JsonObject().apply {
            addProperty("userId", user); addProperty("orderNo", no); addProperty("status", status)
            addProperty("totalAmount", cents); addProperty("merchantName", "面馆$no")
        })
        order(me, "T1", "delivering", 2350)
        order(me, "T2", "completed", 990)
        // T3 belongs to a different user id, so its absence shows that the page lists only the
        // signed-in user's orders.
        order(me + 1000, "T3", "pending", 100)
        app.show { BackScaffold {} }
        app.waitFor { "T1" in app.texts() }
        // The texts are captured before the windows close, because they are no longer there to
        // read once the windows are gone.
        val texts = app.texts()
        app.closeWindows()
        assertTrue(texts.toString(), listOf("面馆T1", "配送中", "¥23", "面馆T2", "已完成", "T2").all { it in texts } && "T3" !in texts)
    }

    @Test
    fun thePaymentNoticesListTheCachedNoticesAndTheirClearEmptiesTheCacheAndGoesBack() {
        val w = RouteWindow()
        val cache = w.activity.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)
        // Two notices are stored, one unread, hence "1 条新通知"; amount 12.5 shows as +¥12.50 and a
        // sent 3 as -¥3.00, and the remark stored as the string "null" must not be shown. commit()
        // writes synchronously, so the page finds the notices when it opens.
        cache.edit().putString("belleno_payment_notifications_v1",
            """[{"id":"1","type":"received","amount":12.5,"counterpartName":"Ann","timestamp":0,"isRead":false},
               {"id":"2","type":"sent","amount":3,"counterpartName":"Bob","remark":"null","timestamp":0,"isRead":true}]""").commit()
        w.open("paymentNotifications")
        w.waitFor { "+¥12.50" in w.texts() }
        assertTrue(w.texts().toString(), listOf("+¥12.50", "-¥3.00", "Ann", "Bob", "1 条新通知").all { it in w.texts() } && "null" !in w.texts())
        w.click("清空")
        // Clearing also navigates back, and the key is removed, so reading it with a null default
        // returns null.
        assertEquals("main", w.route)
        assertEquals(null, cache.getString("belleno_payment_notifications_v1", null))
    }

    @Test
    fun aPaymentNoticeOpensAsAWalletTransactionOnTheTransactionPage() {
        val w = RouteWindow()
        w.activity.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE).edit().putString("belleno_payment_notifications_v1",
            """[{"id":"7","type":"received","amount":12.5,"counterpartName":"Ann","remark":"饭钱","timestamp":0,"isRead":false}]""").commit()
        w.open("paymentNotifications")
        w.waitFor { "Ann" in w.texts() }
        w.click("Ann")
        w.waitFor { "交易详情" in w.texts() }
        // The route is the pattern with its argument placeholder, not the filled-in id.
        assertEquals("walletTxDetail/{id}", w.route)
        // ClickAction 9: a received notice is an incoming transfer, its id the hash of the notice's id ("7" -> 55).
        assertTrue(w.texts().toString(), listOf("55", "转账来自Ann", "饭钱", "completed").all { it in w.texts() })
    }
}
