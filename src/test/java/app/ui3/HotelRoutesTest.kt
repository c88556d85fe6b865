package app.ui3

import android.content.Context
import app.api.TestAccounts
import app.car.ui.RouteWindow
import app.car.ui.openFromDiscover
import app.closeWindows
import app.show
import app.texts
import app.waitFor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The hotel routes from MainActivity's NavHost. Their /api/hotel calls are answered by the bridge with an
 * empty success, so each job is checked for what the app does with that: the request is sent, the list
 * keeps what the cache gave, the pages show their empty states, and no order or payment passes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class HotelRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun hotelListShowsTheCachedHotelsAndOpensAHotelAndMyOrders() {
        app.getSharedPreferences("belleno_hotel_list_cache", Context.MODE_PRIVATE).edit()
            .putString("default", """[{"id":7,"name":"西湖宾馆","city":"杭州","star":4,"minPrice":388.0}]""").commit()
        // The discover tab's 酒店住宿 (ShareActionHandler 0's "hotel").
        val window = openFromDiscover(backend.server, "酒店住宿")
        assertEquals("hotelList", window.route)
        // The search's empty answer leaves the cached list in place.
        window.waitFor { "西湖宾馆" in window.texts() }
        assertTrue(window.texts().toString(), "西湖宾馆" in window.texts() && "¥388起" in window.texts())
        window.click("西湖宾馆")
        assertEquals("hotelDetail/{hotelId}", window.route)
        assertEquals(7, window.nav.currentBackStackEntry?.arguments?.getInt("hotelId"))
        window.waitFor { "酒店不存在或已下架" in window.texts() }
        assertTrue(window.texts().toString(), "酒店不存在或已下架" in window.texts())
        window.click("返回")
        assertEquals("hotelList", window.route)
        window.click("我的订单")
        assertEquals("hotelOrders", window.route)
        // OrderLoadJob's load clears the loading flag (a spinner until then) and keeps the empty list.
        window.waitFor { "暂无订单" in window.texts() }
        assertTrue(window.texts().toString(), "暂无订单" in window.texts())
    }

    @Test
    fun anEmptySearchOffersTheNationwideListAndThePickedCity() {
        val window = RouteWindow()
        window.open("hotelList")
        window.waitFor { "暂无酒店" in window.texts() }
        assertTrue(window.texts().toString(), "暂无酒店" in window.texts())
        // ResetAndLoadAction 1: the city becomes 全国, which the first commit's header shows as its location label.
        window.click("查看全国酒店")
        assertTrue(window.texts().toString(), "全国" in window.texts())
        assertFalse("查看全国酒店" in window.texts())
        // The header's city button (FlagSetter 10) opens the city picker (CityPickerContent with CitySelectedHandler).
        window.click("切换城市")
        window.click("上海")
        assertTrue(window.texts().toString(), "上海" in window.texts() && "全国" !in window.texts())
    }

    @Test
    fun roomDetailAndTheOrderPagesShowTheirEmptyStates() {
        val window = RouteWindow()
        window.open("hotelRoomDetail/7/3")
        window.waitFor { "房型不存在" in window.texts() }
        assertTrue(window.texts().toString(), "房型不存在" in window.texts())
        window.open("hotelOrderDetail/H100")
        window.waitFor { "订单不存在" in window.texts() }
        assertTrue(window.texts().toString(), "订单详情" in window.texts() && "订单不存在" in window.texts())
        // The payment page has no order to pay: its button stays off and nothing is paid.
        window.open("hotelPay/H100")
        window.waitFor { "订单不存在" in window.texts() }
        window.click("确认支付")
        assertEquals("hotelPay/{orderNo}", window.route)
        assertTrue(window.texts().toString(), "H100" in window.texts())
    }

    // pay31: the room page's price calendar, the first commit's RoomPriceCard (the bridge answers /api/hotel/* empty, so
    // the route shows no room): the stay's dates, then the first 14 days, each with its whole-yuan price and rooms left.
    @Test
    fun theRoomPagesPriceCalendarShowsTheStayAndTheFirstFourteenDays() {
        val days = (1..15).map { com.belleno.app.data.model.RoomPriceDay("2026-12-%02d".format(it), 299.9, it) }
        show {
            RoomPriceCardUtils.RoomPriceCard(com.belleno.app.data.model.HotelRoomType(3, priceCalendar = days),
                androidx.compose.runtime.mutableStateOf("2026-12-01"), androidx.compose.runtime.mutableStateOf("2026-12-03"))
        }
        assertTrue(waitFor("参考价（2026-12-01 至 2026-12-03）"))
        val texts = texts()
        closeWindows()
        assertTrue(texts.toString(), "¥299 · 可订14间" in texts && "2026-12-14" in texts && "2026-12-15" !in texts)
    }

    @Test
    fun bookingChecksTheStayAndTheGuestThenSendsTheOrder() {
        val window = RouteWindow()
        window.open("hotelBooking/7/3")
        assertTrue(window.texts().toString(), "确认预订" in window.texts())
        window.type("离店日期", HotelScreens.dayFromToday(0))
        window.click("提交订单")
        assertTrue(window.texts().toString(), "离店日期需晚于入住日期" in window.texts())
        window.type("离店日期", HotelScreens.dayFromToday(3))
        window.click("+")
        window.click("提交订单")
        assertTrue(window.texts().toString(), "请填写入住人" in window.texts())
        // The first commit's price card (PriceDetailLambda).
        assertTrue(window.texts().toString(), "价格明细" in window.texts() && "¥0 × 3晚 × 2间" in window.texts())
        // The first commit's guest card (BookingFormContent 1): its fields fill the form's name, phone and requests.
        assertTrue(window.texts().toString(), "入住人信息" in window.texts() && "入住人姓名 *" in window.texts())
        window.type("请输入真实姓名", "张三")
        window.type("选填，方便酒店联系", "13800000000")
        window.type("如大床房/高楼层/婴儿床等需求…", "高楼层")
        val typed = window.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(typed.toString(), listOf("张三", "13800000000", "高楼层").all { it in typed })
        window.click("提交订单", 1200)
        // The bridge's empty success carries no order number: the form stays with the failure shown.
        window.waitFor { "下单失败" in window.texts() }
        assertTrue(window.texts().toString(), "下单失败" in window.texts())
        assertEquals("hotelBooking/{hotelId}/{roomTypeId}", window.route)
    }

    @Test
    fun theKeyboardsSearchKeyLeavesTheSearchField() {
        val window = RouteWindow()
        window.open("hotelList")
        window.type("搜索酒店名称/城市", "西湖")
        val field = { window.nodes().last { it.config.getOrNull(SemanticsActions.OnImeAction) != null } }
        field().config[SemanticsActions.RequestFocus].action!!()
        window.run(200)
        assertTrue(field().config[SemanticsProperties.Focused])
        // KeyboardActionHandler: the keyboard hidden, the focus cleared, then the search.
        field().config[SemanticsActions.OnImeAction].action!!()
        window.run(400)
        assertFalse(field().config[SemanticsProperties.Focused])
    }
}
