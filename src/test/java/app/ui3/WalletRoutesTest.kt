/*
 * One test opens each wallet route from the app's start inside a single `RouteWindow` and waits
 * for a text that only that page shows. The text is often the page's empty or not-found state,
 * because the new account has no data behind those ids.
 */
package app.ui3

import app.api.TestAccounts
import app.api.WalletAccounts
import app.car.ui.RouteWindow
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The wallet pages from MainActivity's start, each opened through its route of the NavHost (block "pay"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WalletRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun eachWalletRouteShowsItsPage() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        // One account is enough; every route afterwards is opened as this user.
        WalletAccounts.create(backend.server, "小明")
        val window = RouteWindow()
        val pages = listOf(
            "walletRecharge" to "线下营业厅充值",
            "walletTransfer" to "收款人ID",
            "walletTxDetail/3" to "交易记录不存在",
            "financeStats" to "暂无分类数据",
            "changePayPassword" to "请输入当前支付密码",
            "openPay/OP-2" to "订单不存在",
            "redPacketDetail/4" to "红包不存在或已过期",
            // as EncodedRouteNavigator kind 2 builds it: the name URL-encoded, the avatar in Base64
            "transferInChat/42/%E5%B0%8F%E7%BA%A2/bm9uZQ==" to "收款人：小红",
        )
        // The routes open one after another in the same window, so each `waitFor` must see its own
        // page's text before the next route opens.
        for ((route, text) in pages) {
            window.open(route)
            window.waitFor { text in window.texts() }
            assertTrue(route + ": " + window.texts(), text in window.texts())
        }
    }
}
