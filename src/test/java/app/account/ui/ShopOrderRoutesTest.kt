package app.account.ui

import app.api.TestAccounts
import androidx.compose.runtime.mutableStateOf
import app.car.ui.RouteWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shop's order pages from MainActivity's start, through the NavHost's `shopping` route (block
 * "shop"), the `serviceCenter` and `takeout` routes: the home leads to the user centre, which leads to the orders and the pending reviews. The shop's /api paths get the
 * bridge's empty success, so each page ends its loading on its empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ShopOrderRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun theUserCentreOpensTheOrdersOnTheirTabThePendingReviewsAndThePointsAndBackLeadsHome() {
        TestAccounts.useApp(org.robolectric.RuntimeEnvironment.getApplication())
        TestAccounts.register(backend.server, "1381200" + TestAccounts.phoneSuffix(), "pass-s")
        val window = RouteWindow()
        // The discover tab's 购物 (ShareActionHandler 0's "shopping") opens the shop.
        window.click("朋友圈")
        window.click("购物")
        assertEquals("shopping", window.route)
        window.waitFor { "我的" in window.texts() }
        window.click("我的")
        window.waitFor { "我的订单" in window.texts() }
        window.click("待发货")
        window.waitFor { "暂无订单" in window.texts() }
        assertTrue(window.texts().toString(), "暂无订单" in window.texts() && "待发货" in window.texts())
        window.click("全部")
        window.waitFor { "暂无订单" in window.texts() }
        assertTrue(window.texts().toString(), "暂无订单" in window.texts())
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
        assertTrue(window.texts().toString(), "可用积分 0" in window.texts() && "暂无积分记录" in window.texts())
        window.click("<")
        window.click("<")
        assertEquals("shopping is left", false, window.route == "shopping")
    }

    @Test
    fun theDailySignInToastsItsAwardAndMarksTheDaySigned() {
        val window = RouteWindow()
        window.open("shopping")
        window.waitFor { "我的" in window.texts() }
        window.click("我的")
        window.click("积分")
        window.waitFor { "暂无积分记录" in window.texts() }
        window.click("签到")
        window.waitFor { "已签到" in window.texts() }
        assertEquals("签到成功 +5", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The reload after the award ends on the log's empty state.
        assertTrue(window.texts().toString(), "暂无积分记录" in window.texts())
    }

    @Test
    fun theServiceCentreGridOpensTheWalletServicesRoutes() {
        // The discover tab's 服务中心 (ShareActionHandler 0's "serviceCenter") opens the grid.
        val window = app.car.ui.openFromDiscover(backend.server, "服务中心")
        window.waitFor { "充值卡兑换" in window.texts() }
        assertEquals("serviceCenter", window.route)
        for ((entry, route) in listOf("充值卡兑换" to "rechargeCard", "收支统计" to "financeStats", "手机充值" to "phoneRecharge")) {
            window.click(entry)
            assertEquals(entry, route, window.route)
            window.nav.popBackStack()
            window.run(400)
        }
        assertEquals("serviceCenter", window.route)
    }

    @Test
    fun theTakeoutRouteEndsItsLoadingOnTheEmptyStateWhenTheConfigGivesNoAddress() {
        val window = RouteWindow()
        window.open("takeout")
        // The bridge's empty success of GET /api/app/config: no "takeout_url", no error.
        window.waitFor { "外卖服务暂未开放" in window.texts() }
        assertTrue(window.texts().toString(), "外卖服务暂未开放" in window.texts() && "加载失败" !in window.texts())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theTakeoutRetryClearsTheErrorAndFetchesAgain() {
        RouteWindow()
        // The route's retry (ChatLoadCoroutine) after a failed load: loading on, the error off, the fetch again.
        val url = mutableStateOf<String?>("https://old.example"); val hasError = mutableStateOf(true); val loading = mutableStateOf(false)
        runBlocking { launch(block = app.ui3.ChatLoadCoroutine(null, loading, loading, loading, hasError, url, this) as suspend CoroutineScope.() -> Unit) }
        assertEquals(listOf(null, false, false), listOf(url.value, hasError.value, loading.value))
    }

    @Test
    fun theHomeShowsTheCachedFlashDealsAndRecommendedWithoutAskingAgainWithinAMinute() {
        // A home load less than a minute ago left these in the shop's cache (LoadPhaseCacheCoroutine).
        app.address.PendingTaskRegistry.extraPending = listOf(com.belleno.app.data.model.ShopProduct(id = 5, name = "秒杀茶具", price = 9.9))
        app.address.PendingTaskRegistry.secondaryPending = listOf(com.belleno.app.data.model.ShopProduct(id = 6, name = "推荐围巾", price = 59.0))
        app.address.PendingTaskRegistry.lastUpdateTime = System.currentTimeMillis()
        try {
            val window = RouteWindow()
            window.open("shopping")
            // The products' empty answer came; the cached lists were not asked for again, so they stay.
            window.waitFor { "暂无商品" in window.texts() }
            assertTrue(window.texts().toString(), listOf("限时秒杀", "秒杀茶具", "为你推荐", "推荐围巾").all { it in window.texts() })
            window.click("秒杀茶具")
            window.waitFor { "商品详情" in window.texts() }
        } finally {
            app.address.PendingTaskRegistry.extraPending = emptyList<Any>()
            app.address.PendingTaskRegistry.secondaryPending = emptyList<Any>()
        }
    }
}
