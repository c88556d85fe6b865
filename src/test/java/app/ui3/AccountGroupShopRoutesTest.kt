package app.ui3

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.api.SessionManager
import app.api.TestAccounts
import app.car.ui.RouteWindow
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import com.belleno.app.data.model.CreateGroupRequest
import com.belleno.app.data.model.PhaseBGroupProduct
import com.belleno.app.data.model.PhaseBGroupbuy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

/** The VIP page (SettingsScreens), and AppNavGraph's block the group's admins and keywords, the scanned login, the phone's contacts, the flash sales and a group-buy's join (the shop's page). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountGroupShopRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }


    @Test
    fun theVipPageShowsTheProfilesMembership() {
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009109", "Ida"))
        val window = RouteWindow()
        window.open("vipMember")
        window.waitFor { "未开通" in window.texts() }
        assertTrue(window.texts().toString(), "会员状态" in window.texts() && "未开通" in window.texts())
    }

    // Nothing in the server replacement makes a user a member (a purchase): the saved session's user is one, and the
    // page's profile refresh meets a closed port of this machine, so the saved member stays.
    @Test
    fun aMembersVipPageShowsTheFirstCommitsCardWithTheFormattedExpiry() {
        // a real session, so that a call of the page that ends after the test meets no refusal
        val token = TestAccounts.account(backend.server, "13800009175", "Vi")
        val server = System.getProperty("belleno.server")
        System.setProperty("belleno.server", "http://127.0.0.1:1")
        try {
            SessionManager.saveToken(token)
            SessionManager.saveUser(com.belleno.app.data.model.User(7, nickname = "Vi", isVip = true, vipLevel = 2, vipExpireAt = "2027-01-05T10:00:00"))
            val window = RouteWindow()
            window.open("vipMember", 1500)
            assertTrue(window.texts().toString(), "有效期至" in window.texts() && "2027年1月5日" in window.texts())
        } finally {
            System.setProperty("belleno.server", server)
        }
    }

    /** A new owner, signed in, with a new friend, and their group [name] made through the app's API. */
    private fun signedInGroup(name: String, ownerPhone: String, ownerName: String, memberPhone: String, memberName: String) = run {
        val member = TestAccounts.account(backend.server, memberPhone, memberName)
        val owner = TestAccounts.account(backend.server, ownerPhone, ownerName)
        befriend(owner, member, memberPhone)
        SessionManager.saveToken(owner)
        runBlocking { SessionManager.getAuthApi().createGroup(CreateGroupRequest(name, listOf(userId(memberPhone)))).data!! }
    }

    @Test
    fun theOwnerMakesAMemberAnAdminAndAMemberAgainAndSavesBlockedKeywords() {
        val group = signedInGroup("Admins", "13800009102", "Ann", "13800009101", "Bob")
        val window = RouteWindow()
        // The group manage page's member roles section makes and unmakes admins.
        window.open("groupManage/${group.id}")
        window.waitFor { "设为管理员" in window.texts() }
        window.click("设为管理员", 800)
        window.waitFor { "Bob（管理员）" in window.texts() }
        assertTrue(window.texts().toString(), "已设为管理员" in window.texts())
        window.click("取消管理员", 800)
        window.waitFor { "设置成功" in window.texts() }
        assertTrue(window.texts().toString(), "Bob" in window.texts() && "Bob（管理员）" !in window.texts())
        window.click("屏蔽词、邀请链接和成员")
        window.waitFor { window.route == "groupAdmins/{groupId}" }
        // The blocked keywords go out as the filter rules; the bridge refuses them locally without an error.
        window.type("屏蔽关键词", "spam")
        window.click("保存关键词", 800)
        window.waitFor { "已保存" in window.texts() }
        assertTrue(window.texts().toString(), "已保存" in window.texts() && "spam" in window.texts())
        // A word already listed is not added twice (ChatSubmitAction 1).
        window.type("屏蔽关键词", " spam ")
        window.click("保存关键词", 800)
        assertTrue(window.texts().toString(), "spam" in window.texts() && "spam、spam" !in window.texts())
        // A listed word's 删除 (OrderActionHandler 2) drops it and saves the rules again.
        window.click("删除 spam", 800)
        window.waitFor { "spam" !in window.texts() && "已保存" in window.texts() }
        assertFalse(window.texts().toString(), "spam" in window.texts() || "删除 spam" in window.texts())
        // A content-filter switch (ModerationToggleAction 0): a missing flag counts as off, so a tap turns it on and saves.
        window.click("屏蔽广告", 800)
        window.waitFor { "过滤规则已保存" in window.texts() }
        assertEquals(ToggleableState.On, window.nodes().last { "屏蔽广告" in window.labels(it) }.config.getOrNull(SemanticsProperties.ToggleableState))
        window.click("返回")
        assertFalse(window.route == "groupAdmins/{groupId}")
    }

    @Test
    fun aScannedLoginIdIsConfirmedOrCancelledAndAMadeUpOneIsRefused() {
        val token = TestAccounts.account(backend.server, "13800009104", "Dan")
        SessionManager.saveToken(token)
        // Two codes that the desktop client shows (standing for its own request of a login id).
        for (id in listOf("login-8b1c", "login-7f3a")) backend.server.seed("qrLogin", com.google.gson.JsonObject().apply { addProperty("loginId", id) })
        fun status(id: String) = org.json.JSONArray(java.net.URL(backend.server.baseUrl() + "/dev/table/qrLogin").readText())
            .let { rows -> (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getString("loginId") == id }.getString("status") }
        val window = RouteWindow()
        // ScanResultScreen knows a legacy login's code as sampleapp://qrlogin?id=..; the scan is reported.
        window.open("scanResult/" + URLEncoder.encode("sampleapp://qrlogin?id=login-8b1c", "UTF-8"))
        window.waitFor { status("login-8b1c") == "scanned" }
        window.click("取消登录", 800)
        window.waitFor { window.route != "scanResult/{payload}" }
        assertFalse(window.route == "scanResult/{payload}")
        assertEquals("cancelled", status("login-8b1c"))
        // A made-up id: the server knows no such code.
        window.open("scanResult/" + URLEncoder.encode("sampleapp://qrlogin?id=login-0000", "UTF-8"))
        window.click("确认登录", 800)
        window.waitFor { "二维码已失效" in window.texts() }
        assertTrue(window.texts().toString(), "二维码已失效" in window.texts() && "已确认登录" !in window.texts())
        window.open("scanResult/" + URLEncoder.encode("sampleapp://qrlogin?id=login-7f3a", "UTF-8"))
        assertTrue(window.texts().toString(), "sampleapp://qrlogin?id=login-7f3a" in window.texts())
        window.waitFor { status("login-7f3a") == "scanned" }
        window.click("确认登录", 800)
        window.waitFor { "已确认登录" in window.texts() }
        assertTrue(window.texts().toString(), "已确认登录" in window.texts() && "确认登录" !in window.texts())
        assertEquals("confirmed", status("login-7f3a"))
    }

    // A scanned user's code shows the user card (ScanResultScreen); its friend request
    // goes out from the dialog, and the card then says so.
    @Test
    fun aScannedUsersCardSendsAFriendRequest() {
        val leaToken = TestAccounts.account(backend.server, "13800009171", "Lea")
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009172", "Max"))
        val lea = userId("13800009171")
        val window = RouteWindow()
        window.open("scanResult/" + URLEncoder.encode("sampleapp://user/$lea?from=card", "UTF-8"))
        window.waitFor { "添加好友" in window.texts() }
        assertTrue(window.texts().toString(), "Lea" in window.texts() && "加好友" in window.texts())
        window.click("添加好友")
        window.type("验证消息", "我是Max")
        window.click("发送", 1000)
        window.waitFor { "已发送申请" in window.texts() }
        SessionManager.saveToken(leaToken)
        val received = runBlocking { SessionManager.getAuthApi().getFriendRequests().data!!.received }
        assertEquals(listOf("我是Max"), received.map { it.message })
    }

    // A friend's scanned code: checkFriendStatus finds the friendship, so the card offers a chat.
    @Test
    fun aScannedFriendsCardOffersAChat() {
        val ivy = TestAccounts.account(backend.server, "13800009173", "Ivy")
        val joe = TestAccounts.account(backend.server, "13800009174", "Joe")
        befriend(ivy, joe, "13800009174")
        SessionManager.saveToken(ivy)
        val window = RouteWindow()
        window.open("scanResult/" + URLEncoder.encode("sampleapp://user/${userId("13800009174")}?from=card", "UTF-8"))
        window.waitFor { "发消息" in window.texts() }
        assertTrue(window.texts().toString(), "Joe" in window.texts() && "添加好友" !in window.texts())
    }

    /** The phone's contacts: display names by contact id, numbers with the contact's id. */
    class FakeContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.path!!.contains("phones")) MatrixCursor(arrayOf("contact_id", "data1")).apply {
                addRow(arrayOf<Any>(1L, "138-0000-9105")); addRow(arrayOf<Any>(2L, "12-34")); addRow(arrayOf<Any>(3L, "555 1234 567"))
            } else MatrixCursor(arrayOf("_id", "display_name")).apply { addRow(arrayOf<Any>(1L, "Eve Mobile")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun contactsImportListsThePhonesNumbersOfSevenDigitsOrMore() {
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Eve's number in the book belongs to an account on the server.
        TestAccounts.account(backend.server, "13800009105", "Eve")
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009106", "Fay"))
        val window = RouteWindow()
        window.open("contactsImport")
        // The page (app/ui/ContactScreens.java) reads the book on its 读取通讯录 button.
        window.click("读取通讯录")
        window.waitFor { "Eve Mobile" in window.texts() }
        val texts = window.texts()
        // A number without a named contact is shown under the number; "12-34" has too few digits. The
        // server (/api/users/match-contacts) matches Eve's number to her account: she can be added, the
        // other number is to invite.
        assertTrue(texts.toString(), "138-0000-9105" in texts && texts.count { it == "555 1234 567" } == 2 && texts.none { "12-34" in it })
        assertEquals(texts.toString(), 1, texts.count { it == "邀请" })
        assertEquals(texts.toString(), 1, texts.count { it == "加好友" })
        window.click("邀请")
        assertEquals(window.texts().toString(), 1, window.texts().count { it == "已邀请" })
        // The search field writes its text through StateUpdater 3: a name's part, in any case, keeps only that contact.
        window.type("搜索联系人..", "eve")
        window.waitFor { "555 1234 567" !in window.texts() }
        assertTrue(window.texts().toString(), "Eve Mobile" in window.texts() && "555 1234 567" !in window.texts())
    }

    // 加好友 (app.ui2.ClickAction 1) marks the contact as asked before it sends: a sent request keeps the mark, one that
    // cannot reach the server takes it back.
    @Test
    fun aContactsFriendRequestKeepsItsMarkOnlyWhenSent() {
        TestAccounts.account(backend.server, "13800009107", "Eve")
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009108", "Fay"))
        val contact = PhoneContact(1, "Eve Mobile", "13800009107", null, true, userId("13800009107"), false)
        val requested = mutableStateOf<Set<Int>>(emptySet())
        runBlocking { app.ui2.ClickAction(contact, this, requested, 1)() }
        assertEquals(setOf(1), requested.value)
        val server = System.getProperty("belleno.server")
        System.setProperty("belleno.server", "http://127.0.0.1:1")
        try {
            val other = contact.copy(id = 2)
            runBlocking { app.ui2.ClickAction(other, this, requested, 1)() }
        } finally {
            System.setProperty("belleno.server", server)
        }
        assertEquals(setOf(1), requested.value)
    }

    @Test
    fun aGroupWithoutAStoreSaysSo() {
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009110", "Jo"))
        val window = RouteWindow()
        // The group manage page's 群小店 button leads to it.
        window.open("groupManage/4")
        window.click("群小店")
        window.waitFor { window.route == "groupStore/{groupId}" }
        assertEquals(4, window.nav.currentBackStackEntry?.arguments?.getInt("groupId"))
        // Group 4 is none of this account's: the server gives no store, and the page says so.
        window.waitFor { "本群还没有开通群小店" in window.texts() }
        assertTrue(window.texts().toString(), "本群还没有开通群小店" in window.texts())
    }

    @Test
    fun aGroupsStoreOpenedFromTheGroupsPageListsTheProductsSeededForIt() {
        val group = signedInGroup("Traders", "13800009112", "Amy", "13800009111", "Ben")
        // The store and its product are seeded under the server's id of the group, which the app knows by its own int id.
        val serverId = app.api.ContactLookup.remoteId(group.id)!!
        backend.server.seed("groupStore", com.google.gson.JsonParser.parseString("""{"groupId":$serverId,"title":"Traders 小店"}""").asJsonObject)
        backend.server.seed("groupProduct", com.google.gson.JsonParser.parseString("""{"groupId":$serverId,"productId":17,"groupPrice":9.9}""").asJsonObject)
        val window = RouteWindow()
        window.open("groupManage/${group.id}")
        window.click("群小店")
        window.waitFor { "#17  ¥9.9" in window.texts() }
        assertTrue(window.texts().toString(), "Traders 小店" in window.texts() && "#17  ¥9.9" in window.texts())
    }

    // The store's products are ListContentBuilder 11 (ListItemRenderer 11: ComposeCardLambda 16 in a card);
    // drawn here as GroupStorePage draws the grid, with one product, whose tap hands on its id.
    @Test
    fun aGroupStoreProductShowsItsIdAndPriceAndItsTapHandsOnTheProduct() {
        var opened = 0
        val product = PhaseBGroupProduct(id = 3, groupId = 4, productId = 17, groupPrice = 9.9)
        app.show { LazyVerticalGrid(GridCells.Fixed(2), content = app.ui2.ListContentBuilder(mutableStateOf<Any?>(listOf(product)), { opened = it as Int }, 11)) }
        app.waitFor("#17  ¥9.9")
        app.click("#17  ¥9.9")
        assertEquals(17, opened)
    }

    @Test
    fun aGroupbuyShowsItsDetailAndJoiningItReloadsIt() {
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009103", "Cai"))
        val id = backend.server.seed("groupbuy", com.google.gson.JsonParser.parseString(
            """{"productId":17,"targetCount":3,"currentCount":1,"groupPrice":19.9,"status":"open"}""").asJsonObject)["id"].asInt
        // The shop's page key "groupbuy_detail" shows the detail (PhaseBScreens) for a group-buy of my group-buys.
        app.show { showGroupBuyDetail(id, {}, {}) }
        app.run(800)
        assertTrue(app.texts().toString(), "拼团详情" in app.texts() && "拼团不存在" !in app.texts())
        // The page's join click (ShopActionLambda 1): JoinGroupbuyTask, then the reload.
        val joining = mutableStateOf(false)
        val loading = mutableStateOf(true)
        val page = mutableStateOf<PhaseBGroupbuy?>(PhaseBGroupbuy(id = id))
        fun join() = runBlocking {
            (ShopActionLambda(id, joining, loading, page, mutableStateOf(emptyList<Any?>()), this, RuntimeEnvironment.getApplication(),
                PhaseBGroupbuy(id = id)) as () -> Unit)()
        }
        join()
        assertEquals("已加入拼团", ShadowToast.getTextOfLatestToast())
        assertFalse(joining.value)
        assertFalse(loading.value)
        // The reload that the join launches sets the page to the server's group-buy, one member more.
        assertTrue(app.waitFor { page.value?.currentCount == 2 })
        // A second join is refused by the server.
        join()
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast()?.contains("你已参加该拼团") == true })
    }

    @Test
    fun aGroupbuysCardShowsItsProgressAndOpensItsProduct() {
        // The detail's card (GroupBuyCardComposable, as showGroupBuyDetail draws a loaded group-buy): price, its badge,
        // members and the product click (ActionThunk 20).
        val opened = mutableListOf<Int>()
        app.show {
            GroupBuyCardComposable(PhaseBGroupbuy(id = 5, productId = 42, targetCount = 5, currentCount = 3, groupPrice = 19.9),
                { id: Int -> opened += id }, 1)(null, currentComposer, 0)
        }
        app.run(500)
        assertTrue(app.texts().toString(), "\u00a519.90" in app.texts() && "3 / 5 人已参团，还差 2 人成团" in app.texts())
        assertTrue("拼团价" in app.texts()) // the price badge, ProductFormSlots 19
        app.click("查看商品")
        assertEquals(listOf(42), opened)
    }
}
