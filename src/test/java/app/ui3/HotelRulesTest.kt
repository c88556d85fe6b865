/*
 * Checks the hotel helpers in HotelScreens (nights, date parsing, weekdays, total price, list
 * cache key), the city pick through CitySelectedHandler and CityPickerContent, the theme's text
 * colour, and the order detail's sections. None of these tests uses a backend server: composables
 * are drawn with show and read back with texts, and the After hook closes those windows so the
 * next test starts with none. The date test changes the JVM's default time zone and restores it in
 * a finally block.
 */
package app.ui3

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import app.closeWindows
import app.show
import app.texts
import app.ui.theme.AppColors
import app.ui.theme.getSecondaryColor
import app.ui.theme.getTextColor
import com.belleno.app.data.model.HotelOrder
import com.belleno.app.data.model.HotelRoomType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/** The rules the hotel jobs rest on: stay dates and nights, the price sum, the list cache key, the city pick and the order's sections. */
@RunWith(RobolectricTestRunner::class)
class HotelRulesTest {
    /**
     * Runs after every test, so no window opened by show stays open into the next test.
     */
    @After fun close() = closeWindows()

    @Test
    fun nightsCountWholeDaysAcrossAClockChangeAndRefuseBadStays() {
        // Saved first so that the finally block can restore it; otherwise later tests in the same
        // JVM would run in Berlin time.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            // 29 March 2026 has 23 hours there.
            assertEquals(2, HotelScreens.nightsBetween("2026-03-28", "2026-03-30"))
            // Across a year end: 30 and 31 December and 1 January make 3 nights.
            assertEquals(3, HotelScreens.nightsBetween("2026-12-30", "2027-01-02"))
            // A check-out before or on the check-in day gives 0 nights, never a negative count.
            assertEquals(0, HotelScreens.nightsBetween("2026-05-02", "2026-05-01"))
            assertEquals(0, HotelScreens.nightsBetween("2026-05-01", "2026-05-01"))
            // No such day: the date is refused rather than rolled over into March.
            assertNull(HotelScreens.parseDate("2026-02-30"))
            // An impossible check-out day makes the stay 0 nights, matching parseDate's null.
            assertEquals(0, HotelScreens.nightsBetween("2026-02-27", "2026-02-30"))
            // 16 December 2026 is a Wednesday and 20 December a Sunday.
            assertEquals("三", HotelScreens.getWeekdayChinese("2026-12-16"))
            assertEquals("日", HotelScreens.getWeekdayChinese("2026-12-20"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theTotalIsTheNightlyPriceForEachNightAndRoom() {
        // 388.8 × 3 nights × 1 room = 1166.4, and 388.8 × 1 × 2 = 777.6; the 0.001 delta absorbs
        // floating-point error.
        assertEquals(1166.4, HotelScreens.totalPrice(HotelRoomType(id = 1, price = 388.8), 3, 1), 0.001)
        assertEquals(777.6, HotelScreens.totalPrice(HotelRoomType(id = 1, price = 388.8), 1, 2), 0.001)
        // With no room type the total is exactly 0.0, whatever the nights and rooms.
        assertEquals(0.0, HotelScreens.totalPrice(null, 3, 2), 0.0)
    }

    @Test
    fun theUnfilteredSearchAndTheNationwideCityShareTheDefaultCacheKey() {
        // Wraps each value in fresh state, because buildCacheKey reads states.
        fun key(city: String, sort: String, keyword: String) =
            HotelScreens.buildCacheKey(mutableStateOf(city), mutableStateOf(sort), mutableStateOf(keyword))
        assertEquals("default", key("", "recommend", ""))
        // 全国 counts as no city and a blank keyword as none, so this still falls back to "default".
        assertEquals("default", key("全国", "recommend", "  "))
        assertEquals("杭州|recommend|", key("杭州", "recommend", ""))
        // The key is city|sort|keyword, with the keyword trimmed and an empty city left as an
        // empty field.
        assertEquals("|price|西湖", key("", "price", " 西湖 "))
    }

    @Test
    fun pickingACitySetsItsCoordinatesAndTheNationwideEntryClearsThem() {
        val city = mutableStateOf("")
        val lat = mutableStateOf<Double?>(1.0)
        val lng = mutableStateOf<Double?>(2.0)
        // 全国 has a map entry here, yet picking it must clear the coordinates, so it is not treated
        // as an ordinary lookup.
        val coordinates = mutableStateOf(mapOf("杭州" to (30.2 to 120.1), "全国" to (0.0 to 0.0)))
        // Starts true so that the pick closing the picker can be seen.
        val shown = mutableStateOf(true)
        // A cancelled scope: the search that follows each pick is not run here.
        val scope = CoroutineScope(Job().apply { cancel() })
        val address = mutableStateOf("")
        val app = RuntimeEnvironment.getApplication()
        val handler = CitySelectedHandler(
            shown, city, app, address, lat, lng, mutableStateOf(""), scope,
            mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), coordinates,
        )
        handler("杭州")
        assertEquals("杭州", city.value)
        assertEquals(30.2, lat.value!!, 0.0)
        assertFalse(shown.value)
        // A city without coordinates keeps the last position.
        handler("苏州")
        assertEquals("苏州", city.value)
        // 苏州 is not in the map, so the longitude is still Hangzhou's 120.1.
        assertEquals(120.1, lng.value!!, 0.0)
        handler("全国")
        assertNull(lat.value)
        assertNull(lng.value)
        // The current position: the device's fix goes through LocationTracker, which names the address's city.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2; longitude = 121.4; time = System.currentTimeMillis()
        })
        handler("当前定位")
        // The current location clears the city name and keeps only the coordinates.
        assertEquals("", city.value)
        assertEquals(31.2, lat.value!!, 0.0)
        // The geocoder has no address for it here, so the city is 当前位置.
        assertEquals("当前位置", address.value)
    }

