/*
 * Signs in a fresh account before each test and checks the me tab and the profile pages against
 * the test server. signIn records the server's nickname, and meTab waits for it so every check
 * runs on loaded server data. Edits made in the UI are confirmed by reading the profile back
 * through the session's API under runBlocking. Some tests open a route directly instead of going
 * through the tab.
 */
package app.screens

import android.content.Context
import app.api.SessionManager
import app.api.TestAccounts
import app.car.ui.RouteWindow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The me tab of the main screen and the profile editor (route editProfile), from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MeTabTest {
    companion object {
        /**
         * One backend serves every test in the class, so signIn builds each phone number from a
         * fresh suffix.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Before
    fun signIn() {
        val app: Context = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-me")
        // The !! fails setup outright if the server returns no nickname.
        nickname = serverNickname()!!
    }

    /**
     * JUnit sets this before each test because signIn runs after the instance is built, so the
     * field's position after signIn does not matter.
     */
    private var nickname = ""

    private fun serverNickname(): String? = runBlocking { SessionManager.getAuthApi().getProfile().data?.nickname }

    private fun meTab(): RouteWindow {
        val w = RouteWindow()
        assertEquals("main", w.route)
        w.click("我")
        // Waits for both the section header and the server's nickname, so callers never assert
        // against a tab that has not loaded.
        w.waitFor { "常用服务" in w.texts() && nickname in w.texts() }
        return w
    }

    @Test
    fun theMeTabShowsTheUserFromTheServerAndOpensTheSettingsAndTheWallet() {
        val w = meTab()
        assertTrue(w.texts().toString(), nickname in w.texts() && "常用服务" in w.texts())
        w.click("设置")
        assertEquals("privacySecurity", w.route)
        // Popping returns to main. The wallet entry is awaited again before clicking it.
        w.nav.popBackStack()
        w.run(600)
        w.waitFor { "钱包" in w.texts() }
        w.click("钱包")
        assertEquals("wallet", w.route)
    }

    @Test
    fun theSettingsAboutEntryShowsTheVersionAndOpensTheOfficialSite() {
        val w = meTab()
        w.click("设置")
        w.waitFor { "关于" in w.texts() }
        w.click("关于")
        assertEquals("about", w.route)
        // The expected line is built from the package's version name, or from "1.0.0" when the
        // package reports none.
        val version = w.activity.packageManager.getPackageInfo(w.activity.packageName, 0).versionName ?: "1.0.0"
        w.waitFor { "X I Y U  ·  Version $version" in w.texts() }
        assertTrue(w.texts().toString(), "X I Y U  ·  Version $version" in w.texts())
        w.click("访问官网")
        // The site entry starts a VIEW intent, which the activity's shadow records.
        val site = org.robolectric.Shadows.shadowOf(w.activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, site.action)
        assertEquals("https://app.example/", site.dataString)
    }

    @Test
    fun theUserCardOpensTheEditorWhichSavesTheNicknameThroughTheServer() {
        val w = meTab()
        w.click("个人资料")
        assertEquals("editProfile", w.route)
        w.waitFor { "昵称" in w.texts() }
        w.click("昵称")
        // Types into the first editable field, which is the nickname dialog's input.
        app.type(0, "Neuer Name")
        w.run(200)
        w.click("保存")
        w.waitFor { "Neuer Name" in w.texts() }
        assertTrue(w.texts().toString(), "Neuer Name" in w.texts())
        assertEquals("Neuer Name", serverNickname())
        // Both the server and the cached current user must hold the new name.
        assertEquals("Neuer Name", SessionManager.getCurrentUser()?.nickname)
    }

    @Test
    fun aNicknameThatTheServerRefusesLeavesTheShownAndStoredName() {
        val w = RouteWindow()
        w.open("editProfile")
        w.waitFor { nickname in w.texts() }
        w.click("昵称")
        // A 21-character name is entered, which the server refuses. The dialog still closes, and
        // both the shown and the server name stay the old one.
        app.type(0, "x".repeat(21))
        w.run(200)
        w.click("保存")
        w.waitFor { "修改昵称" !in w.texts() }
        assertFalse(w.texts().toString(), "修改昵称" in w.texts())
        assertTrue(w.texts().toString(), nickname in w.texts())
        assertEquals(nickname, serverNickname())
    }

    @Test
    fun theGenderIsPickedFromTheChoicesAndSaved() {
        val w = RouteWindow()
        w.open("editProfile")
        w.waitFor { "性别" in w.texts() }
        w.click("性别")
        w.click("女")
        w.click("保存")
        w.waitFor { "修改性别" !in w.texts() }
        // The server stores the code female while the page shows the chosen label.
        assertEquals("female", runBlocking { SessionManager.getAuthApi().getProfile().data?.gender })
        assertTrue(w.texts().toString(), "女" in w.texts())
    }

    // ProfileClickAction 28 -> helpFeedback (HelpScreen, ServiceClickAction 2-4): its second entry opens the service chat.
    @Test
    fun helpAndFeedbackOpensTheCustomerServiceChat() {
        val w = meTab()
        w.click("帮助与反馈")
        assertEquals("helpFeedback", w.route)
        w.click("联系在线客服", 1500)
        assertEquals(21, w.nav.currentBackStackEntry?.arguments?.getInt("contactId"))
        assertEquals("1", w.nav.currentBackStackEntry?.arguments?.getString("cs"))
    }

    @Test
    fun theSignatureRowOpensTheEditorWhoseSaveReachesTheServer() {
        val w = RouteWindow()
        w.open("editProfile")
        w.waitFor { "个性签名" in w.texts() }
        w.click("个性签名")
        assertEquals("signature", w.route)
        w.waitFor { "做最好的自己" in w.texts() }
        w.click("做最好的自己")
        w.click("保存")
        w.waitFor { w.route == "editProfile" }
        assertEquals("editProfile", w.route)
        // The save can complete after the route has already returned, so the server is polled.
        w.waitFor { runBlocking { SessionManager.getAuthApi().getProfile().data?.signature } == "做最好的自己" }
        assertEquals("做最好的自己", runBlocking { SessionManager.getAuthApi().getProfile().data?.signature })
    }

    @Test
    fun theEditorTakesTheServersSignatureAndItsAiButtonShowsTheServicesSuggestions() {
        // Sets the signature on the server only. The cached user keeps none, as the next assertion
        // checks.
        runBlocking { SessionManager.getAuthApi().updateUserProfile(mapOf("signature" to "山海皆可平")) }
        val w = RouteWindow()
        // the stored user has no signature, so the screen's start (SignatureAiLoader) takes the server's
        assertTrue(SessionManager.getCurrentUser()?.signature.isNullOrEmpty())
        w.open("signature")
        w.waitFor { "山海皆可平" in w.texts() }
        assertTrue(w.texts().toString(), "山海皆可平" in w.texts())
        w.click("AI 帮我写签名")
        // the AI service's stand-in answers five suggestions of the category asked for
        w.waitFor { w.texts().any { "｜" in it } }
        // Each suggestion contains the separator character, and exactly five must be shown.
        assertTrue(w.texts().toString(), "AI 推荐签名（5 条）" in w.texts() && w.texts().count { "｜" in it } == 5)
    }

    @Test
    fun theQrCardShowsTheUsersIdAndSavesItsPoster() {
        val w = meTab()
        w.click("我的二维码")
        assertEquals("qrCode", w.route)
        val id = runBlocking { SessionManager.getAuthApi().getProfile().data?.bellenoId }
        w.waitFor { "柚子号 · $id" in w.texts() }
        assertTrue(w.texts().toString(), "柚子号 · $id" in w.texts())
        w.click("保存到相册")
        // Waits for either the success or the failure prefix, then requires success.
        w.waitFor(15000) { w.texts().any { it.startsWith("✅") || it.startsWith("保存失败") } }
        assertTrue(w.texts().toString(), "✅ 已保存到相册" in w.texts())
    }

    // The me tab's counts (ProfileReloadTask's loadChannelStats: following, fans) come from the server: two others follow me.
    // Star Path (the discover tab's 星途榜) ranks the server's users by their exp: me, checked in, above those two.
    @Test
    fun theMeTabShowsTheServersCountsAndStarPathRanksMeFirst() {
        val mine = SessionManager.getToken()!!
        val myId = runBlocking { SessionManager.getAuthApi().getProfile().data!!.id }
        repeat(2) {
            TestAccounts.account(backend.server, "1380000" + TestAccounts.phoneSuffix(), "Fan$it")
            // account leaves the new fan's session active, so each follow is made by that fan. The
            // saved token is restored afterwards.
            runBlocking { SessionManager.getAuthApi().followVideoUser(myId) }
        }
        SessionManager.saveToken(mine)
        // The check-in gives this account the exp that Star Path later shows as 5.
        runBlocking { SessionManager.getAuthApi().checkin() }
        val w = meTab()
        w.waitFor { "2" in w.texts() }
        // Slices the texts from the level label to the fans label inclusive: level, a following
        // count of 0, and a fans count of 2.
        val counts = w.texts().let { it.subList(it.indexOf("Lv.0"), it.indexOf("粉丝") + 1) }
        assertEquals(listOf("Lv.0", "0", "关注", "2", "粉丝"), counts)
        w.open("starPath")
        w.waitFor { "阶段1 · EXP 5" in w.texts() }
        // The podium: second, first (me), third; my card below with the server's exp.
        val at = w.texts().indexOf(nickname)
        // The nickname is followed by its level and its rank of 1.
        assertEquals(listOf(nickname, "Lv.0", "1"), w.texts().subList(at, at + 3))
        assertTrue(w.texts().toString(), "阶段1 · EXP 5" in w.texts())
    }
}
