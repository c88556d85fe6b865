package app.account.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import app.ui.theme.Orange500
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.TestAccounts
import app.click
import app.closeWindows
import app.nodes
import app.pick
import app.show
import app.texts
import app.type
import app.ui.AddressForm
import app.ui2.ListContentBuilder
import app.ui3.rfqDetailItems
import androidx.compose.runtime.mutableStateOf
import com.belleno.app.data.model.PhaseBApproval
import app.ui3.ApprovalActions
import com.belleno.app.data.model.PhaseBFlashSale
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderItem
import com.belleno.app.data.model.ShopOrderRefund
import com.belleno.app.data.model.ShopRFQData
import androidx.compose.foundation.lazy.LazyColumn
import com.belleno.app.data.model.ShopAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The shopping route (AppNavGraph, block "shop") as the route composes it, for a new account of the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ShopRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private var left = 0

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        me = backend.server.userIdFor(TestAccounts.register(backend.server, "1381400" + TestAccounts.phoneSuffix(), "pass-shop")).toLong()
    }

    @After
    fun tearDown() = closeWindows()

    private var me = 0L

    /** The shop's home has loaded: its products (the checkout tests' cup) or their empty state. */
    private fun homeLoaded() = assertTrue(texts().toString(), app.waitFor { "暂无商品" in texts() || "陶瓷杯" in texts() })

    private fun seed(kind: String, json: String) = backend.server.seed(kind, com.google.gson.JsonParser.parseString(json).asJsonObject)["id"].asInt

    /** A product of the server put in the signed-in account's cart through the app's API. */
    private fun cartItem() = kotlinx.coroutines.runBlocking {
        app.api.SessionManager.getAuthApi().addToCart(mapOf("productId" to seed("product", """{"name":"陶瓷杯","price":20,"stock":9}"""), "quantity" to 1))
    }

    private fun waitFor(text: String) = assertTrue("$text in ${texts()}", app.waitFor(text))

    @Test
    fun theShopOpensTheAddressListWhereANewAddressIsCheckedThenSaved() {
        show { ShopRoute(onBack = { left++ }) }
        click("我的")
        click("收货地址")
        // A new account: no addresses, the empty state offers the form.
        waitFor("还没有收货地址")
        click("新增地址")
        waitFor("设为默认地址")
        type("张三", "", "浙江省", "杭州市", "西湖区", "文三路 1 号")
        click("保存")
        assertEquals("请填写收件人/手机号/详细地址", ShadowToast.getTextOfLatestToast())
        assertTrue("the form stays open", "设为默认地址" in texts())

        type("张三", "13800000731", "浙江省", "杭州市", "西湖区", "文三路 1 号")
        click("保存")
        assertTrue("the form closes after the save and the list shows the address", app.waitFor { "设为默认地址" !in texts() && "张三" in texts() })
        assertEquals("已添加", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("文三路 1 号"), kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().getShopAddresses().data!!.map { it.detail } })

        click("<")
        homeLoaded()
        assertEquals(0, left)
        click("<")
        assertEquals(1, left)
    }

    @Test
    fun editingAnAddressWithAMaskedPhoneLeavesOnlyTheShownDigits() {
        val address = ShopAddress(7, "李四", "139****0732", "浙江省", "杭州市", "西湖区", "文二路 2 号", true)
        show { AddressForm(address, onDismiss = {}, onSaved = {}) }
        waitFor("编辑地址")
        val fields = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(fields.toString(), "1390732" in fields)
        assertTrue("文二路 2 号" in fields)
    }

    @Test
    fun theAddressDeleteConfirmClearsTheTargetThenReloadsTheList() {
        val address = kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().createShopAddress(mapOf("name" to "李四",
            "phone" to "13900000732", "province" to "浙江省", "city" to "杭州市", "district" to "西湖区", "detail" to "文二路 2 号")).data!! }
        val addresses = androidx.compose.runtime.mutableStateOf(listOf(address))
        val target = androidx.compose.runtime.mutableStateOf<ShopAddress?>(address)
        val loading = androidx.compose.runtime.mutableStateOf(false)
        val err = androidx.compose.runtime.mutableStateOf<String?>(null)
        show {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            val context = androidx.compose.ui.platform.LocalContext.current
            app.ui.DeleteAddressConfirmButton(addresses, scope, context, target, loading, err)
        }
        click("删除")
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "已删除" && addresses.value.isEmpty() })
        assertEquals(null, target.value)
    }

    @Test
    fun theCouponCentreShowsEachTabsEmptyStateAndLeadsFromMineBackToClaiming() {
        show { ShopRoute(onBack = { left++ }) }
        click("我的")
        click("领券中心")
        // Nothing seeded to claim yet.
        waitFor("暂无可领取的优惠券")
        click("待使用")
        waitFor("暂无可用优惠券")
        // Only the empty unused tab leads on, back to the coupons to claim.
        click("去领券")
        waitFor("暂无可领取的优惠券")
        click("已过期")
        waitFor("暂无已过期优惠券")
        assertFalse("去领券" in texts())
    }

    @Test
    fun aClaimIsGuardedWhileItRunsAndReloadsTheCouponsAfterIt() {
        val claiming = androidx.compose.runtime.mutableStateMapOf<Int, Boolean>()
        val loading = androidx.compose.runtime.mutableStateOf(false)
        val status = androidx.compose.runtime.mutableStateOf("available")
        val id = seed("coupon", """{"name":"满100减10","type":"fixed","amount":10,"threshold":100,"scope":"all","perUserLimit":1}""")
        val coupon = com.belleno.app.data.model.ShopCoupon(id = id, name = "满100减10", type = "fixed", scope = "all")
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
        val claim = app.address.CouponClaimer(claiming, coupon, scope, RuntimeEnvironment.getApplication(), loading,
            androidx.compose.runtime.mutableStateOf(null), status,
            androidx.compose.runtime.mutableStateOf(emptyList()), androidx.compose.runtime.mutableStateOf(emptyList()))
        claim()
        assertEquals(true, claiming[id])
        claim()
        var waited = 0
        while (claiming[id] != false && waited < 5000) { app.run(160); waited += 160 }
        assertEquals(false, claiming[id])
        assertEquals("领取成功，去使用吧～", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun theCheckoutLeavesItsSpinnerAndShowsThePreviewWithNoOrderWithoutAnAddress() {
        cartItem()
        show { ShopRoute(onBack = { left++ }) }
        click("我的")
        click("结算")
        // A new account: no addresses, coupons or points; the preview of the cart, and loading ends.
        waitFor("请选择收货地址")
        assertFalse("the spinner is gone", nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
        assertTrue(texts().toString(), "0 张可用" in texts() && "可用 0 积分" in texts())
        val submit = nodes().last { "提交订单" in texts(it) }
        assertTrue("no address, no order", submit.config.getOrNull(SemanticsProperties.Disabled) != null)
    }

    @Test
    fun theCheckoutsPointsSheetUsesAtMostTheAvailablePoints() {
        cartItem()
        show { ShopRoute(onBack = { left++ }) }
        click("我的")
        click("结算")
        waitFor("可用 0 积分")
        // PointsDiscountSheet: the balance (none: a new account), the input, 全部使用.
        click("积分抵扣")
        waitFor("当前可用 0 积分（100 积分 = ¥1）")
        val field = { nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.last() }
        type(0, "300")
        click("全部使用")
        assertEquals("0", field())
        type(0, "300")
        click("确认")
        // 确认 hands on at most the available points: none are used, and the sheet is closed.
        assertTrue(app.waitFor { "当前可用 0 积分（100 积分 = ¥1）" !in texts() })
        assertTrue(texts().toString(), "可用 0 积分" in texts())
    }

    @Test
    fun anOrderTheServerGivesNoDataForShowsItsEmptyState() {
        show { app.ui.ShopOrderScreens.orderDetailScreen(7, onBack = { left++ }, onRefund = {}, onWriteReview = {}, onItemClick = {}) }
        waitFor("订单不存在")
        assertFalse("the spinner is gone", nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
    }

    @Test
    fun aReviewWithoutTextIsRefusedAndTheFormStaysOpen() {
        var done = 0
        show { WriteReviewPage(com.belleno.app.data.model.ShopOrderItem(id = 3, productName = "保温杯"), onDone = { done++ }) }
        waitFor("保温杯")
        click("提交评价")
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast())
        assertEquals(0, done)
    }

    @Test
    fun theHomeLeadsToTheCartGroupbuysEnterpriseAndTheUserCentresFlashSales() {
        val window = show { ShopRoute(onBack = { left++ }) }
        // A new account: an empty cart, no group-buys, organisations or flash sales.
        homeLoaded()
        click("购物车")
        waitFor("购物车是空的")
        click("<")
        homeLoaded()
        // My group-buys (showMyGroupBuys), on the tab of all statuses; its title bar's back has no label.
        click("拼团")
        waitFor("暂无拼团")
        assertTrue(texts().toString(), "我的拼团" in texts() && "拼单中" in texts())
        window.get().onBackPressedDispatcher.onBackPressed()
        homeLoaded()
        click("企业采购")
        waitFor("暂无企业组织")
        click("<")
        homeLoaded()
        click("我的")
        click("限时秒杀")
        waitFor("暂无秒杀活动")
        click("<")
        homeLoaded()
        assertEquals(0, left)
    }

    @Test
    fun thePurchaseApprovalsOpenOnTheMinePendingTabAndMyApplicationsHaveTheirOwnEmptyState() {
        show { ShopRoute(onBack = { left++ }) }
        homeLoaded()
        click("采购审批")
        waitFor("企业采购审批")
        waitFor("暂无待审批")
        click("我的申请")
        waitFor("您还没有提交过企业采购申请")
        assertFalse("目前没有需要您审批的采购单" in texts())
    }

    // the approval detail's actions (ApprovalActions), drawn as showApprovalDetail draws them for a pending and
    // an approved approval of the account's organisation:
    // 通过 runs LaunchApprovalAction 1 (PhaseBApprovalCommentSubmit), 驳回 opens the page's deny
    // dialog, and 付款 takes the pay password (PayPasswordSubmitter); each success toasts and reloads the approval.
    @Test
    fun anApprovalIsApprovedWithItsCommentOrPaidWithThePayPasswordAndThenReloaded() {
        // The account owns the organisation (so it approves) and applied itself (so it pays), from its wallet.
        val org = seed("org", """{"name":"青禾科技","ownerUserId":$me}""")
        kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().setPayPassword("n" + System.nanoTime(), "0", mapOf("payPassword" to "135790")) }
        backend.server.seed("balance", com.google.gson.JsonParser.parseString("""{"userId":$me,"amount":50}""").asJsonObject)
        for (status in listOf("pending", "approved")) {
            val id = seed("approval", """{"companyId":$org,"orderId":41,"applicantUserId":$me,"status":"$status","amount":12.5}""")
            val current = PhaseBApproval(id = id, orderId = 41, applicantUserId = 7, status = status, amount = 12.5)
            val approval = mutableStateOf<PhaseBApproval?>(current)
            val loading = mutableStateOf(false)
            val denyDialogOpen = mutableStateOf(false)
            show {
                ApprovalActions(current, id, androidx.compose.runtime.rememberCoroutineScope(), approval, loading, mutableStateOf(false),
                    mutableStateOf(""), denyDialogOpen)
            }
            if (status == "pending") {
                type(0, "同意采购")
                click("驳回")
                assertTrue(denyDialogOpen.value)
                click("通过")
                assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "已通过" })
            } else {
                assertFalse("通过" in texts())
                click("付款")
                type(0, "135790")
                click("确认付款")
                assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "支付成功" })
                assertFalse("the dialog closes", "确认付款" in texts())
            }
            // The reload (startLoadingJob) takes the server's approval, approved or paid, and ends the spinner.
            assertTrue(app.waitFor { approval.value?.status == (if (status == "pending") "approved" else "paid") && !loading.value })
            closeWindows()
        }
    }

    // The purchase-approval and group-buy pages' title bar (showTitleBar): its back button shows the back arrow.
    @Test
    fun theTitleBarsBackButtonShowsTheBackArrowAndGoesBack() {
        show { app.ui3.showTitleBar("我的拼团") { left++ } }
        val back = nodes().filter { "返回" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertEquals(1, back.size)
        back.single().config[SemanticsActions.OnClick].action!!()
        assertEquals(1, left)
    }

    // The approvals list's rows are ListContentBuilder 8 (ListItemRenderer 9: ApprovalContent 4 in a
    // card); the bridge lists no approval, so the list is drawn as showApprovalList draws it, with one approval.
    @Test
    fun anApprovalRowShowsItsOrderAmountStatusReasonApplicantAndDayAndItsTapOpensItsDetail() {
        val approval = PhaseBApproval(id = 3, orderId = 41, applicantUserId = 7, status = "approved", reason = "办公用品",
            amount = 12.5, createdAt = "2026-12-01T10:00:00")
        var opened = 0
        show { LazyColumn(content = ListContentBuilder(mutableStateOf<Any?>(listOf(approval)), { opened = it as Int }, 8)) }
        waitFor("订单 #41")
        assertTrue(texts().toString(), listOf("¥12.50", "已通过", "办公用品", "申请人 #7", "2026-12-01").all { it in texts() })
        click("订单 #41")
        assertEquals(3, opened)
    }

    // The flash sale page's rows are ListContentBuilder 10 (ListItemRenderer 10 each; the bridge
    // answers the list empty, so the list is drawn as the page draws it, with one sale).
    @Test
    fun aFlashSaleRowShowsItsPriceAndStockAndItsTapOpensTheProduct() {
        var opened = 0
        val sale = PhaseBFlashSale(id = 2, productId = 17, flashPrice = 9.9, totalStock = 50, soldStock = 12, remark = "手机壳")
        show { LazyColumn(content = ListContentBuilder(mutableStateOf<Any?>(listOf(sale)), { opened = it as Int }, 10)) }
        waitFor("手机壳")
        assertTrue(texts().toString(), "¥9.90  已抢 12/50" in texts())
        click("手机壳")
        assertEquals(17, opened)
    }

    // My refunds' rows are ListContentBuilder 5 (ListItemRenderer 7: RefundCard in a card); the list is
    // empty in the app, so it is drawn as the page draws it, with one refund, whose tap hands on its id.
    @Test
    fun aRefundRowShowsItsTypeReasonAndAmountAndItsTapOpensItsDetail() {
        var opened = 0
        val refund = ShopOrderRefund(id = 6, orderId = 52, type = "refund_only", status = "pending", reason = "尺码不合适", amount = 30.0)
        show { LazyColumn(content = ListContentBuilder(mutableStateOf<Any?>(listOf(refund)), { opened = it as Int }, 5)) }
        waitFor("尺码不合适")
        assertTrue(texts().toString(), "仅退款" in texts() && "¥30.00" in texts())
        click("尺码不合适")
        assertEquals(6, opened)
    }

    // The RFQ list's rows are ListContentBuilder 7 (ListItemRenderer 8: ComposeCardLambda 12 in a card).
    @Test
    fun anInquiryRowShowsItsTitleNumberAndQuotesAndItsTapOpensItsDetail() {
        var opened = 0
        val rfq = ShopRFQData(id = 8, rfqNo = "RFQ-8", title = "办公椅 50 把", quoteCount = 2)
        show { LazyColumn(content = ListContentBuilder(mutableStateOf<Any?>(listOf(rfq)), { opened = it as Int }, 7)) }
        waitFor("办公椅 50 把")
        assertTrue(texts().toString(), "RFQ-8  报价 2" in texts())
        click("办公椅 50 把")
        assertEquals(8, opened)
    }

    // An RFQ's quote (the detail's rfqDetailItems): 确认 is OrderActionHandler 3, which awards it (SubmitRfqQuoteTask)
    // and reloads the detail.
    @Test
    fun acceptingAQuoteOfAnOpenInquiryAwardsItAndEndsTheAccept() {
        val rfq = seed("rfq", """{"title":"办公椅 50 把","status":"open","buyerUserId":$me}""")
        val quote = com.belleno.app.data.model.ShopRFQQuoteData(id = seed("rfqQuote", """{"rfqId":$rfq,"merchantId":5,"totalPrice":900}"""),
            rfqId = rfq, merchantId = 5, totalPrice = 900.0)
        val detail = com.belleno.app.data.model.ShopRFQDetailData(id = rfq, title = "办公椅 50 把", canManage = true, quotes = listOf(quote))
        val accepting = androidx.compose.runtime.mutableIntStateOf(0)
        val loading = mutableStateOf(false)
        val detailState = mutableStateOf<com.belleno.app.data.model.ShopRFQDetailData?>(detail)
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
        val context = RuntimeEnvironment.getApplication()
        show { LazyColumn { rfqDetailItems(detail, scope, rfq, context, accepting, loading, detailState) } }
        waitFor("商户 #5")
        click("确认")
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "已定标" && accepting.intValue == 0 })
        // The detail's reload (SetFlagCoroutine) takes the server's awarded inquiry and ends its loading.
        assertTrue(app.waitFor { detailState.value?.status == "awarded" && !loading.value })
    }

    // The pending-review page's card is ListItemRenderer 6 (OrderCardContent 0); the list is empty in the app.
    @Test
    fun aPendingReviewCardListsTheUnreviewedItemsAndEachButtonReviewsItsOwnItem() {
        var chosen: ShopOrderItem? = null
        val order = ShopOrder(id = 4, orderNo = "S100", items = listOf(ShopOrderItem(id = 1, productName = "茶杯", reviewed = true),
            ShopOrderItem(id = 2, productName = "茶壶"), ShopOrderItem(id = 3, productName = "茶盘")))
        // The page's rows are ListContentBuilder 6, drawn here with one order.
        show { LazyColumn(content = ListContentBuilder(mutableStateOf<Any?>(listOf(order)), { item: Any? -> chosen = item as ShopOrderItem }, 6)) }
        waitFor("订单 S100")
        assertTrue(texts().toString(), "茶壶" in texts() && "茶盘" in texts() && "茶杯" !in texts())
        click("去评价")
        assertEquals(3, chosen?.id)
    }

    @Test
    fun aSearchEndsItsLoadingOnTheEmptyResult() {
        show { ShopRoute(onBack = { left++ }) }
        homeLoaded()
        type(0, "手机")
        click("搜索")
        // ProductListLoader clears the loading flag after the empty answer.
        waitFor("暂无商品")
    }

    @Test
    fun aProductTheServerGivesNoDataForShowsNotFoundAndNoReviews() {
        show { ProductPage(5, onBack = {}, onBuy = {}) }
        waitFor("商品不存在")
        waitFor("暂无评价")
    }

    // the form's pickers (UriPickHandler: VideoUriLoader, ImageUploadTask) send the
    // picks up (/api/upload, which the bridge hands to the server's /v1/attachments); each counts once the server gave its url.
    @Test
    fun aRefundsPickedVideoAndImageGoUpAsItsEvidence() {
        TestAccounts.register(backend.server, "13800007301", "secret-pass")
        val window = show { RefundApplyPage(9, onDone = {}) }
        pick(window, "broken.mp4", 256, "上传视频 0/3")
        waitFor("上传视频 1/3")
        pick(window, "broken.jpg", 128, "上传图片 0/9")
        waitFor("上传图片 1/9")
    }
    @Test
    fun aMerchantWithoutProductsShowsNoProductsAndSortsThemByTheTappedKey() {
        val merchant = seed("merchant", """{"name":"老街茶铺","description":"三代茶商"}""")
        show { MerchantPage(merchant, onBack = {}, onProduct = {}) }
        waitFor("三代茶商")
        waitFor("暂无商品")
        // the store's sort row (ScreenSectionLambda 1); a tapped option (FriendRemarkAction 3) becomes the
        // selected key, whose label TextButtonContent draws in the orange, and the products reload by it.
        fun labelColor(label: String): Color {
            val layouts = ArrayList<TextLayoutResult>()
            app.node(label).config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            return layouts.single().layoutInput.style.color
        }
        waitFor("销量")
        assertEquals(Color.Gray, labelColor("销量"))
        click("销量")
        assertTrue(app.waitFor { labelColor("销量") == Orange500 })
        assertEquals(Color.Gray, labelColor("最新"))
        waitFor("暂无商品")
    }

    // the home's 企业询价 opens the RFQ list (RfqListScreen; none yet; each tab's load is
    // SetLoadingSuspend with its LoadItemsTask, which ends the spinner); its + opens
    // the form, which refuses a blank title (JobActionTask 6's check) and sends a filled one (RfqSubmitTask):
    // the sheet closes and the list reloads with it.
    @Test
    fun anRfqWithoutATitleIsRefusedAndAFilledOneIsPublishedAndClosesTheForm() {
        show { ShopRoute(onBack = { left++ }) }
        homeLoaded()
        click("企业询价")
        waitFor("还没有询价单")
        click("企业的")
        waitFor("还没有询价单")
        // The floating button (an icon without text) is the page's last clickable node.
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        waitFor("发布询价")
        click("发布询价")
        assertEquals("请填写标题和每一行品名", ShadowToast.getTextOfLatestToast())
        type(0, "办公用品")
        type(1, "打印纸")
        click("发布询价")
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "询价单已发布" })
        assertTrue(app.waitFor { "发布询价" !in texts() })
        waitFor("办公用品")
    }
}
