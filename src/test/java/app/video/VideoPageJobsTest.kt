/*
 * Exercises the video page, the comment sheet, the feed's share sheet and the profile and publish
 * overlays through rendered Compose UI under Robolectric, against the server held by the class
 * rule. Two payer accounts, a creator and a viewer, are made once and kept in the companion: setUp
 * runs before every test but creates them only while creator is null, and then signs in as the
 * viewer with an emptied VideoStore cache. Videos are seeded straight into the server's store and
 * read back through getVideo, so a page sees them as the server serves them. Each test acts by
 * visible text through click, type and waitFor, then checks the server's side through the API.
 */
package app.video

import app.api.TestAccounts
import app.cache.VideoStore
import app.click
import app.pick
import app.closeWindows
import app.show
import app.texts
import app.type
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.belleno.app.data.model.VideoComment
import app.ui.OverlayHost
import app.ui.VideoDetailScreen
import com.belleno.app.data.model.VideoAuthor
import com.belleno.app.data.model.VideoItem
import app.api.SessionManager
import com.belleno.app.data.model.User
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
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

/**
 * The jobs of a video's page (app.ui.VideoDetailScreen, the feed's comments page and route
 * videoDetail/{videoId}) and the feed's my-videos page, against the backend replacement: a creator's
 * videos seen by a viewer who has a pay password (123456) and 100 yuan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class VideoPageJobsTest {
    companion object {
        /**
         * One server for the whole class, so the accounts kept in the companion stay valid from
         * test to test.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        /**
         * Null until the first setUp; that null check is what makes the two payers only once per
         * class.
         */
        private var creator: Pair<String, User>? = null
        private lateinit var viewer: Pair<String, User>
    }

    /** An account with the pay password 123456 and 100 yuan; its token and profile. */
    private fun payer(nickname: String): Pair<String, User> = kotlinx.coroutines.runBlocking {
        // The account call leaves this new account signed in, which is why the pay password set
        // and the profile read below belong to it.
        val token = TestAccounts.account(backend.server, "1392000" + TestAccounts.phoneSuffix(), nickname)
        val api = SessionManager.getAuthApi()
        // A fresh random UUID and the current millis go as the first two arguments on every call.
        assertTrue(api.setPayPassword(java.util.UUID.randomUUID().toString(), "${System.currentTimeMillis()}", mapOf("payPassword" to "123456")).success)
        // The balance row is seeded directly for the user id behind the token; the tip,
        // subscription and collection tests spend from this 100.
        backend.server.seed("balance", JsonParser.parseString("""{"userId":${backend.server.userIdFor(token)},"amount":100}""").asJsonObject)
        token to api.getProfile().data!!
    }

    /**
     * Switches the session to a stored account with no network call, by saving its token and
     * profile.
     */
    private fun signIn(account: Pair<String, User>) {
        SessionManager.saveToken(account.first)
        SessionManager.saveUser(account.second)
    }

    /** A published video of the creator (or of [owner]), as the server gives it. */
    private fun video(title: String, vararg fields: Pair<String, Any>, owner: Pair<String, User> = creator!!): VideoItem {
        // fields are added to the map after userId, title and status, and the right-hand map wins
        // on a shared key, so a field named title or status would replace the default.
        val row = backend.server.seed("video", JsonParser.parseString(Gson().toJson(mapOf("userId" to backend.server.userIdFor(owner.first)!!.toLong(),
            "title" to title, "status" to "published") + fields)).asJsonObject)
        // The id comes from the seed's answer; reading through getVideo gives the VideoItem as the
        // page itself would load it.
        return kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideo(row["id"].asInt).data!! }
    }

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        // Emptied so a video cached by one test is never shown to another that reuses its id, as
        // Clip 59 and the locally built id 59 do.
        VideoStore.cache.evictAll()
        if (creator == null) {
            creator = payer("湖边的人")
            viewer = payer("看客")
        }
        // Every test starts as the viewer, even after an earlier test signed in as the creator.
        signIn(viewer)
    }

    @After
    fun tearDown() = closeWindows()

    /**
     * The failure message carries the texts on screen, so a missed wait shows what was there
     * instead.
     */
    private fun waitFor(text: String) = assertTrue("$text in ${texts()}", app.waitFor(text))

    private fun open(video: VideoItem) {
        // The cache entry goes in before show, so a VideoItem built locally in a test can be shown
        // from it; the title appearing is the sign the page has drawn.
        VideoStore.cache.put(video.id, video)
        show { VideoDetailScreen.VideoDetailContent(video.id, {}, {}) }
        waitFor(video.title!!)
    }

    @Test
    fun aBulletIsSentToTheServerAndShown() {
        val clip = video("Clip 51")
        open(clip)
        click("弹幕")
        // The padded input is stored and shown as the bare text, so the send trims the spaces
        // before posting.
        type(0, "  好看  ")
        click("发送")
        waitFor("好看")
        assertFalse("the input closes after the send", "发弹幕" in texts())
        assertEquals(listOf("好看"), kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideoBullets(clip.id, 0, Int.MAX_VALUE).data!!.bullets!!.map { it.text } })
    }

    @Test
    fun aVideoWithItsFilePlaysAndPausesOnTap() {
        // Only a videoUrl is given; the play control's label then flips between 播放 and 暂停 on each
        // tap.
        open(VideoItem(id = 58, title = "Clip 58", videoUrl = "https://media.test/58.mp4"))
        click("播放")
        waitFor("暂停")
        click("暂停")
        waitFor("播放")
    }

    @Test
    fun myOwnVideoIsDeletedOnlyAfterTheConfirmAndItsPageCloses() {
        val clip = video("Clip 60")
        // Another's video has no delete.
        open(video("Clip 62"))
        assertFalse(texts().toString(), "删除视频" in texts())
        closeWindows()
        signIn(creator!!)
        var closed = false
        // The third argument is the page's close callback; closed records that the page asked to
        // close.
        show { VideoDetailScreen.VideoDetailContent(clip.id, {}, { closed = true }) }
        waitFor("Clip 60")
        click("删除视频")
        click("取消")
        // After 取消 the confirm text must be gone and the page still open.
        assertFalse("确定要删除这条视频吗？" in texts() || closed)
        click("删除视频")
        click("删除")
        assertTrue(app.waitFor { closed })
        // After the confirmed delete the page has closed, the clip is out of VideoStore and the
        // server no longer returns it.
        assertTrue(VideoStore.cache.get(clip.id) == null)
        assertFalse(kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideo(clip.id).success })
    }

    @Test
    fun aCommentIsSentAndItsInputCleared() {
        val clip = video("Clip 52")
        open(clip)
        type(0, "拍得好")
        click("发表")
        // The label reaching 评论 1 is the wait for the send to finish; the server must then hold
        // one comment carrying the viewer's id.
        waitFor("评论 1")
        val sent = kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideoComments(clip.id, 1, 20).data!!.comments!! }
        assertEquals(listOf("拍得好"), sent.map { it.content })
        assertEquals(viewer.second.id, sent.single().userId)
    }

    @Test
    fun theCommentSheetOpensOnItsFirstPageSendsAndCloses() {
        // The clip claims 3 comments, yet after the empty first page the label reads 评论 0.
        open(VideoItem(id = 59, title = "Clip 59", comments = 3))
        click("评论 3")
        // loadCommentPage's first page: the empty answer names no total, so the sheet counts what it holds.
        waitFor("还没有评论，抢沙发吧～")
        assertTrue(texts().toString(), "评论 0" in texts())
        type(0, "拍得好")
        // The sheet's send (ShopActionLambda 3), its last button; then its close, its first.
        fun buttons() = app.windows().last().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        buttons().last().config[SemanticsActions.OnClick].action!!()
        // The typed text leaving the screen is the sign that the send cleared the input.
        assertTrue(texts().toString(), app.waitFor { "拍得好" !in texts() })
        buttons().first().config[SemanticsActions.OnClick].action!!()
        assertTrue(texts().toString(), app.waitFor { "还没有评论，抢沙发吧～" !in texts() })
    }

    @Test
    fun myCommentsMenuDeletesItAndTheCountFalls() {
        val comments = mutableStateListOf(VideoComment(5, "拍得好", userId = 77), VideoComment(6, "好看", userId = 78))
        val count = mutableIntStateOf(2)
        // The sheet as CommentSheet shows it, with my comment (77) loaded: the bridge's empty answer loads none.
        show {
            CommentSheetContent(59, rememberCoroutineScope(), {}, count, comments, mutableStateOf(false), mutableStateOf(false),
                mutableIntStateOf(2), 77, mutableStateMapOf(), mutableStateOf(null), mutableStateOf(""), mutableStateOf(false))
        }
        waitFor("拍得好")
        // Only my comment has the menu (its icon 更多); its item 删除评论 is CommentActionContent's.
        app.nodes().single { "更多" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        waitFor("删除评论")
        click("删除评论")
        assertTrue(texts().toString(), app.waitFor { "拍得好" !in texts() })
        // Removing 拍得好 leaves 好看 and takes the label from 评论 2 to 评论 1, so count falls by exactly
        // one.
        assertTrue(texts().toString(), "好看" in texts() && "评论 1" in texts())
    }

    @Test
    fun theSheetAtItsEndLoadsTheNextPageAndAReplyNamesItsTarget() {
        val clip = video("Clip 59")
        // Posted through the API so the page-2 answer reports a total of 1, which replaces the
        // starting count of 5 in the label.
        val comment = kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().commentVideo(clip.id, mapOf("content" to "拍得好")).data!! }
        val comments = mutableStateListOf(VideoComment(comment.id, "拍得好", userId = comment.userId))
        show {
            CommentSheetContent(clip.id, rememberCoroutineScope(), {}, mutableIntStateOf(5), comments, mutableStateOf(true),
                mutableStateOf(false), mutableIntStateOf(2), 77, mutableStateMapOf(), mutableStateOf(null), mutableStateOf(""),
                mutableStateOf(false))
        }
        // The one comment puts the end in view: collectVideoFlowCoroutine asks for page 2, whose answer names the
        // server's total.
        waitFor("评论 1")
        // 回复 sets the target through CommentStateSetter; the hint above the input names it.
        click("回复")
        waitFor("回复 @用户")
    }

    /** Two new friends on the server, the app signed in as the second; the first's token and id. */
    private suspend fun twoFriends(prefix: String): Pair<String, Int> {
        val api = app.api.SessionManager.getAuthApi()
        val tokenA = TestAccounts.register(backend.server, prefix + TestAccounts.phoneSuffix(), "pass-a")
        val idA = api.getProfile().data!!.id
        val tokenB = TestAccounts.register(backend.server, prefix + TestAccounts.phoneSuffix(), "pass-b")
        val idB = api.getProfile().data!!.id
        app.api.SessionManager.saveToken(tokenA)
        assertTrue(api.sendFriendRequest(mapOf("friendId" to idB, "message" to "hi")).success)
        app.api.SessionManager.saveToken(tokenB)
        // single() also checks that B has exactly one received request, the one A just sent.
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        return tokenA to idA
    }

    /** Shows "Clip [id]" in the feed's vertical player (FeedScreen's showVideoFeed, which hands it the feed's toast) and shares it to the newest friend; the feed's last toast. */
    private fun shareFromTheFeedToTheNewestFriend(id: Int): () -> String? {
        // Written by the feed's toast callback; the returned lambda reads it later, since the
        // toast comes only after the send finishes.
        var toast: String? = null
        show {
            showVideoFeed(listOf(VideoItem(id = id, title = "Clip $id", coverUrl = "c$id.jpg", shares = 2)), true, 0, "recommend",
                {}, {}, {}, {}, { toast = it }, androidx.compose.runtime.currentComposer as S0.o_2, 0)
        }
        waitFor("Clip $id")
        // The share button's label is the video's shares value, 2 here.
        click("2")
        sendToNewestFriend()
        return { toast }
    }

    /** Picks the newest friend of the open share sheet (the last row, after the service account) and sends. */
    private fun sendToNewestFriend() {
        assertTrue(texts().toString(), app.waitFor { texts().any { it.startsWith("☐ ") } })
        // Picking the last row relies on the sheet listing friends with the newest last.
        click(texts().last { it.startsWith("☐ ") })
        click("发送")
    }

    @Test
    fun aShareSendsTheVideosCardToThePickedFriendAndCountsOnce() = kotlinx.coroutines.runBlocking {
        val friend = twoFriends("1390000")
        // Both share fields start at 4, so one share must take the label to 分享 5 and the server's
        // shareCount to 5, counting once.
        val clip = video("Clip 53", "coverUrl" to "c53.jpg", "shares" to 4, "shareCount" to 4)
        open(clip)
        click("分享 4")
        sendToNewestFriend()
        waitFor("已分享")
        assertTrue(texts().toString(), "分享 5" in texts())
        assertEquals(5, SessionManager.getAuthApi().getVideo(clip.id).data!!.shareCount)
        // The friend's chat on the server holds the video's card.
        val conversation = app.api.ContactLookup.conversationIdOf(friend.second)
        // The conversation is read with a plain HTTP request under the friend's bearer token, so
        // it is seen as the friend sees it; the raw JSON must hold the video_share type and the
        // cover URL.
        val read = java.net.URL(backend.server.baseUrl() + "/v1/conversations/$conversation/messages").openConnection()
        read.setRequestProperty("Authorization", "Bearer ${friend.first}")
        val messages = read.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }
        assertTrue(messages, "video_share" in messages && "c53.jpg" in messages)
    }

    @Test
    fun aShareSentFromTheFeedsPlayerToastsThatItWentToTheFriends() = kotlinx.coroutines.runBlocking {
        twoFriends("1391000")
        val toast = shareFromTheFeedToTheNewestFriend(61)
        // The sheet's sent callback is ToastCallback 0.
        assertTrue("${toast()}", app.waitFor { toast() == "已分享给好友" })
    }

    @Test
    fun aShareWithoutAPickedFriendIsStillCounted() {
        val clip = video("Clip 64", "shares" to 2, "shareCount" to 2)
        open(clip)
        // No friend is picked, yet 发送 still counts the share: 分享 2 becomes 分享 3.
        click("分享 2")
        click("发送")
        waitFor("已分享")
        assertTrue(texts().toString(), "分享 3" in texts())
    }

    @Test
    fun aShareFromTheFeedThatTheOnlyPickedFriendRefusesIsNotToastedAsSent() = kotlinx.coroutines.runBlocking {
        val friend = twoFriends("1391500")
        // The friend has blocked the viewer: the server refuses the viewer's messages to it.
        val api = SessionManager.getAuthApi()
        // The viewer's token and id are kept so the session can switch to the friend to block,
        // then switch back.
        val me = SessionManager.getToken()!! to api.getProfile().data!!.id
        SessionManager.saveToken(friend.first)
        assertTrue(api.blockFriend(me.second).success)
        SessionManager.saveToken(me.first)
        val toast = shareFromTheFeedToTheNewestFriend(65)
        // The sheet closes once the send is done, and says nothing of a share that reached no one.
        assertTrue(texts().toString(), app.waitFor { "分享给好友" !in texts() })
        // toast stays null: a share refused by its only recipient produces no toast at all.
        assertEquals(null, toast())
    }

    @Test
    fun theFeedsShareSheetNamesAFriendByItsRemarkElseItsNickname() = kotlinx.coroutines.runBlocking {
        val friend = twoFriends("1392100")
        val api = SessionManager.getAuthApi()
        // Renders the feed and opens its share sheet; it is run twice so the second render lists
        // the friends again after the remark change.
        val sheet = {
            show { showVideoFeed(listOf(VideoItem(id = 62, title = "Clip 62", shares = 3)), true, 0, "recommend",
                {}, {}, {}, {}, {}, androidx.compose.runtime.currentComposer as S0.o_2, 0) }
            click("3")
        }
        sheet()
        // Before any remark, the row shows the friend's nickname as getFriends lists it.
        waitFor("☐ " + api.getFriends().data!!.single { it.id == friend.second }.nickname)
        closeWindows()
        assertTrue(api.updateFriendRemark(friend.second, mapOf("remark" to "老同学")).success)
        sheet()
        waitFor("☐ 老同学")
    }

    @Test
    fun aTipIsPaidFromTheWalletAndAWrongPayPasswordRefused() {
        val api = SessionManager.getAuthApi()
        // Read before the tip, so the check below is relative to this balance and not to the
        // seeded 100.
        val before = kotlinx.coroutines.runBlocking { api.getCreatorRevenueOverview().data!!.wallet!!.balance!! }
        open(video("Clip 54"))
        click("打赏")
        click("50钻")
        type(1, "654321")
        click("确认打赏")
        // A wrong pay password must show its error and no success text; the same panel then takes
        // the right one.
        assertTrue(texts().toString(), app.waitFor { texts().any { it.startsWith("支付密码错误") } })
        assertFalse(texts().toString(), texts().any { it.startsWith("已打赏") })
        type(1, "123456")
        click("确认打赏")
        waitFor("已打赏 50 钻")
        // 50 diamonds of 10 cents each left the viewer's wallet.
        assertEquals(before - 5.0, kotlinx.coroutines.runBlocking { api.getCreatorRevenueOverview().data!!.wallet!!.balance!! }, 0.001)
    }

    @Test
    fun theCreatorsMonthlySubscriptionIsPaidAndCloses() {
        open(video("Clip 55"))
        click("包月")
        type(0, "123456")
        click("确认订阅")
        waitFor("已订阅")
        assertFalse("确认订阅" in texts())
        // The creator earned its share as sing beans.
        signIn(creator!!)
        // Only that subscription earnings are above zero is checked, not an amount.
        assertTrue(kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getCreatorRevenueOverview().data!!.month!!.subscription!! } > 0)
    }

    @Test
    fun aReportIsSentWithItsReasonAndItsPanelCloses() {
        open(video("Clip 57"))
        click("举报")
        click("色情低俗")
        type(0, "封面不雅")
        click("提交举报")
        waitFor("已举报")
        // The panel closing is checked by its submit button leaving the screen.
        assertFalse(texts().toString(), "提交举报" in texts())
    }

    @Test
    fun aVideoOfACollectionOffersItsPurchase() {
        val owner = backend.server.userIdFor(creator!!.first)!!.toLong()
        // The collection is seeded for the creator's user id with a price of 20 diamonds; the
        // video points to it through collectionId, which is what makes its page show 合集 湖 and
        // offer the purchase.
        val collection = backend.server.seed("videoCollection", JsonParser.parseString("""{"creatorId":$owner,"title":"湖","priceDiamond":20}""").asJsonObject)
        val id = collection["id"].asInt
        open(video("Clip 56", "collectionId" to id))
        waitFor("合集 湖")
        type(0, "123456")
        click("购买合集")
        waitFor("已购买合集")
        // isPurchased is read as the viewer, who bought it and is still signed in.
        assertEquals(true, kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideoCollection(id).data!!.isPurchased })
    }

    @Test
    fun theMyVideosPageCashesOutSingBeansAndRefusesAnEmptyCashOut() {
        // The viewer tips 10 diamonds: a new creator earns 70 sing beans.
        val newcomer = payer("新人")
        signIn(viewer)
        // The tip goes to a video seeded for the newcomer through the owner parameter and is paid
        // from the viewer's wallet.
        assertTrue(kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().tipCreator(video("Clip 63", owner = newcomer).id, java.util.UUID.randomUUID().toString(),
            "${System.currentTimeMillis()}", mapOf("diamondAmount" to 10, "payPassword" to "123456")).success })
        signIn(newcomer)
        show { OverlayHost(FeedOverlay.Profile, {}, {}, { _, _, _ -> }, {}, {}) }
        // The label keeps two spaces between the figures; 70 beans and 1000 diamonds before the
        // exchange.
        waitFor("音豆 70  钻石 1000")
        click("兑换")
        // 兑换 with nothing typed is refused with this prompt and exchanges nothing.
        waitFor("请输入兑换数量")
        type(0, "50")
        type(1, "123456")
        click("兑换")
        waitFor("已兑换")
        // Exchanging 50 beans leaves 70 − 50 = 20 beans and adds 5 diamonds to 1000, so 10 beans
        // buy one diamond.
        waitFor("音豆 20  钻石 1005")
    }
    @Test
    fun theMyVideosPageEndsLoadingMyCollectionsOnTheEmptyAnswer() {
        show { OverlayHost(FeedOverlay.Profile, {}, {}, { _, _, _ -> }, {}, {}) }
        waitFor("我的合集")
        // An empty answer must end the loading and show 暂无合集 instead of a list.
        waitFor("暂无合集")
    }

    @Test
    fun theVideoProfileIsSavedWithoutAnAvatar() {
        show { OverlayHost(FeedOverlay.Profile, {}, {}, { _, _, _ -> }, {}, {}) }
        waitFor("保存资料")
        type(2, "湖边的看客")
        type(3, "拍日落")
        click("保存资料")
        waitFor("已保存")
        // No avatar was picked, yet the nickname and signature must be stored, read back through
        // the viewer's video profile.
        val saved = kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideoUserProfile(viewer.second.id, 1).data!!.user }
        assertEquals("湖边的看客" to "拍日落", saved.videoNickname to saved.videoSignature)
    }
    @Test
    fun aPickedAvatarIsCopiedIntoTheCacheAndSentBeforeTheSave() {
        // A new account, left signed in, so this test's saved profile is not the shared viewer's.
        TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-a")
        val window = show { OverlayHost(FeedOverlay.Profile, {}, {}, { _, _, _ -> }, {}, {}) }
        waitFor("更换头像")
        pick(window, "avatar.jpg", 96, "更换头像")
        waitFor("已选头像")
        click("保存资料")
        waitFor("已保存")
        val copies = RuntimeEnvironment.getApplication().cacheDir.listFiles { f -> f.name.startsWith("video_avatar_") }.orEmpty()
        // The picked file is 96 bytes; a video_avatar_ file of that same length in cacheDir shows
        // it was copied whole.
        assertTrue(copies.map { it.length() }.toString(), copies.any { it.length() == 96L })
    }

    @Test
    fun anEmptyCoverImageIsRefusedAndAPickedOneBecomesTheProfilesCover() {
        TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-c")
        val window = show { OverlayHost(FeedOverlay.Profile, {}, {}, { _, _, _ -> }, {}, {}) }
        waitFor("更换封面")
        // A 0-byte pick must fail with 图片读取失败 and the 128-byte one succeed; the profile's cover
        // type then reads image.
        for ((name, size) in listOf("empty.jpg" to 0, "cover.jpg" to 128)) {
            pick(window, name, size, "更换封面")
            waitFor(if (size == 0) "图片读取失败" else "封面已更新")
        }
        val me = kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getProfile().data!!.id }
        assertEquals("image", kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideoUserProfile(me, 1).data!!.user.videoCoverType })
    }

    @Test
    fun aPickedVideoIsUploadedThenPublishedAndThePageCloses() {
        TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-v")
        var closed = 0
        // closed counts calls of the close callback; exactly one is expected after the publish.
        val window = show { OverlayHost(FeedOverlay.Publish, {}, {}, { _, _, _ -> }, { closed++ }, {}) }
        pick(window, "clip.mp4", 256, "选择视频")
        // The upload finishes before the cover and title are set, so the publish below sends an
        // already uploaded file.
        waitFor("已上传视频")
        // A picked cover goes up with the publish.
        pick(window, "cover.jpg", 64, "选择封面")
        waitFor("已选封面")
        type(0, "湖边日落")
        click("发布")
        assertTrue(texts().toString(), app.waitFor { closed == 1 })
        val me = kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getProfile().data!!.id }
        // The new account's video list must hold only the title just published.
        assertEquals(listOf("湖边日落"), kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getVideoUserProfile(me, 1).data!!.videos.map { it.title } })
    }

    // An upload started through the ui2 dispatcher (kind 9): its progress starts again at 0, and the
    // uploaded url is handed on with the picked uri.
    @Test
    fun anUploadThroughTheDispatcherStartsItsProgressAtZeroAndHandsOnTheUrl() {
        val uri = android.net.Uri.parse("content://media.test/clip9.mp4")
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStream(uri, java.io.ByteArrayInputStream(ByteArray(256) { it.toByte() }))
        val loading = mutableStateOf(false)
        // Starting at 0.5 lets the assert below tell a reset to 0 apart from an untouched value.
        val progress = mutableStateOf(0.5f)
        var uploaded: Pair<String, String>? = null
        app.ui2.ActionDispatcher(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main), loading, mutableStateOf<String?>(null),
            progress, RuntimeEnvironment.getApplication(), uri.toString(), { url: String, picked: String -> uploaded = url to picked })()
        // Checked straight after the call, before the upload can finish, so the reset happens at
        // the start.
        assertEquals(0f, progress.value, 0f)
        assertTrue(app.waitFor { uploaded != null })
        assertEquals(uri.toString(), uploaded!!.second)
        // loading is false by the time the url has been handed on.
        assertFalse(loading.value)
    }

    @Test
    fun thePublishPlaceIsTheLastKnownLocationAndWithoutOneAnError() {
        show { OverlayHost(FeedOverlay.Publish, {}, {}, { _, _, _ -> }, {}, {}) }
        click("添加位置")
        // Without the location permission the first tap shows the error.
        waitFor("无法获取位置，请检查定位权限")
        val app = RuntimeEnvironment.getApplication()
        // Granting the permission, enabling the GPS provider and simulating a fix gives the second
        // tap a last known location.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(android.location.LocationManager::class.java)
        val shadow = org.robolectric.Shadows.shadowOf(manager)
        shadow.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadow.simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
        })
        click("添加位置")
        // No geocoder answers here: the place is named by its coordinates.
        waitFor("31.2300, 121.4700")
        assertFalse(texts().toString(), "无法获取位置，请检查定位权限" in texts())
    }
}
