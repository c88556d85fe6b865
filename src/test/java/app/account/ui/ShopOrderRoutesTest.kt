/*
 * Drives the shop's pages, the service centre grid and the takeout route inside a RouteWindow
 * against one backend shared by the class, clicking by visible text and reading the screen's texts
 * back. Most tests first register a fresh account, then seed products, categories, coupons or
 * balances on the server and create addresses and orders through the app's API, all before the
 * window opens, so the pages load that state. buyer, address and unpaidOrder run blocking API
 * calls, while unpaidTab, clickFirst, typeLast and shows act on a window. Many tests end by
 * reading order status, wallet balance or coupon status from the API.
 */
package app.account.ui

import app.api.TestAccounts
import androidx.compose.runtime.mutableStateOf
import app.car.ui.RouteWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import app.api.SessionManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The shop's order pages from MainActivity's start, through the NavHost's `shopping` route (block
 * "shop"), the `serviceCenter` and `takeout` routes: the home leads to the user centre, which leads to the orders and the pending reviews. A new account's pages end their loading on
 * their empty state; the shop's jobs run on products, coupons and balances seeded in the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ShopOrderRoutesTest {
    companion object {
        /**
         * Started once for the class and shared by every test in it.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun theUserCentreOpensTheOrdersOnTheirTabThePendingReviewsAndThePointsAndBackLeadsHome() {
        // useApp is called before register, the same order buyer keeps.
        TestAccounts.useApp(org.robolectric.RuntimeEnvironment.getApplication())
        TestAccounts.register(backend.server, "1381200" + TestAccounts.phoneSuffix(), "pass-s")
        val window = RouteWindow()
        // The discover tab's 购物 (ShareActionHandler 0's "shopping") opens the shop.
        window.click("朋友圈")
        window.click("购物")
        // The discover tab's shopping entry must land on the shopping route.
        assertEquals("shopping", window.route)
        window.waitFor { "我的" in window.texts() }
        window.click("我的")
        window.waitFor { "我的订单" in window.texts() }
        // A new account has no orders, so the to-ship tab ends on the empty text 暂无订单 with the tab
        // label still shown.
        window.click("待发货")
        window.waitFor { "暂无订单" in window.texts() }
        assertTrue(window.texts().toString(), "暂无订单" in window.texts() && "待发货" in window.texts())
        window.click("全部")
        window.waitFor { "暂无订单" in window.texts() }
        assertTrue(window.texts().toString(), "暂无订单" in window.texts())
        // "<" is the page's back button; the user centre is then reopened from 我的 before the next
        // entry.
        window.click("<")
        window.click("我的")
        window.waitFor { "我的订单" in window.texts() }
        window.click("待评价")
        window.waitFor { "暂无待评价的商品" in window.texts() }
        assertTrue(window.texts().toString(), "暂无待评价的商品" in window.texts())
        window.click("<")
        window.click("我的")
        window.click("积分")
        window.waitFor { "暂无积分记录" in window.texts() }
        // A new account shows 0 points and an empty points log.
        assertTrue(window.texts().toString(), "可用积分 0" in window.texts() && "暂无积分记录" in window.texts())
        window.click("<")
        window.click("<")
        // Two backs, from the points page and then the user centre, must leave the shopping route.
        assertEquals("shopping is left", false, window.route == "shopping")
    }

    @Test
    fun theDailySignInToastsItsAwardAndMarksTheDaySigned() {
        buyer()
        val window = RouteWindow()
        window.open("shopping")
        window.waitFor { "我的" in window.texts() }
        window.click("我的")
        window.click("积分")
        window.waitFor { "暂无积分记录" in window.texts() }
        // The first sign-in of the day turns the button into 已签到 and toasts an award of 5 points.
        window.click("签到")
        window.waitFor { "已签到" in window.texts() }
        assertEquals("签到成功 +5", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Back on the page later the same day: the award is in the balance and the log; a second sign-in is refused.
        window.click("<")
        window.click("我的")
        window.click("积分")
        // The reopened page must show a balance of 5 and a 每日签到 log line of +5.
        window.shows("可用积分 5", "每日签到", "+5")
        window.click("签到")
        // The second sign-in the same day is refused with 今天已签到, and the server's balance stays 5,
        // not 10.
        window.waitFor { ShadowToast.getTextOfLatestToast() == "今天已签到" }
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast())
        assertEquals(5, runBlocking { SessionManager.getAuthApi().getShopPointsAccount().data!!.balance })
    }

    @Test
    fun theServiceCentreGridOpensTheWalletServicesRoutes() {
        // The discover tab's 服务中心 (ShareActionHandler 0's "serviceCenter") opens the grid.
        val window = app.car.ui.openFromDiscover(backend.server, "服务中心")
        window.waitFor { "充值卡兑换" in window.texts() }
        assertEquals("serviceCenter", window.route)
        // Each grid entry is paired with the route it must open; the entry is also the assertion's
        // message, so a failure names it.
        for ((entry, route) in listOf("充值卡兑换" to "rechargeCard", "收支统计" to "financeStats", "手机充值" to "phoneRecharge")) {
            window.click(entry)
            assertEquals(entry, route, window.route)
            // popBackStack returns to the grid and run(400) lets the window settle before the next
            // click.
            window.nav.popBackStack()
            window.run(400)
        }
        // After all three round trips the window is back on the grid.
        assertEquals("serviceCenter", window.route)
    }

    @Test
    fun theTakeoutRouteEndsItsLoadingOnTheEmptyStateWhenTheConfigGivesNoAddress() {
        // No account is registered for this route.
        val window = RouteWindow()
        window.open("takeout")
        // The bridge's empty success of GET /api/app/config: no "takeout_url", no error.
        window.waitFor { "外卖服务暂未开放" in window.texts() }
        // The empty state must show, not the load-failure text.
        assertTrue(window.texts().toString(), "外卖服务暂未开放" in window.texts() && "加载失败" !in window.texts())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theTakeoutRetryClearsTheErrorAndFetchesAgain() {
        RouteWindow()
        // The route's retry (ChatLoadCoroutine) after a failed load: loading on, the error off, the fetch again.
        val url = mutableStateOf<String?>("https://old.example"); val hasError = mutableStateOf(true); val loading = mutableStateOf(false)
        // runBlocking returns only after the coroutine launched inside it completes, so the values
        // checked next are final.
        runBlocking { launch(block = app.ui3.ChatLoadCoroutine(null, loading, loading, loading, hasError, url, this) as suspend CoroutineScope.() -> Unit) }
        // After the retry the URL is null, the error flag false and loading false again.
        assertEquals(listOf(null, false, false), listOf(url.value, hasError.value, loading.value))
    }

    @Test
    fun theHomeShowsTheCachedFlashDealsAndRecommendedWithoutAskingAgainWithinAMinute() {
        // A home load less than a minute ago left these in the shop's cache (LoadPhaseCacheCoroutine).
        app.address.PendingTaskRegistry.extraPending = listOf(com.belleno.app.data.model.ShopProduct(id = 5, name = "秒杀茶具", price = 9.9))
        app.address.PendingTaskRegistry.secondaryPending = listOf(com.belleno.app.data.model.ShopProduct(id = 6, name = "推荐围巾", price = 59.0))
        // Stamped now, so the cache is 0 ms old, well inside the minute.
        app.address.PendingTaskRegistry.lastUpdateTime = System.currentTimeMillis()
        try {
            val window = RouteWindow()
            window.open("shopping")
            // The products' empty answer came; the cached lists were not asked for again, so they stay.
            window.waitFor { "暂无商品" in window.texts() }
            assertTrue(window.texts().toString(), listOf("限时秒杀", "秒杀茶具", "为你推荐", "推荐围巾").all { it in window.texts() })
            // A cached product opens its detail page like a loaded one.
            window.click("秒杀茶具")
            window.waitFor { "商品详情" in window.texts() }
        } finally {
            // Reset in finally so later tests in the process do not start with these products.
            app.address.PendingTaskRegistry.extraPending = emptyList<Any>()
            app.address.PendingTaskRegistry.secondaryPending = emptyList<Any>()
        }
    }

    /**
     * Parses a JSON literal into the objects the server's seed calls take.
     */
    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** A new account signed in, with the pay password [payPassword] set and [balance] yuan in its wallet; its server id. */
    private fun buyer(payPassword: String? = null, balance: Int = 0): Long {
        // Binds TestAccounts to the Robolectric application before registering.
        TestAccounts.useApp(org.robolectric.RuntimeEnvironment.getApplication())
        // The 1381300 prefix keeps this helper's numbers apart from the 1381200 prefix used by the
        // user-centre test.
        val token = TestAccounts.register(backend.server, "1381300" + TestAccounts.phoneSuffix(), "pass-buyer")
        // The server's id for the token, widened to Long.
        val id = backend.server.userIdFor(token).toLong()
        // Set through the API only when given; tests that pay with a password pass one, the others
        // keep the null default.
        if (payPassword != null) runBlocking {
            assertTrue(SessionManager.getAuthApi().setPayPassword("n" + System.nanoTime(), "0", mapOf("payPassword" to payPassword)).success)
        }
        // The default balance of 0 seeds nothing, so the wallet starts empty.
        if (balance > 0) backend.server.seed("balance", json("""{"userId":$id,"amount":$balance}"""))
        return id
    }

    /** The shop's 我的 -> 待付款 list, opened from the shopping route. */
    private fun unpaidTab() = RouteWindow().apply {
        open("shopping")
        click("我的")
        click("待付款")
    }

    /** Two products put in the cart through the app's API, their order placed unpaid; the order's id. */
    private fun unpaidOrder(address: Int): Int = runBlocking {
        val api = SessionManager.getAuthApi()
        // 88.0 + 45.0 = 133 yuan, the order total that the payment tests check against their
        // balances.
        for ((name, price) in listOf("白瓷茶壶" to 88.0, "竹制茶盘" to 45.0)) {
            val p = backend.server.seed("product", json("""{"name":"$name","price":$price,"stock":5}"""))
            assertTrue(api.addToCart(mapOf("productId" to p["id"].asInt, "quantity" to 1)).success)
        }
        // No payment method or password is passed, so the order stays unpaid; single() fails
        // unless the checkout produced exactly one order.
        api.checkoutEnterpriseCart("n" + System.nanoTime(), "0", mapOf("addressId" to address)).data!!.orderIds.single()
    }

    private fun address(): Int = runBlocking {
        // A full address with a contact name; the checkout preview later shows its 张三.
        SessionManager.getAuthApi().createShopAddress(mapOf("name" to "张三", "phone" to "13800000731", "province" to "浙江省",
            "city" to "杭州市", "district" to "西湖区", "detail" to "文三路 1 号")).data!!.id
    }

    /** Clicks the first clickable node that shows [text] (RouteWindow.click takes the last). */
    private fun RouteWindow.clickFirst(text: String) {
        // Waits until a clickable node whose labels contain the text exists, then clicks the first
        // such node; run(600) lets the window settle after it.
        waitFor { nodes().any { text in labels(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        nodes().first { text in labels(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        run(600)
    }

    /** Types into the last text field on the screen (a dialog's). */
    private fun RouteWindow.typeLast(value: String) {
        // Takes the last node that has a SetText action and sets the value on it directly.
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        run(200)
    }

    private fun RouteWindow.shows(vararg all: String) {
        // Waits first, then asserts with every text printed, so a timeout fails with the screen's
        // contents.
        waitFor { all.all { it in texts() } }
        assertTrue(texts().toString(), all.all { it in texts() })
    }

    @Test
    fun productsAreListedSearchedAndOpenedAndTheCartChangesAndRemovesThem() {
        // The category's id ties the teacup to it, so 茶具 shows as a category on the home.
        val cat = backend.server.seed("category", json("""{"name":"茶具"}"""))["id"].asInt
        backend.server.seed("product", json("""{"name":"青瓷茶杯","price":39.0,"stock":10,"categoryId":$cat,"description":"手工青瓷"}"""))
        backend.server.seed("product", json("""{"name":"羊毛围巾","price":59.0,"stock":10}"""))
        buyer()
        val window = RouteWindow()
        window.click("朋友圈")
        window.click("购物")
        window.shows("青瓷茶杯", "羊毛围巾", "茶具")
        window.type("搜索商品", "茶杯")
        window.click("搜索")
        // Searching 茶杯 must drop the scarf from the list before the teacup is checked.
        window.waitFor { "羊毛围巾" !in window.texts() }
        window.shows("青瓷茶杯")
        window.click("青瓷茶杯")
        // The detail shows the description, the price of 39 and 0 sold.
        window.shows("商品详情", "手工青瓷", "¥39  已售 0")
        // 收藏 puts the teacup on the wishlist checked at the end.
        window.click("收藏")
        window.click("加入购物车")
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())
        window.click("<")
        window.click("羊毛围巾")
        window.shows("商品详情", "羊毛围巾")
        window.click("加入购物车")
        window.click("<")
        window.click("购物车")
        window.shows("青瓷茶杯 ×1", "羊毛围巾 ×1")
        // The first "+" raises the teacup to ×2, and the plain click on 删除 takes the last match,
        // which removes the scarf.
        window.clickFirst("+")
        window.shows("青瓷茶杯 ×2")
        window.click("删除")
        window.waitFor { "羊毛围巾 ×1" !in window.texts() }
        window.shows("青瓷茶杯 ×2", "去结算")
        val cart = runBlocking { SessionManager.getAuthApi().getShopCart().data!! }
        // The server's cart holds only the teacup, with quantity 2.
        assertEquals(listOf("青瓷茶杯" to 2), cart.map { it.product?.name to it.quantity })
        assertEquals(listOf("青瓷茶杯"), runBlocking { SessionManager.getAuthApi().getShopWishlist(1).data!!.products.map { it.name } })
    }

    @Test
    fun theCheckoutPlacesThePaidOrderWithTheCouponOnlyForTheRightPayPassword() {
        buyer(payPassword = "135790", balance = 500)
        address()
        // 10 off at a threshold of 100, one per user; the cart's 88 + 45 = 133 clears the
        // threshold.
        val coupon = backend.server.seed("coupon", json("""{"name":"满100减10","type":"fixed","amount":10,"threshold":100,"scope":"all","perUserLimit":1}"""))
        runBlocking {
            val api = SessionManager.getAuthApi()
            assertTrue(api.claimShopCoupon(coupon["id"].asInt).success)
            for ((name, price) in listOf("白瓷茶壶" to 88.0, "竹制茶盘" to 45.0)) {
                val p = backend.server.seed("product", json("""{"name":"$name","price":$price,"stock":5}"""))
                assertTrue(api.addToCart(mapOf("productId" to p["id"].asInt, "quantity" to 1)).success)
            }
        }
        val window = RouteWindow()
        window.open("shopping")
        window.click("购物车")
        window.click("去结算")
        // The preview: the default address, both items, the coupon to choose.
        window.shows("确认订单", "张三", "白瓷茶壶", "竹制茶盘", "1 张可用")
        window.click("优惠券")
        window.click("满100减10")
        window.shows("满100减10")
        window.click("提交订单")
        // The wrong password goes into the payment dialog's field, the last text field on screen.
        window.typeLast("000000")
        window.click("确认支付")
        window.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("支付密码错误") == true }
        // The toast counts the tries left, and no order exists after the failed payment.
        assertEquals("支付密码错误，还可以尝试4次", ShadowToast.getTextOfLatestToast())
        assertTrue(runBlocking { SessionManager.getAuthApi().getShopOrders(1, 20, null).data!!.list.orEmpty().isEmpty() })
        window.click("提交订单")
        window.typeLast("135790")
        window.click("确认支付")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "下单成功" }
        // On to the orders: the order paid, waiting for shipping.
        window.shows("我的订单", "白瓷茶壶 ×1", "竹制茶盘 ×1", "待发货", "实付 ¥123")
        val api = SessionManager.getAuthApi()
        runBlocking {
            assertEquals(listOf("paid"), api.getShopOrders(1, 20, null).data!!.list!!.map { it.status })
            // Wallet 500 − 123 = 377.
            assertEquals(377.0, api.getWalletAccount().data!!.balance, 0.001)
            // The claimed coupon is now marked used.
            assertEquals(listOf("used"), api.getShopCouponsMine("").data!!.map { it.status })
        }
    }

    @Test
    fun anOrderIsPaidWithThePayPasswordThenConfirmedAndReviewed() {
        buyer(payPassword = "246802", balance = 300)
        val orderId = unpaidOrder(address())
        val window = unpaidTab()
        window.click("白瓷茶壶 ×1")
        window.shows("订单详情", "待付款")
        window.click("立即支付")
        "111111".forEach { window.click(it.toString(), 100) }
        window.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("支付密码错误") == true }
        // After the wrong password the pay button is pressed again for the right one.
        window.click("立即支付")
        "246802".forEach { window.click(it.toString(), 100) }
        window.waitFor { ShadowToast.getTextOfLatestToast() == "支付成功" }
        window.shows("待发货", "申请退款")
        // The merchant ships it; the reloaded order can be confirmed, then reviewed.
        backend.server.shipShopOrder(orderId.toLong())
        window.activity.onBackPressedDispatcher.onBackPressed()
        window.run(300)
        window.click("待收货")
        window.shows("白瓷茶壶 ×1", "待收货")
        window.click("确认收货")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "已确认收货" }
        window.click("<")
        window.click("我的")
        window.click("待评价")
        window.clickFirst("去评价")
        window.type("分享你的使用感受", "釉色很正")
        window.click("提交评价")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "评价已提交，感谢分享～" }
        runBlocking {
            val api = SessionManager.getAuthApi()
            assertEquals("completed", api.getShopOrder(orderId).data!!.status)
            // 300 − 133 = 167 left after the single order.
            assertEquals(167.0, api.getWalletAccount().data!!.balance, 0.001)
            val item = api.getShopOrder(orderId).data!!.items!!.first()
            // The review text must be stored against the order's first product.
            assertEquals(listOf("釉色很正"), api.getShopReviews(item.productId!!, 1).data!!.reviews.map { it.content })
        }
    }

    @Test
    fun theOrderListsWalletPayPaysAnUnpaidOrderFromTheBalance() {
        buyer(payPassword = "864200", balance = 300)
        val orderId = unpaidOrder(address())
        val window = unpaidTab()
        // Pays from the list without any password being typed.
        window.click("钱包支付")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "支付成功" }
        window.click("待发货")
        // Paid 133, since no coupon is involved.
        window.shows("白瓷茶壶 ×1", "实付 ¥133")
        runBlocking {
            val api = SessionManager.getAuthApi()
            assertEquals("paid", api.getShopOrder(orderId).data!!.status)
            // 300 − 133 = 167, the same as with the password payment.
            assertEquals(167.0, api.getWalletAccount().data!!.balance, 0.001)
        }
    }

    @Test
    fun anUnpaidOrderIsCancelledAndAPaidOneRefundedAndListed() {
        buyer(payPassword = "975310", balance = 300)
        val place = address()
        val unpaid = unpaidOrder(place)
        val paid = unpaidOrder(place)
        // The second order is paid through the API, so the balance drops to 300 − 133 = 167 before
        // the window opens.
        runBlocking { assertTrue(SessionManager.getAuthApi().payShopOrder(paid, "n" + System.nanoTime(), "0", mapOf("payPassword" to "975310")).success) }
        val window = unpaidTab()
        window.click("白瓷茶壶 ×1")
        window.click("取消订单")
        // The cancel reason 商家缺货 is chosen, which the detail then shows with the cancelled status.
        window.click("商家缺货")
        window.click("确认")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "已取消订单" }
        window.shows("已取消", "商家缺货")
        // Back from the order to the orders, on to the paid ones.
        window.activity.onBackPressedDispatcher.onBackPressed()
        window.run(300)
        window.click("待发货")
        window.click("白瓷茶壶 ×1")
        window.click("申请退款")
        window.type("退款原因", "拍错了")
        window.click("提交申请")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "已提交，等待商家审核" }
        // The user centre's 退款/售后 lists the refunds, though an order was opened.
        window.click("<")
        window.click("我的")
        window.click("退款/售后")
        // The refund is listed at 133.00 and already settled.
        window.shows("退款/售后", "¥133.00", "已退款")
        // Settled at once, it reads the same in its detail.
        window.click("已退款")
        window.shows("审核通过，款项已退回钱包")
        runBlocking {
            val api = SessionManager.getAuthApi()
            assertEquals("cancelled", api.getShopOrder(unpaid).data!!.status)
            // Only the paid order has a refund; its 133 makes the balance 167 + 133 = 300 again.
            assertEquals(listOf(paid), api.getMyRefunds("", 1).data!!.list.map { it.orderId })
            // Not shipped yet: the money went back at once.
            assertEquals(300.0, api.getWalletAccount().data!!.balance, 0.001)
        }
    }

    @Test
    fun anOrderListCancelThatTheServerRefusesSaysSoAndReloadsTheTab() {
        // No balance or pay password, since only cancelling is tested.
        buyer()
        val orderId = unpaidOrder(address())
        val window = unpaidTab()
        window.shows("白瓷茶壶 ×1", "取消订单")
        // Cancelled elsewhere meanwhile: the server now refuses the list's cancel.
        runBlocking { assertTrue(SessionManager.getAuthApi().cancelShopOrderWithReason(orderId, mapOf("reason" to "别处取消")).success) }
        // The list still shows the order and its cancel button, so the click reaches the server,
        // which refuses it.
        window.click("取消订单")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "取消失败" }
        assertEquals("取消失败", ShadowToast.getTextOfLatestToast())
        // After the failure the tab reloads from the server and shows no orders.
        window.shows("暂无订单")
        assertFalse(window.texts().toString(), "白瓷茶壶 ×1" in window.texts())
    }

    @Test
    fun aCouponClaimedInTheCentreShowsAmongMyCouponsAndTheSupportPageLeadsToTheServiceChat() {
        // 5 off at a threshold of 50, one per user.
        backend.server.seed("coupon", json("""{"name":"满50减5","type":"fixed","amount":5,"threshold":50,"scope":"all","perUserLimit":1}"""))
        buyer()
        val window = RouteWindow()
        window.open("shopping")
        window.click("我的")
        window.click("我的优惠券")
        // A new account has no coupons yet.
        window.shows("我的优惠券", "暂无可用优惠券")
        window.click("<")
        window.click("我的")
        window.click("领券中心")
        window.shows("满50减5")
        window.click("立即领取")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "领取成功，去使用吧～" }
        // Claimed up to the per-user limit: the card offers no second claim.
        window.shows("已领取")
        // 待使用 lists the claimed coupon as unused.
        window.click("待使用")
        window.shows("满50减5")
        // A system back press leaves the coupon page for the user centre.
        window.activity.onBackPressedDispatcher.onBackPressed()
        window.run(300)
        window.click("我的")
        window.click("我的优惠券")
        window.shows("我的优惠券", "满50减5")
        window.click("<")
        window.click("我的")
        window.click("客服")
        window.shows("联系我们")
        window.click("在线客服")
        // Online support must open a chat route.
        window.waitFor { window.route?.startsWith("chat/") == true }
        assertTrue(window.route, window.route!!.startsWith("chat/"))
    }

    @Test
    fun aMerchantApplicationWithoutAShopNameIsRefusedAndAFilledOneWaitsForReview() {
        buyer()
        val window = RouteWindow()
        window.open("shopping")
        window.click("我的")
        window.click("商家入驻")
        // The form is submitted empty first, which is refused with a toast asking for the shop
        // name.
        window.shows("店铺名称", "提交申请")
        window.click("提交申请")
        window.waitFor { ShadowToast.getTextOfLatestToast() == "请填写店铺名称" }
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast())
        // Fills each field through the text field labelled with its name.
        for ((field, value) in listOf("店铺名称" to "老街茶铺", "联系人" to "王五", "联系电话" to "13800000733", "经营类目" to "茶叶")) window.type(field, value)
        window.click("提交申请")
        window.shows("申请已提交，请等待审核")
        assertEquals("已提交", ShadowToast.getTextOfLatestToast())
        val application = runBlocking { SessionManager.getAuthApi().getMerchantApplication().data!! }
        // The server holds the application as pending, with the typed shop and contact names.
        assertEquals(listOf("老街茶铺", "王五", "pending"), listOf(application.shopName, application.contactName, application.status))
    }
}
