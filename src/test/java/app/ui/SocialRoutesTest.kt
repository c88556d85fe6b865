/*
 * Opens the social routes inside the main activity's navigation graph through RouteWindow, against
 * the test server. The routes cover groups, friend search and requests, a friend's page with its
 * remark, permissions and deletion, blocking, favourites, chat settings, profiles and follows,
 * group management and chat history search. Each test registers fresh accounts, befriends most of
 * them, and sets the session token before opening a window, because the pages act as whoever holds
 * the session. Results are checked twice: by the route and texts on screen, and by reading the
 * server's state back through the API. A page that looks right but sent nothing therefore still
 * fails.
 */
package app.ui

import androidx.compose.ui.semantics.getOrNull
import app.api.SessionManager
import app.api.TestAccounts
import app.cache.FriendCache
import app.car.ui.RouteWindow
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import com.belleno.app.data.model.CreateGroupRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The social routes of AppNavGraph's block social (3), opened from MainActivity's NavHost against
 * the backend replacement: create a group, find a user and send a friend request, a friend's page
 * with its remark and permission pages, the group management and the member invitation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class SocialRoutesTest {
    companion object {
        /**
         * One server for the whole class, kept across tests; each test uses its own accounts, so
         * the tests don't collide.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }


    @Test
    fun createGroupFromTwoFriendsOpensTheNewGroupsChat() {
        val bob = TestAccounts.account(backend.server, "13800000501", "Bob")
        val cat = TestAccounts.account(backend.server, "13800000502", "Cat")
        val ann = TestAccounts.account(backend.server, "13800000503", "Ann")
        befriend(ann, bob, "13800000501")
        befriend(ann, cat, "13800000502")
        // Ann is saved last, so the window acts as the account that has both friends.
        SessionManager.saveToken(ann)
        val window = RouteWindow()
        window.open("createGroup")
        // The friend list comes from FriendListLoadTask (GET /api/friends).
        window.waitFor { "Bob" in window.texts() && "Cat" in window.texts() }
        window.click("Bob")
        window.click("Cat")
        // The button's label carries the number checked, (2) after Bob and Cat, so the exact text
        // also checks the count.
        window.click("完成 (2)")
        window.type("输入群聊名称", "Trio")
        window.click("创建群聊", 1500)
        window.waitFor { window.route?.startsWith("chat/") == true }
        assertTrue(window.route, window.route!!.startsWith("chat/"))
        // The chat route carries chatType as an argument; group shows the new chat is the group
        // and not a private chat.
        assertEquals("group", window.nav.currentBackStackEntry?.arguments?.getString("chatType"))
        // The group chat loads its members' names and avatars (GroupMembersLoader) into the group sender cache.
        val senders = { window.activity.getSharedPreferences("youzi_group_senders", 0).getString("map", "").orEmpty() }
        window.waitFor { "Bob" in senders() && "Cat" in senders() }
        assertTrue(senders(), "Bob" in senders() && "Cat" in senders() && "Ann" in senders())
        val groups = runBlocking { SessionManager.getAuthApi().getGroups().data!! }
        assertEquals(listOf("Trio"), groups.map { it.name })
        // Three members: Ann as creator plus the two friends picked.
        assertEquals(3, runBlocking { SessionManager.getAuthApi().getGroupMembers(groups.single().id).data!!.size })
    }

    @Test
    fun addFriendFindsAUserAndSendsTheRequestWithItsMessage() {
        val dora = TestAccounts.account(backend.server, "13800000511", "Dora")
        // No token is saved afterwards, so the window acts with whatever session the last account
        // call left.
        TestAccounts.account(backend.server, "13800000512", "Eve")
        val window = RouteWindow()
        window.open("addFriend")
        window.type("手机号/用户名/ID", "13800000511")
        window.click("搜索")
        window.waitFor { "Dora" in window.texts() }
        window.click("添加")
        window.type("验证消息", "I am Eve")
        window.click("发送", 1200)
        window.waitFor { "已发送" in window.texts() }
        assertTrue(window.texts().toString(), "已发送" in window.texts())
        // The request reached Dora with its message.
        SessionManager.saveToken(dora)
        // Switching to Dora's token lets the API read her received requests and see the typed
        // message.
        val received = runBlocking { SessionManager.getAuthApi().getFriendRequests().data!!.received }
        assertEquals(listOf("I am Eve"), received.map { it.message })
    }

    @Test
    fun aRequestToAFriendEndsAsDoneAndSendsNoNewRequest() {
        val ron = TestAccounts.account(backend.server, "13800000515", "Ron")
        val sue = TestAccounts.account(backend.server, "13800000516", "Sue")
        befriend(sue, ron, "13800000515")
        SessionManager.saveToken(sue)
        val window = RouteWindow()
        window.open("addFriend")
        window.type("手机号/用户名/ID", "13800000515")
        window.click("搜索")
        window.waitFor { "Ron" in window.texts() }
        window.click("添加")
        window.click("发送", 1200)
        // The server refuses ("你们已经是好友了"); SendFriendRequest counts that as done.
        window.waitFor { "已发送" in window.texts() }
        assertTrue(window.texts().toString(), "已发送" in window.texts())
        SessionManager.saveToken(ron)
        // No pending request reached Ron: the refusal created nothing to accept, though the page
        // showed 已发送.
        assertTrue(runBlocking { SessionManager.getAuthApi().getFriendRequests().data!!.received.none { it.status == "pending" } })
    }

    @Test
    fun aFriendsPageLeadsToTheChatTheRemarkAndThePermissions() {
        val gus = TestAccounts.account(backend.server, "13800000521", "Gus")
        val fay = TestAccounts.account(backend.server, "13800000522", "Fay")
        befriend(fay, gus, "13800000521")
        SessionManager.saveToken(fay)
        val gusId = userId("13800000521")
        val window = RouteWindow()
        // The friends tab's row opens the friend's page.
        window.click("通讯录")
        window.waitFor { "Gus" in window.texts() }
        window.click("Gus")
        window.waitFor { "发消息" in window.texts() }
        // route reports the destination's pattern with its placeholders, not the filled path.
        assertEquals("friendDetail/{id}?name={name}", window.route)
        assertTrue(window.texts().toString(), "Gus" in window.texts())

        // The permission page (TextFunctions): its 保存 (ToggleAction kind 0, SyncPermissionsCoroutine)
        // sends the loaded switches, then goes back.
        window.click("朋友权限")
        assertEquals("friendPermission/{id}/{name}", window.route)
        window.waitFor { "加入黑名单" in window.texts() }
        // The switch of the row 不让他(她)看我的朋友圈 turns on.
        val rows = window.nodes()
        // Starts from the node labelled 不让他(她)看我的朋友圈 and takes the first node after it that has
        // toggle state, which is that row's switch. The label and the switch are separate nodes
        // here.
        rows.drop(rows.indexOfFirst { "不让他(她)看我的朋友圈" in window.labels(it) })
            .first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        // Lets the toggle settle before 保存 sends the switches.
        window.run(300)
        window.click("保存", 1000)
        window.waitFor { window.route == "friendDetail/{id}?name={name}" }
        assertEquals("friendDetail/{id}?name={name}", window.route)
        // The server keeps the switch turned on (and the one left off).
        val permissions = runBlocking { SessionManager.getAuthApi().getFriendPermissions(gusId).data!! }
        // Only hideMyMoments is on, and the other two stay false, so 保存 sent the loaded values
        // with just the one change.
        assertTrue(permissions.hideMyMoments && !permissions.hideHisMoments && !permissions.isBlocked)

        window.click("设置备注和标签")
        assertEquals("remarkTag/{friendId}/{name}/{remark}", window.route)
        window.type("备注名", "Gussy")
        window.click("保存", 1000)
        window.waitFor { window.route == "friendDetail/{id}?name={name}" }
        assertEquals("friendDetail/{id}?name={name}", window.route)
        // The page (FriendProfileScreens) reads the friend again (UserProfileLoader: the friend list's cache entry).
        window.run(800)
        assertEquals("Gussy", runBlocking { SessionManager.getAuthApi().getFriends().data!!.single { it.id == gusId }.remark })
        // Opened again from the friends tab, the friend goes by the remark.
        window.nav.popBackStack()
        window.click("通讯录")
        window.waitFor { "Gussy" in window.texts() }
        window.click("Gussy")
        window.waitFor { "发消息" in window.texts() }
        assertTrue(window.texts().toString(), "Gussy" in window.texts())

        window.click("发消息")
        assertTrue(window.route, window.route!!.startsWith("chat/"))
        // The chat route's contactId is an Int argument equal to the friend's user id.
        assertEquals(gusId, window.nav.currentBackStackEntry?.arguments?.getInt("contactId"))
    }

    @Test
    fun aFriendNamedWithAPlusAndAPercentShowsAsWrittenOnTheRemarkPage() {
        // A name with + and %, which URL encoding treats specially, checks that the route
        // arguments bring the name to the remark page unchanged.
        val ab = TestAccounts.account(backend.server, "13800000523", "A+B 100%")
        val joy = TestAccounts.account(backend.server, "13800000524", "Joy")
        befriend(joy, ab, "13800000523")
        SessionManager.saveToken(joy)
        val window = RouteWindow()
        window.click("通讯录")
        window.waitFor { "A+B 100%" in window.texts() }
        window.click("A+B 100%")
        window.waitFor { "发消息" in window.texts() }
        window.click("设置备注和标签")
        assertEquals("remarkTag/{friendId}/{name}/{remark}", window.route)
        // the remark page itself (its 备注名 field) shows the name, as written
        window.waitFor { "备注名" in window.texts() && "A+B 100%" in window.texts() }
        assertTrue(window.texts().toString(), "备注名" in window.texts() && "A+B 100%" in window.texts())
    }

    // The remark and tag editor (app.ui3.showTagEditor): 保存 stores the typed remark and the chosen tag for the friend, then closes.
    @Test
    fun theTagEditorSavesTheRemarkAndTagsOfTheFriend() {
        val hal = TestAccounts.account(backend.server, "13800000661", "Hal")
        val ida = TestAccounts.account(backend.server, "13800000662", "Ida")
        befriend(ida, hal, "13800000661")
        SessionManager.saveToken(ida)
        val halId = userId("13800000661")
        var closed = false
        app.show { app.ui3.showTagEditor(halId, "Hal", "", emptyList(), { closed = true }, {}) }
        // The editor is shown with app.show outside any RouteWindow, and this class has no After
        // method, so finally closes its window even when an assertion fails.
        try {
            app.type(0, "Hally")
            app.click("同事")
            app.click("保存", 1000)
            app.waitFor { closed }
            assertTrue(closed)
            assertEquals("Hally", runBlocking { SessionManager.getAuthApi().getFriend(halId) }.data!!.remark)
            // The app's friend lookup carries no tags: the server's own friend list shows them.
            val list = java.net.URL(backend.server.baseUrl() + "/v1/friends?limit=100").openConnection()
            list.setRequestProperty("Authorization", "Bearer $ida")
            val items = org.json.JSONObject(list.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }).getJSONArray("items")
            val item = (0 until items.length()).map { items.getJSONObject(it) }.single { it.getJSONObject("user").getString("display_name") == "Hal" }
            // Compares the tag array as JSON text: exactly one tag, 同事, with nothing else stored.
            assertEquals("[\"同事\"]", item.getJSONArray("tags").toString())
        } finally {
            app.closeWindows()
        }
    }

    // 删除好友 on a friend's permissions route (friendDetail's 朋友权限; neither of the project's pages has a deletion)
    // (ChatViewModel.deleteFriend -> PrivateFriendDelete): refused while the
    // other side already removed us (the server's message shows, the page stays); done, the main screen
    // shows again on its messages tab (ResetTabTask), and its friends tab, loaded again from the server, lists only the
    // friend who is left.
    // the loaded friends fill the per-user profile cache (FriendCache); the deleted friend's entry
    // leaves it (memory and preferences), and the logout (SessionManager.clearSession) empties it.
    @Test
    fun aFriendDeletedFromTheirPageLeavesTheFriendList() {
        val gus = TestAccounts.account(backend.server, "13800000611", "Gus")
        val hal = TestAccounts.account(backend.server, "13800000612", "Hal")
        val ivy = TestAccounts.account(backend.server, "13800000614", "Ivy")
        val fay = TestAccounts.account(backend.server, "13800000613", "Fay")
        befriend(fay, gus, "13800000611")
        befriend(fay, hal, "13800000612")
        befriend(fay, ivy, "13800000614")
        SessionManager.saveToken(fay)
        val window = RouteWindow()
        window.click("通讯录")
        window.waitFor { "Hal" in window.texts() }
        window.click("Hal")
        window.waitFor { "朋友权限" in window.texts() }
        window.click("朋友权限")
        window.waitFor { "删除好友" in window.texts() }
        // Hal removes Fay on the server while Fay's page stays open, so the page's deletion meets
        // a friendship already gone; the token returns to Fay before the click.
        runBlocking {
            SessionManager.saveToken(hal)
            assertTrue(SessionManager.getAuthApi().deleteFriend(userId("13800000613")).success)
            SessionManager.saveToken(fay)
        }
        window.click("删除好友")
        window.click("删除", 1000)
        window.waitFor { "对方不是你的好友" in window.texts() }
        assertTrue(window.texts().toString(), "对方不是你的好友" in window.texts())
        // The refusal leaves the permissions route in place and shows the server's message.
        assertEquals("friendPermission/{id}/{name}", window.route)

        // Two pops leave the permissions page and the friend's page, back to the friends tab.
        window.nav.popBackStack()
        window.nav.popBackStack()
        window.waitFor { "Gus" in window.texts() }
        val gusId = userId("13800000611")
        // The friends tab's load has put Gus into FriendCache before any deletion.
        assertEquals("Gus", FriendCache.get(gusId)?.friend?.nickname)
        window.click("Gus")
        window.waitFor { "朋友权限" in window.texts() }
        window.click("朋友权限")
        window.waitFor { "删除好友" in window.texts() }
        window.click("删除好友")
        // The confirmation names the friend and warns that the chat records go too, before
        // anything is sent.
        assertTrue(window.texts().toString(), "将联系人「Gus」删除，同时删除与该联系人的聊天记录" in window.texts())
        window.click("删除", 1000)
        // ResetTabTask consumes the deletion's syncing: back to the main screen, on its messages tab
        window.waitFor { window.route == "main" && "私聊" in window.texts() }
        assertTrue(window.texts().toString(), "私聊" in window.texts() && "未读" in window.texts())
        // syncing is false again once ResetTabTask has consumed the deletion's sync.
        assertFalse(androidx.lifecycle.ViewModelProvider(window.activity)[app.chat2.ChatViewModel::class.java].syncing)
        window.click("通讯录", 1500)
        window.waitFor { "Ivy" in window.texts() && "Gus" !in window.texts() }
        assertEquals("main", window.route)
        assertTrue(window.texts().toString(), "Ivy" in window.texts() && "Gus" !in window.texts() && "Hal" !in window.texts())
        assertEquals(listOf(21, userId("13800000614")), runBlocking { SessionManager.getAuthApi().getFriends().data!!.map { it.id } })
        assertNull(FriendCache.entries[gusId])
        // The preferences are keyed by the friend's id as text: Gus's key is gone and Ivy's is
        // still there.
        assertFalse(FriendCache.preferences()!!.contains(gusId.toString()))
        assertTrue(FriendCache.preferences()!!.contains(userId("13800000614").toString()))
        SessionManager.clearSession()
        // clearSession empties both the in-memory entries and the stored preferences.
        assertTrue(FriendCache.entries.isEmpty() && FriendCache.preferences()!!.all.isEmpty())
    }

    // 屏蔽 in a chat's settings (ChatViewModel.blockUser -> UserBlockUpdate) puts the friend on the
    // settings' blacklist (ListLoadTask), whose 移除 (unblockUser) takes them off here and on the server.
    @Test
    fun aFriendBlockedInTheChatSettingsStaysOnTheBlacklistUntilRemovedThere() {
        val kim = TestAccounts.account(backend.server, "13800000621", "Kim")
        val lou = TestAccounts.account(backend.server, "13800000622", "Lou")
        befriend(lou, kim, "13800000621")
        SessionManager.saveToken(lou)
        val window = RouteWindow()
        // Opens the private chat with Kim directly by its path instead of through the conversation
        // list.
        window.open("chat/${userId("13800000621")}/Kim/none/private/false")
        window.click("设置", 1000)
        window.waitFor { "屏蔽" in window.texts() }
        window.click("屏蔽")
        window.click("确定", 1500)
        // Confirming the block leaves the chat and returns to the main route.
        window.waitFor { window.route == "main" }
        window.click("我")
        window.waitFor { "设置" in window.texts() }
        window.click("设置")
        window.waitFor { "黑名单" in window.texts() }
        window.click("黑名单")
        window.waitFor { "Kim" in window.texts() }
        assertEquals("blacklist", window.route)
        window.click("移除", 1000)
        window.waitFor { "已解除屏蔽" in window.texts() }
        assertTrue(window.texts().toString(), "已解除屏蔽" in window.texts() && "黑名单为空" in window.texts())
        // 移除 also removes Kim from the server's blocklist, leaving it empty.
        assertEquals(0, runBlocking { SessionManager.getAuthApi().getBlocklist().data!!.size })
    }

    // The favourites (route favorites, FavoritePages' FavoriteListScreen through LoadFavoritesTask) list a
    // message favourited in a chat; the same message again is refused.
    @Test
    fun aFavouritedMessageShowsUnderTheFavourites() {
        val pia = TestAccounts.account(backend.server, "13800000631", "Pia")
        val quinn = TestAccounts.account(backend.server, "13800000632", "Quinn")
        befriend(quinn, pia, "13800000631")
        val api = SessionManager.getAuthApi()
        runBlocking {
            api.getFriends()
            for (text in listOf("meet at noon", "bring the map")) {
                assertTrue(api.sendMessage(com.belleno.app.data.model.SendMessageRequest("private", content = text, receiverId = userId("13800000632"))).success)
            }
        }
        SessionManager.saveToken(quinn)
        runBlocking {
            api.getFriends()
            // Two messages are sent, and single picks the one with this text; the other is there
            // so the favourites page can be shown to list only the favourited one.
            val noon = api.getMessages(userId("13800000631"), "private", null, 40).data!!.single { it.content == "meet at noon" }
            val favourite = com.belleno.app.data.model.MessageFavoriteRequest(noon.id, "private", "text", noon.content, senderName = "Pia")
            assertTrue(api.favoriteMessage(favourite).success)
            // Favouriting the same message a second time is answered with the message 已收藏.
            assertEquals("已收藏", api.favoriteMessage(favourite).message)
        }
        val window = RouteWindow()
        window.open("favorites")
        window.waitFor { "meet at noon" in window.texts() }
        assertFalse(window.texts().toString(), "bring the map" in window.texts())
    }

    // A chat's settings (route chatSettings, ReportScreen): 置顶聊天 and 消息免打扰 are kept on the server,
    // 清空聊天记录 empties the chat there and on reopening, 删除会话 takes the conversation off the list.
    @Test
    fun aChatsSettingsPinMuteClearAndDeleteItOnTheServer() {
        val rex = TestAccounts.account(backend.server, "13800000641", "Rex")
        val sam = TestAccounts.account(backend.server, "13800000642", "Sam")
        befriend(sam, rex, "13800000641")
        val api = SessionManager.getAuthApi()
        val samId = userId("13800000642")
        runBlocking {
            api.getFriends()
            for (text in listOf("first note", "second note")) {
                assertTrue(api.sendMessage(com.belleno.app.data.model.SendMessageRequest("private", content = text, receiverId = samId)).success)
            }
        }
        SessionManager.saveToken(sam)
        val rexId = userId("13800000641")
        // Looks the conversation with Rex up on the server on each call; it is null once the
        // conversation is deleted.
        val rexChat = { runBlocking { api.getConversations().data!! }.singleOrNull { it.target?.id == rexId } }
        val window = RouteWindow()
        window.waitFor { "Rex" in window.texts() }
        window.open("chatSettings/$rexId/$rexId/$rexId/private")
        window.click("置顶聊天", 1000)
        window.click("消息免打扰", 1000)
        // Mute is clicked after pin, so once mute shows on the server, both flags are checked
        // together.
        window.waitFor { rexChat()?.isMuted == true }
        assertTrue(rexChat()!!.isPinned && rexChat()!!.isMuted)

        window.click("清空聊天记录")
        window.click("确定", 1500)
        val onServer = { runBlocking { api.getMessages(rexId, "private", null, 40).data!! }.map { it.content } }
        // Polls the server until the chat holds no messages after the clear is confirmed.
        window.waitFor { onServer().isEmpty() }
        assertEquals(window.texts().toString(), emptyList<String>(), onServer())
        window.nav.popBackStack()
        window.open("chat/$rexId/Rex/none/private/false")
        window.run(1500)
        // Both sent texts contain note, so no text with note on the reopened chat means neither
        // came back.
        assertTrue(window.texts().toString(), window.texts().none { "note" in it })

        window.open("chatSettings/$rexId/$rexId/$rexId/private")
        window.click("删除会话")
        window.click("确定", 1500)
        // Deleting the conversation removes it from the server's list, so the lookup turns null.
        window.waitFor { rexChat() == null }
        assertNull(rexChat())
    }

    @Test
    fun aStrangersPagesOfferTheFriendRequestInsteadOfTheChat() {
        TestAccounts.account(backend.server, "13800000531", "Hal")
        TestAccounts.account(backend.server, "13800000532", "Ivy")
        val window = RouteWindow()
        // A friend's page for someone who is not a friend shows the public profile and leads to the
        // user's profile page (RouteNavigator 15).
        window.open(app.navigation.FriendDetailRoute.INSTANCE.buildRoute(userId("13800000531"), "Hal", null))
        window.waitFor { "添加到通讯录" in window.texts() }
        assertTrue(window.texts().toString(), "Hal" in window.texts())
        assertFalse("发消息" in window.texts())
        window.click("添加到通讯录")
        // 添加到通讯录 moves to the user profile route rather than sending a request itself.
        assertEquals("userProfile/{userId}/{source}?name={name}", window.route)
    }

    // userProfile is the page (app/ui/ProfileUiKt.java): a stranger's 添加好友 opens
    // its dialog, whose 发送 sends the request with the typed message and leaves 已发送申请 in the button's place.
    @Test
    fun aStrangersProfileSendsTheFriendRequestFromItsDialog() {
        val kai = TestAccounts.account(backend.server, "13800000533", "Kai")
        TestAccounts.account(backend.server, "13800000534", "Liv")
        val window = RouteWindow()
        // A profile route as search opens it, for an account that is not a friend.
        window.open(app.navigation.UserProfileRoute.buildSearchRoute(userId("13800000533")))
        window.waitFor { "添加好友" in window.texts() && "Kai" in window.texts() }
        assertFalse(window.texts().toString(), "发消息" in window.texts())
        window.click("添加好友")
        window.waitFor { "发送好友申请" in window.texts() }
        window.type("验证消息", "I am Liv")
        window.click("发送", 1500)
        window.waitFor { "已发送申请" in window.texts() }
        // The dialog has closed, and 已发送申请 stands where the button was.
        assertTrue(window.texts().toString(), "已发送申请" in window.texts() && "发送好友申请" !in window.texts())
        SessionManager.saveToken(kai)
        // Kai's received requests hold exactly the one typed message.
        assertEquals(listOf("I am Liv"), runBlocking { SessionManager.getAuthApi().getFriendRequests().data!!.received.map { it.message } })
    }

    // A user's profile page (userProfile, app.ui3.UserProfileLoad) counts whom they follow and their followers from the
    // server: a follow shows there; following oneself is refused.
    @Test
    fun aFollowShowsInTheProfilesFollowerCount() {
        TestAccounts.account(backend.server, "13800000651", "Tia")
        TestAccounts.account(backend.server, "13800000652", "Uli")
        val tiaId = userId("13800000651")
        runBlocking {
            val api = SessionManager.getAuthApi()
            // The session is Uli's, the last account registered, so Uli follows Tia and the
            // follower list holds Uli alone. The own id from getProfile is refused with 不能关注自己.
            assertEquals(true, api.followUser(tiaId).data!!.isFollowing)
            assertEquals("不能关注自己", api.followUser(api.getProfile().data!!.id).message)
            assertEquals(listOf("Uli"), api.getFollowers(tiaId, 1, 20).data!!.users!!.map { it.nickname })
        }
        val window = RouteWindow()
        window.open(app.navigation.UserProfileRoute.buildSearchRoute(tiaId))
        window.waitFor { "Tia" in window.texts() && "粉丝" in window.texts() }
        // Looks for 1 right beside 粉丝, in either order, among adjacent texts, so the check doesn't
        // depend on whether the count comes before or after its label.
        window.waitFor { window.texts().windowed(2).any { it == listOf("1", "粉丝") || it == listOf("粉丝", "1") } }
        assertTrue(window.texts().toString(), window.texts().windowed(2).any { it == listOf("1", "粉丝") || it == listOf("粉丝", "1") })
    }

    // on a friend's profile page the 发消息 (app.ui3.SendMessageClick 2) hands the user to
    // EncodedRouteNavigator 10, which opens the chat with them.
    @Test
    fun aFriendsProfileOpensTheChatWithThem() {
        val mia = TestAccounts.account(backend.server, "13800000535", "Mia")
        val ned = TestAccounts.account(backend.server, "13800000536", "Ned")
        befriend(ned, mia, "13800000535")
        SessionManager.saveToken(ned)
        val window = RouteWindow()
        window.open(app.navigation.UserProfileRoute.buildSearchRoute(userId("13800000535")))
        window.waitFor { "发消息" in window.texts() }
        // On a friend's profile, 发消息 takes the place of 添加好友.
        assertFalse(window.texts().toString(), "添加好友" in window.texts())
        window.click("发消息", 1500)
        window.waitFor { window.route?.startsWith("chat/") == true }
        // The chat route's contactName argument is the friend's nickname.
        assertEquals("Mia", window.nav.currentBackStackEntry?.arguments?.getString("contactName"))
    }

    /**
     * Saves the owner's token first, so the session stays the owner's after the group is created.
     * The group is made with the user ids of the given phones, and its id is returned.
     */
    private fun groupWith(ownerToken: String, name: String, vararg phones: String): Int = runBlocking {
        SessionManager.saveToken(ownerToken)
        SessionManager.getAuthApi().createGroup(CreateGroupRequest(name, phones.map { userId(it) })).data!!.id
    }

    @Test
    fun groupManageRenamesTheGroupSetsItsNoticeAndItsOwnerDisbandsIt() {
        val kim = TestAccounts.account(backend.server, "13800000541", "Kim")
        val jon = TestAccounts.account(backend.server, "13800000542", "Jon")
        befriend(jon, kim, "13800000541")
        val groupId = groupWith(jon, "Old", "13800000541")
        val window = RouteWindow()
        window.open("groupManage/$groupId")
        window.waitFor { "Old" in window.texts() }
        window.type("群名称", "New")
        window.type("群公告", "Quiet after ten")
        window.click("保存", 1000)
        // Polls the server until the rename lands, since 保存 returns before the request finishes.
        window.waitFor { runBlocking { SessionManager.getAuthApi().getGroup(groupId).data?.name } == "New" }
        assertEquals("New", runBlocking { SessionManager.getAuthApi().getGroup(groupId).data!!.name })
        // The notice goes with the name (GroupSettingsSaver's announcement, the bridge's description).
        assertEquals("Quiet after ten", runBlocking { SessionManager.getAuthApi().getGroup(groupId).data!!.announcement })
        window.click("解散群聊", 1000)
        // Disbanding leaves the group's pages for the main route.
        window.waitFor { window.route == "main" }
        assertEquals("main", window.route)
        // runCatching counts a call that throws on the dissolved group the same as one answered
        // with success false.
        assertFalse(runBlocking { runCatching { SessionManager.getAuthApi().getGroup(groupId).success }.getOrDefault(false) })
    }

    @Test
    fun groupManageHandsTheGroupToAMember() {
        val ned = TestAccounts.account(backend.server, "13800000591", "Ned")
        val ola = TestAccounts.account(backend.server, "13800000592", "Ola")
        befriend(ola, ned, "13800000591")
        val groupId = groupWith(ola, "Crew", "13800000591")
        val window = RouteWindow()
        window.open("groupManage/$groupId")
        window.waitFor { "转让群主" in window.texts() }
        // The owner's row carries the （群主） suffix after the name.
        assertTrue(window.texts().toString(), "Ned" in window.texts() && "Ola（群主）" in window.texts())
        window.click("转让群主", 1000)
        window.waitFor { "群主已转让" in window.texts() }
        assertTrue(window.texts().toString(), "Ned（群主）" in window.texts())
        // The server now lists Ned with the owner role.
        assertEquals("owner", runBlocking { SessionManager.getAuthApi().getGroupMembers(groupId).data!!.single { it.nickname == "Ned" }.role })
    }

    @Test
    fun aMembersGroupManagePageHasNoDisbandAndTheServerKeepsTheName() {
        val lea = TestAccounts.account(backend.server, "13800000551", "Lea")
        val max = TestAccounts.account(backend.server, "13800000552", "Max")
        befriend(max, lea, "13800000551")
        val groupId = groupWith(max, "Kept", "13800000551")
        // groupWith left Max's token; Lea's is saved so the page is opened by a plain member.
        SessionManager.saveToken(lea)
        val window = RouteWindow()
        window.open("groupManage/$groupId")
        window.waitFor { "Kept" in window.texts() }
        assertFalse("解散群聊" in window.texts())
        window.type("群名称", "Taken")
        window.click("保存", 1000)
        // A fixed wait rather than waitFor, because nothing should change and there is no
        // condition to wait for.
        window.run(1500)
        assertEquals("Kept", runBlocking { SessionManager.getAuthApi().getGroup(groupId).data!!.name })
    }

    @Test
    fun theGroupPagesChatHistoryFindsAMessageByItsText() {
        val uma = TestAccounts.account(backend.server, "13800000571", "Uma")
        val tom = TestAccounts.account(backend.server, "13800000572", "Tom")
        befriend(tom, uma, "13800000571")
        val groupId = groupWith(tom, "Quiz", "13800000571")
        runBlocking {
            for (text in listOf("hello quiz night", "see you")) assertTrue(SessionManager.getAuthApi()
                .sendMessage(com.belleno.app.data.model.SendMessageRequest("group", content = text, groupId = groupId)).success)
        }
        // As a login does: SearchResultsLoadTask tells sent hits by the saved user.
        SessionManager.saveUser(runBlocking { SessionManager.getAuthApi().getProfile().data!! })
        val window = RouteWindow()
        window.open("groupDetail/$groupId/Quiz/none")
        window.waitFor { "聊天记录" in window.texts() }
        window.click("聊天记录")
        // The group page's 聊天记录 opens the chat search route for that group.
        assertEquals("chatSearch/{groupId}/{keyword}/{returnRoute}/{target}", window.route)
        window.type("搜索", "hello")
        window.click("搜索", 1000)
        // /api/messages/search goes up to the server, which finds the one message holding the word.
        window.waitFor { window.texts().any { "hello quiz night" in it } }
        // Only the message holding hello is listed; see you is not.
        assertTrue(window.texts().toString(), window.texts().none { "see you" in it })
        // Replaces the field's text directly through SetText on the first editable node, so the
        // second search looks for nowhere.
        window.nodes().first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("nowhere"))
        window.run(200)
        window.click("搜索", 1000)
        window.waitFor { "没有找到相关记录" in window.texts() }
        assertTrue(window.texts().toString(), "没有找到相关记录" in window.texts())
    }

    @Test
    fun aTypeSearchOfTheChatHistoryFindsAPictureAndABlankTextSearchClearsIt() {
        val vic = TestAccounts.account(backend.server, "13800000573", "Vic")
        val wes = TestAccounts.account(backend.server, "13800000574", "Wes")
        befriend(wes, vic, "13800000573")
        val groupId = groupWith(wes, "Pics", "13800000573")
        runBlocking {
            assertTrue(SessionManager.getAuthApi().sendMessage(com.belleno.app.data.model.SendMessageRequest("group", "image",
                content = "", groupId = groupId, mediaUrl = "https://pics.example/lake.jpg")).success)
        }
        SessionManager.saveUser(runBlocking { SessionManager.getAuthApi().getProfile().data!! })
        val window = RouteWindow()
        window.open("chatSearch/$groupId/Pics/none/group")
        // The type filter for 视频 finds nothing, since the only message sent is an image.
        window.click("视频", 1000)
        window.waitFor { "没有找到相关记录" in window.texts() }
        assertTrue(window.texts().toString(), "没有找到相关记录" in window.texts())
        window.click("图片", 1000)
        window.waitFor { window.texts().any { "lake.jpg" in it } }
        // An image hit shows the sender's nickname and the media URL, as the saved user's own sent
        // message.
        assertTrue(window.texts().toString(), "Wes: https://pics.example/lake.jpg" in window.texts())
        // SubmitMessageAction: a blank text search loads nothing and clears the page.
        window.click("搜索", 1000)
        assertFalse(window.texts().toString(), "没有找到相关记录" in window.texts() || "加载中..." in window.texts())
    }

    @Test
    fun inviteMembersListsOnlyFriendsOutsideTheGroupAndInvitesTheChecked() {
        val ned = TestAccounts.account(backend.server, "13800000561", "Ned")
        val ola = TestAccounts.account(backend.server, "13800000562", "Ola")
        val pam = TestAccounts.account(backend.server, "13800000563", "Pam")
        befriend(pam, ned, "13800000561")
        befriend(pam, ola, "13800000562")
        // The group holds Pam and Ned, so Ola is the only friend who can be invited.
        val groupId = groupWith(pam, "Club", "13800000561")
        val window = RouteWindow()
        // The group page's add button opens the invitation.
        window.open("groupDetail/$groupId/Club/none")
        window.waitFor { "添加" in window.texts() }
        window.click("添加")
        // 添加 on the group page opens the invitation route with its group and session placeholders.
        assertEquals("inviteMembers/{groupId}/{sessionId}", window.route)
        window.waitFor { "Ola" in window.texts() }
        assertFalse("Ned" in window.texts())
        // The page (FriendInviteScreen): a tap checks the friend, the button counts the checked.
        window.click("Ola")
        // The button's label carries the count of checked friends, 1 after tapping Ola.
        window.click("邀请1 位好友", 1200)
        window.waitFor { window.route?.startsWith("groupDetail/") == true }
        assertEquals("groupDetail/{groupId}/{groupName}/{groupAvatar}", window.route)
        // Three members now: Pam, Ned and the invited Ola.
        assertEquals(3, runBlocking { SessionManager.getAuthApi().getGroupMembers(groupId).data!!.size })
        // The owner's 群文件 row leads to the group's management (GroupNavigation 0).
        window.click("群文件")
        // The owner's 群文件 row opens group management, not a file list.
        assertEquals("groupManage/{groupId}", window.route)
    }

    // The bridge answers the mute paths itself ("not open yet", no error), and neither action reads the
    // answer's success: the page shows the member muted and everyone muted.
    @Test
    fun groupManageMutesAMemberAndEveryone() {
        val ivy = TestAccounts.account(backend.server, "13800000601", "Ivy")
        val joe = TestAccounts.account(backend.server, "13800000602", "Joe")
        befriend(joe, ivy, "13800000601")
        val groupId = groupWith(joe, "Hush", "13800000601")
        val window = RouteWindow()
        window.open("groupManage/$groupId")
        window.waitFor { "禁言" in window.texts() }
        window.click("禁言", 1000)
        window.waitFor { "解除禁言" in window.texts() }
        // After 禁言, the member's row offers 解除禁言 and the page reports 已禁言.
        assertTrue(window.texts().toString(), "已禁言" in window.texts())
        window.click("解除禁言", 1000)
        window.waitFor { "已解除禁言" in window.texts() }
        assertTrue(window.texts().toString(), "禁言" in window.texts())
        window.click("开启全员禁言", 1000)
        window.waitFor { "全员禁言已开启" in window.texts() }
        // With everyone muted, the button switches to 关闭全员禁言.
        assertTrue(window.texts().toString(), "关闭全员禁言" in window.texts())
    }
}