    @Test
    fun theCityPickersCurrentLocationRowHandsOnTheCurrentLocationEntry() {
        val picked = ArrayList<String>()
        // The callback collects every pick in order; the list holds 全国 and 杭州, with 杭州 as the
        // current city.
        show { CityPickerContent({ picked += it }, listOf("全国", "杭州"), "杭州") {} }
        app.click("使用当前定位")
        app.click("杭州")
        // CitySelectedHandler fetches the device's position for 当前定位.
        assertEquals(listOf("当前定位", "杭州"), picked)
    }

    @Test
    fun theCityPickersTextIsDarkOnItsLightCard() {
        var text = Color.Unspecified
        var card = Color.Unspecified
        var compiled = 0L
        // All three values are read in one composition: the two composable getters, and
        // AppColors.getTextColor called with the composer directly, which returns a Long.
        show { text = getTextColor(); card = getSecondaryColor(); compiled = AppColors.getTextColor(currentComposer) }
        // Dark text (luminance under 0.1) on a light card (over 0.9).
        assertTrue("$text on $card", text.luminance() < 0.1f && card.luminance() > 0.9f)
        // Color.value is the packed colour, so the two ways of reading the text colour must give
        // the same packed number.
        assertEquals(text.value.toLong(), compiled)
    }

    @Test
    fun theOrderSectionsShowTheStayThePaymentAndHideWhatIsMissing() {
        // A blank guest name, nothing paid and no phone or pay time, to show which rows are left
        // out.
        val order = HotelOrder(
            orderNo = "H1", checkIn = "2026-05-01", checkOut = "2026-05-04", nights = 3, roomCount = 2, guestName = " ",
            totalPrice = 128.5, paidAmount = 0.0, payMethod = "wallet", createdAt = "2026-04-30T09:15:42",
        )
        // The order detail's body: the status header (title, order number), then the three sections.
        show { LazyColumn(Modifier.requiredHeight(3000.dp)) { HotelOrderLazyContent(false, Color.Red.value.toLong(), "已完成", order)(this) } }
        val shown = texts()
        assertTrue(shown.toString(), "已完成" in shown && "订单号：H1" in shown)
        // 128.5 is shown with two decimals as ¥128.50, and the wallet pay method under its own
        // label.
        assertTrue(shown.toString(), "2间 · 3晚" in shown && "—" in shown && "¥128.50" in shown && "柚子支付" in shown)
        // createdAt loses its T and its seconds: 2026-04-30T09:15:42 becomes 2026-04-30 09:15.
        assertTrue(shown.toString(), "2026-04-30 09:15" in shown)
        // With nothing paid and no phone or pay time, those three rows are not drawn at all.
        assertFalse(shown.toString(), "实付金额" in shown || "联系电话" in shown || "支付时间" in shown)
    }
}
