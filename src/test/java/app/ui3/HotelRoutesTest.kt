package app.ui3

import android.content.Context
import app.api.SessionManager
import app.api.TestAccounts
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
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
 * The hotel routes from MainActivity's NavHost against the backend replacement, on hotels, rooms and hot cities
 * seeded through /dev/seed: the city search, a hotel's rooms, a booking, its payment with the wallet's pay
 * password (a wrong one refused) and my orders.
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

    private fun seed(kind: String, json: String) = backend.server.seed(kind, JsonParser.parseString(json).asJsonObject)

    /** Two hotels in two cities (one of them a seeded hot city), the first with two rooms. */
    private fun seedHotels(): Pair<Long, Long> {
        seed("hotCity", """{"name":"丽江","latitude":26.87,"longitude":100.23}""")
        val lake = seed("hotel", """{"name":"古城客栈","city":"丽江","star":3,"minPrice":268.0,"address":"古城区五一街"}""")["id"].asLong
        seed("hotel", """{"name":"外滩酒店","city":"上海","star":5,"minPrice":988.0}""")
        val big = seed("roomType", """{"hotelId":$lake,"name":"庭院大床房","price":268.0,"bedType":"大床","stock":2}""")["id"].asLong
        seed("roomType", """{"hotelId":$lake,"name":"雪山双床房","price":318.0,"bedType":"双床","stock":1}""")
        return lake to big
    }

    private fun signIn() {
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, "1382100" + TestAccounts.phoneSuffix(), "pass-hotel")
    }

    /** The server's row of the order, read through its /dev/table. */
    private fun order(no: String): String =
        JsonParser.parseString(java.net.URL(backend.server.baseUrl() + "/dev/table/hotelOrder").readText()).asJsonArray
            .map { it.toString() }.single { "\"orderNo\":\"$no\"" in it }

    @Test
    fun aCityIsSearchedAndAHotelShowsItsRooms() {
        val (lake, big) = seedHotels()
        // The discover tab's 酒店住宿 (ShareActionHandler 0's "hotel").
        val window = openFromDiscover(backend.server, "酒店住宿")
        assertEquals("hotelList", window.route)
        window.waitFor { "外滩酒店" in window.texts() }
        assertTrue(window.texts().toString(), "古城客栈" in window.texts() && "¥988起" in window.texts())
        // The city picker lists the seeded hot city; picking it searches that city only.
        window.click("切换城市")
        window.click("丽江")
        window.waitFor { "外滩酒店" !in window.texts() }
        assertTrue(window.texts().toString(), "古城客栈" in window.texts() && "外滩酒店" !in window.texts())
        window.click("古城客栈")
        assertEquals(lake.toInt(), window.nav.currentBackStackEntry?.arguments?.getInt("hotelId"))
        window.waitFor { "庭院大床房" in window.texts() }
        assertTrue(window.texts().toString(), "雪山双床房" in window.texts() && "古城区五一街" in window.texts())
        window.click("庭院大床房")
        assertEquals("hotelRoomDetail/{hotelId}/{roomTypeId}", window.route)
        assertEquals(big.toInt(), window.nav.currentBackStackEntry?.arguments?.getInt("roomTypeId"))
        window.waitFor { "¥268/晚" in window.texts() }
        assertTrue(window.texts().toString(), "立即预订" in window.texts())
    }

    @Test
    fun aRoomIsBookedPaidWithThePayPasswordAndListedInMyOrders() {
        val (lake, big) = seedHotels()
        signIn()
        seed("rechargeCard", """{"code":"HOTEL-1000","amount":1000}""")
        runBlocking {
            val api = SessionManager.getAuthApi()
            assertTrue(api.setPayPassword("n-hotel", "${System.currentTimeMillis()}", mapOf("payPassword" to "135790")).success)
            assertTrue(api.redeemCard(mapOf("code" to "HOTEL-1000")).success)
        }
        val window = RouteWindow()
        window.open("hotelRoomDetail/$lake/$big")
        window.click("立即预订")
        assertEquals("hotelBooking/{hotelId}/{roomTypeId}", window.route)
        window.type("离店日期", HotelScreens.dayFromToday(2))
        window.type("请输入真实姓名", "张三")
        window.click("提交订单", 1200)
        window.waitFor { window.route == "hotelPay/{orderNo}" }
        val orderNo = window.nav.currentBackStackEntry?.arguments?.getString("orderNo")!!
        window.waitFor { "¥536.00" in window.texts() }
        assertTrue(window.texts().toString(), "古城客栈" in window.texts())
        // A wrong pay password is refused and nothing is paid.
        window.type("支付密码", "111111")
        window.click("确认支付", 1200)
        window.waitFor { window.texts().any { it.startsWith("支付密码错误") } }
        assertEquals("hotelPay/{orderNo}", window.route)
        assertTrue(order(orderNo), "\"status\":\"locked\"" in order(orderNo))
        window.type("支付密码", "135790")
        window.click("确认支付", 1200)
        window.waitFor { window.route == "hotelOrders" }
        window.waitFor { "古城客栈" in window.texts() }
        assertTrue(window.texts().toString(), "¥536.00" in window.texts() && "去支付" !in window.texts())
        assertTrue(order(orderNo), "\"status\":\"paid\"" in order(orderNo))
        assertEquals(464.0, runBlocking { SessionManager.getAuthApi().getWalletAccount() }.data!!.balance, 0.001)
    }

    @Test
    fun anEmptySearchOffersTheNationwideListAndThePickedCity() {
        seed("hotCity", """{"name":"厦门"}""")
        signIn()
        val window = RouteWindow()
        window.open("hotelList")
        // A name that no hotel has.
        window.type("搜索酒店名称/城市", "无此酒店")
        window.click("搜索")
        window.waitFor { "暂无酒店" in window.texts() }
        assertTrue(window.texts().toString(), "暂无酒店" in window.texts())
        // ResetAndLoadAction 1: the city becomes 全国, which the header shows as its location label.
        window.click("查看全国酒店")
        assertTrue(window.texts().toString(), "全国" in window.texts())
        assertFalse("查看全国酒店" in window.texts())
        // The header's city button (FlagSetter 10) opens the city picker (CityPickerContent with CitySelectedHandler), which lists the hot cities.
        window.click("切换城市")
        window.click("厦门")
        assertTrue(window.texts().toString(), "厦门" in window.texts() && "全国" !in window.texts())
    }

    // the room page's price calendar, RoomPriceCard: the stay's dates, then the first 14 days, each with its whole-yuan price and rooms left.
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
        signIn()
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
        // The price card (PriceDetailLambda).
        assertTrue(window.texts().toString(), "价格明细" in window.texts() && "¥0 × 3晚 × 2间" in window.texts())
        // The guest card (BookingFormContent 1): its fields fill the form's name, phone and requests.
        assertTrue(window.texts().toString(), "入住人信息" in window.texts() && "入住人姓名 *" in window.texts())
        window.type("请输入真实姓名", "张三")
        window.type("选填，方便酒店联系", "13800000000")
        window.type("如大床房/高楼层/婴儿床等需求…", "高楼层")
        val typed = window.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(typed.toString(), listOf("张三", "13800000000", "高楼层").all { it in typed })
        window.click("提交订单", 1200)
        // The server has no room type 3: the form stays with its refusal shown.
        window.waitFor { "房型不存在" in window.texts() }
        assertTrue(window.texts().toString(), "房型不存在" in window.texts())
        assertEquals("hotelBooking/{hotelId}/{roomTypeId}", window.route)
    }

    @Test
    fun theBookingsPriceCardKeepsTheFractionOfTheNightlyPrice() {
        val lake = seed("hotel", """{"name":"古城客栈","city":"丽江","star":3,"minPrice":388.9}""")["id"].asLong
        val room = seed("roomType", """{"hotelId":$lake,"name":"观景大床房","price":388.9,"bedType":"大床","stock":2}""")["id"].asLong
        signIn()
        val window = RouteWindow()
        window.open("hotelBooking/$lake/$room")
        window.type("离店日期", HotelScreens.dayFromToday(3))
        window.waitFor { "¥388.9 × 3晚 × 1间" in window.texts() }
        assertTrue(window.texts().toString(), "¥388.9 × 3晚 × 1间" in window.texts() && "¥1167" in window.texts())
    }

    @Test
    fun aHalfStarHotelAndAMalformedOneDoNotEmptyTheList() {
        // One hotel whose name is not text, one whose star rating has a fraction.
        seed("hotel", """{"name":{"zh":"坏数据"},"city":"大理","star":3}""")
        seed("hotel", """{"name":"半星客栈","city":"大理","star":4.5,"minPrice":199.0}""")
        signIn()
        val window = RouteWindow()
        window.open("hotelList")
        window.waitFor { "半星客栈" in window.texts() }
        assertTrue(window.texts().toString(), "半星客栈" in window.texts() && "¥199起" in window.texts())
    }

    @Test
    fun theKeyboardsSearchKeyLeavesTheSearchField() {
        signIn()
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
