/*
 * Drives the settings screens under Robolectric and checks what each tap leaves behind in shared
 * preferences, files on disk or the test server. Most tests show one settings section on its own
 * with show. Others start the main activity and navigate to a route by name. A class-wide server
 * rule serves every test. Before each test, setUp points the app at that server through a system
 * property and hands the application to TestAccounts. After each test, tearDown closes the windows
 * and clears the session, so no token carries into the next test. Assertions that wait pass
 * texts() as their message, so a failure prints what was on screen.
 */
package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.SessionManager
import app.api.TestAccounts
import app.click
import app.closeWindows
import app.nodes
import app.run
import app.show
import app.startMain
import app.navController
import app.texts
import app.waitFor
import app.asr.BellenoHelper
import app.asr.CallAlertManager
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
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The settings sections as their routes show them, driven through their rows and switches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SettingsScreensTest {
    companion object {
        /**
         * A class rule, so one server runs for the whole class; JvmStatic with the get: target
         * puts the annotation on a static getter, which JUnit 4 requires of class rules.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        /**
         * A getter, so each use reads the rule's server at call time rather than a value captured
         * when the companion loads.
         */
        private val server get() = backend.server
    }

    /**
     * A getter, so each test reads the application Robolectric builds for that test instead of one
     * kept from an earlier test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before any screen is shown or activity started, so every test runs against this
        // run's server address.
        System.setProperty("belleno.server", server.baseUrl())
        TestAccounts.useApp(app)
    }

    @org.junit.After
    fun tearDown() {
        closeWindows()
        // Closing the windows before clearing the session keeps a token registered in one test
        // from being seen by the next.
        SessionManager.clearSession()
    }

    @Test
    fun languageRowStoresTheCodeAndSetsTheAppLocale() {
        // The section is shown alone with a no-op lambda, so no navigation is involved and only
        // the preferences and locale change.
        show { SettingsScreens.LanguageSettingsSection {} }
        // Picking the language in use writes nothing.
        click("简体中文")
        // Checks contains rather than a default read: picking the row already in use must leave
        // the key absent, not write the same value again.
        assertFalse(app.getSharedPreferences("belleno_prefs", Context.MODE_PRIVATE).contains("app_lang"))
        click("English")
        assertEquals("en", app.getSharedPreferences("belleno_prefs", Context.MODE_PRIVATE).getString("app_lang", null))
        // The app applies the stored language to its context at each start (MainActivity).
        assertEquals("en", BellenoHelper.wrapWithAppLocale(app).resources.configuration.locales[0].language)
        assertTrue("✓ ›" in texts())
        click("简体中文")
        // Now that English is stored, 简体中文 is no longer the language in use, so this click does
        // write, and the wrapped context's first locale follows to zh.
        assertEquals("zh", BellenoHelper.wrapWithAppLocale(app).resources.configuration.locales[0].language)
        // The app-wide locale list outlives the test: later activities would be recreated for it.
        ReflectionHelpers.callStaticMethod<Unit>(AppCompatDelegate::class.java, "resetStaticRequestedAndStoredLocales")
        // Restores the JVM default locale as well, so later tests format and compare text under
        // US.
        java.util.Locale.setDefault(java.util.Locale.US)
    }

    @Test
    fun storageRowOfTheSettingsOpensTheCacheCardWhoseRowsEachClearTheirOwnCache() {
        // Three caches with distinct sizes: 512 B of pictures under files, and 1024 B of chat
        // records and 2048 B of other files under cache. Each row's size and each clear can then
        // be told apart.
        File(app.filesDir, "image_cache").mkdirs()
        File(app.filesDir, "image_cache/p").writeBytes(ByteArray(512))
        File(app.cacheDir, "message_cache").mkdirs()
        File(app.cacheDir, "message_cache/m").writeBytes(ByteArray(1024))
        File(app.cacheDir, "img").mkdirs()
        File(app.cacheDir, "img/a.jpg").writeBytes(ByteArray(2048))
        TestAccounts.register(server, "13800000821", "secret-pass")
        val activity = startMain()
        // A lambda, so each use fetches the controller afresh; runCatching in the first wait
        // covers the moments before the activity has one.
        val nav = { navController(activity) }
        waitFor { runCatching { nav().currentDestination?.route }.getOrNull() == "main" }
        nav().navigate("privacySecurity")
        waitFor("存储空间")
        click("存储空间")
        // CacheSettingsContent's card: the pictures, the chat records, the other files
        assertTrue(texts().toString(), waitFor { "512 B" in texts() && "1.0 KB" in texts() })
        assertEquals("storageManage", nav().currentDestination?.route)
        // Recomputed on each call because the tree changes after every clear. A node counts when
        // it is clickable and any of its texts holds 清除, and the steps below take the order as
        // pictures, chat records, other files.
        val clearButtons = { nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && "清除" in texts(it) } }
        assertEquals(3, clearButtons().size)

        // ImageCacheInitTask: the pictures' disk cache (in the app's files) goes
        clearButtons()[0].config[SemanticsActions.OnClick].action!!()
        // The pictures row drops to 0 B and the whole image_cache folder is removed, while the
        // chat cache under cacheDir stays.
        assertTrue(texts().toString(), waitFor { "图片缓存已清除" in texts() && "0 B" in texts() })
        assertFalse(File(app.filesDir, "image_cache").exists())
        assertTrue(File(app.cacheDir, "message_cache/m").exists())

        // MessageCacheCleaner: the message_cache folder
        clearButtons()[1].config[SemanticsActions.OnClick].action!!()
        // Waits for 1.0 KB to disappear rather than for 0 B, because the pictures row already
        // shows 0 B.
        assertTrue(texts().toString(), waitFor { "聊天记录缓存已清除" in texts() && "1.0 KB" !in texts() })
        assertFalse(File(app.cacheDir, "message_cache").exists())
        assertTrue(File(app.cacheDir, "img/a.jpg").exists())
        // The chat cache is written again so the next clear can show that clearing other files
        // leaves it in place.
        File(app.cacheDir, "message_cache").mkdirs()
        File(app.cacheDir, "message_cache/m").writeBytes(ByteArray(1024))

        // CacheCleanupAction keeps the message and image caches' folders
        clearButtons()[2].config[SemanticsActions.OnClick].action!!()
        assertTrue(texts().toString(), waitFor { "文件缓存已清除" in texts() })
        // The reload (CacheSizeCalculator) finds the pictures' and the other files' caches empty now
        assertTrue(texts().toString(), waitFor { texts().count { it == "0 B" } == 2 && "1.0 KB" in texts() })
        assertFalse(File(app.cacheDir, "img/a.jpg").exists())
        assertTrue(File(app.cacheDir, "message_cache/m").exists())
        SessionManager.clearSession()
    }

    @Test
    fun notificationSwitchesStartFromThePreferencesAndWriteBack() {
        val prefs = app.getSharedPreferences("belleno_prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so sound is off on disk before the section reads it, and
        // one click must turn it on.
        prefs.edit().putBoolean("notify_sound", false).commit()
        var ringtoneOpened = false
        show { SettingsScreens.NotificationSettings({}, { ringtoneOpened = true }) }
        click("声音")
        assertTrue(prefs.getBoolean("notify_sound", false))
        click("振动")
        // Vibration was never written; reading it with default true and getting false shows the
        // switch started on and one click wrote false.
        assertFalse(prefs.getBoolean("notify_vibration", true))
        click("来电铃声")
        assertTrue(ringtoneOpened)
    }

    @Test
    fun theDefaultRingtoneRowClearsThePickedTone() {
        // A tone is saved before the page shows, so it opens with the custom row present.
        CallAlertManager.saveRingtoneUri(app, android.net.Uri.parse("content://media/audio/7"))
        CallAlertManager.saveRingtoneName(app, "7")
        show { SettingsScreens.RingtoneSettings {} }
        // RingtoneSettingsContent's page: its header, then the custom row while a tone is picked.
        assertTrue(texts().toString(), "来电声轨" in texts() && "自定义音乐" in texts().joinToString())
        click("默认铃声")
        assertTrue(CallAlertManager.isDefaultRingtone(app))
        assertFalse(texts().toString(), "自定义音乐" in texts().joinToString())
    }

    @Test
    fun searchMeSwitchTurnedOffStaysOffOnReopening() {
        // The token is kept to read the saved settings straight from the server at the end.
        val token = TestAccounts.register(server, "13800000822", "secret-pass")
        val activity = startMain()
        val nav = { navController(activity) }
        waitFor { runCatching { nav().currentDestination?.route }.getOrNull() == "main" }
        nav().navigate("privacySecurity")
        waitFor("加我的方式")
        click("加我的方式")
        // The card's phone switch (SwitchLambda 5) sends {"searchByPhone": false}; only a successful answer changes it.
        waitFor { toggled("通过手机号找到我") == true }
        click("通过手机号找到我")
        waitFor { toggled("通过手机号找到我") == false }
        assertEquals(false, toggled("通过手机号找到我"))
        assertEquals(true, toggled("通过账号找到我"))
        nav().popBackStack()
        // Waits for both the route and a clickable 加我的方式 row before clicking, so the click lands
        // on the privacy page rather than on the page being left.
        waitFor { nav().currentDestination?.route == "privacySecurity" && nodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && "加我的方式" in texts(it) } }
        click("加我的方式")
        assertTrue(texts().toString(), waitFor { toggled("通过手机号找到我") == false } && toggled("通过账号找到我") == true)
        // Reads the stored settings over HTTP with the token, so the check does not rest on the
        // app's own state.
        val connection = java.net.URL(server.baseUrl() + "/api/users/privacy-settings").openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val saved = org.json.JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("data")
        assertFalse(saved.getBoolean("searchByPhone"))
        assertTrue(saved.getBoolean("searchByAccount"))
    }

    @Test
    fun nearbySwitchTurnsOnOnceTheUpdateIsAccepted() {
        TestAccounts.register(server, "13800000823", "secret-pass")
        show { SettingsScreens.PrivacySettingsSection {} }
        // The nearby card's switch (SwitchLambda 2) sends {"nearbyEnabled": true}; the typing row stays as it was.
        click("出现在附近的人中")
        assertTrue(waitFor { toggled("出现在附近的人中") == true })
        assertEquals(true, toggled("显示正在输入"))
    }

    @Test
    fun nearbySwitchStaysOffWhenTheUpdateIsRefused() {
        TestAccounts.register(server, "13800000825", "secret-pass")
        // A cancelled account past its cool-off: the server answers the update with success=false.
        kotlinx.coroutines.runBlocking { assertTrue(SessionManager.getAuthApi().deactivateAccount().success) }
        server.endCoolOff("13800000825")
        show { SettingsScreens.PrivacySettingsSection {} }
        click("出现在附近的人中")
        // waitFor with a 3000 timeout returns the condition's last result; the switch must not
        // reach On within that time.
        assertFalse(waitFor(3000) { toggled("出现在附近的人中") == true })
    }

    /**
     * Takes the first node whose texts include the label and reports whether that same node's
     * toggle state is On. The result is null when no node has the text, and false when the
     * matching node has no toggle state.
     */
    private fun toggled(text: String): Boolean? = nodes().firstOrNull { text in texts(it) }
        ?.let { it.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On }

    @Test
    fun deactivationIsConfirmedFirstThenOffersTheLogout() {
        TestAccounts.register(server, "13800000824", "secret-pass")
        var loggedOut = false
        show { SettingsScreens.CancelAccountSection({}, { loggedOut = true }) }
        click("申请注销账号")
        assertTrue("确定注销账号吗？" in texts())
        click("注销", 200)
        waitFor { "退出登录" in texts() }
        click("退出登录")
        assertTrue(loggedOut)
    }

    @Test
    fun securityCentreRowsOpenTheirRoutesAndLogoutIsConfirmedFirst() {
        val opened = ArrayList<String>()
        // Each callback records its own name, so the list shows which rows were tapped and in what
        // order.
        fun open(name: String): () -> Unit = { opened.add(name) }
        show {
            SettingsScreens.SecurityCenterContent(
                open("back"), null, open("searchMe"), open("locationDevice"), open("loginSecurity"), open("blacklist"),
                open("dataExport"), open("legalHub"), open("language"), open("fontSize"), open("notifications"),
                open("storage"), open("logout"),
            )
        }
        // With these arguments the page shows no 账号与安全 text.
        assertFalse("账号与安全" in texts())
        click("语言")
        click("黑名单")
        click("存储空间")
        click("退出登录")
        // 退出登录 alone records nothing: logout is added only once 退出 confirms it.
        assertEquals(listOf("language", "blacklist", "storage"), opened)
        click("退出")
        assertEquals("logout", opened.last())
    }

    @Test
    fun fontSizeSliderStoresTheChosenLevel() {
        show { SettingsScreens.ChatFontSizeSection {} }
        assertTrue(texts().toString(), "你好，这是预览消息" in texts())
        val slider = nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // SetProgress's action takes the level directly, 4f here, instead of dragging the slider.
        slider.config[SemanticsActions.SetProgress].action!!(4f)
        run(300)
        // Default 0, so an unwritten key fails the check instead of matching by chance.
        assertEquals(4, app.getSharedPreferences("belleno_prefs", Context.MODE_PRIVATE).getInt("chat_font_level", 0))
    }
}
