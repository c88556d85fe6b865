package app.car.ui

import android.content.Context
import app.api.TestAccounts
import app.api.SessionManager
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast

/**
 * The car market's routes from MainActivity's NavHost against the backend replacement: the list of the seeded
 * listings and its categories, a listing's detail, publishing, and a seller's collect and take-down.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class CarRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun cars(): String = java.net.URL(backend.server.baseUrl() + "/dev/table/car").readText()

    @Test
    fun carMarketListsTheListingsOfACategoryAndOpensOne() {
        backend.server.seed("car", JsonParser.parseString("""{"title":"RAV4 荣放","brand":"丰田","carType":"suv","price":18.5,"year":2021,"location":"杭州"}""").asJsonObject)
        backend.server.seed("car", JsonParser.parseString("""{"title":"Model 3","brand":"特斯拉","carType":"sedan","price":21.0}""").asJsonObject)
        // The discover tab's 汽车市场 (ShareActionHandler 0's "car").
        val window = openFromDiscover(backend.server, "汽车市场")
        assertEquals("carMarket", window.route)
        window.waitFor { "Model 3" in window.texts() && "RAV4 荣放" in window.texts() }
        assertTrue(window.texts().toString(), "Model 3" in window.texts() && "RAV4 荣放" in window.texts())
        // A category asks the server for its type only.
        window.click("SUV")
        window.waitFor { "Model 3" !in window.texts() }
        assertTrue(window.texts().toString(), "RAV4 荣放" in window.texts() && "Model 3" !in window.texts())
        window.click("RAV4 荣放")
        assertEquals("carDetail/{id}", window.route)
        window.waitFor { "18.5万" in window.texts() }
        assertTrue(window.texts().toString(), "18.5万" in window.texts() && "2021年" in window.texts())
        window.click("返回")
        assertEquals("carMarket", window.route)
    }

    @Test
    fun publishingACarNeedsATitleAndAPriceThenListsIt() {
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, "1382200" + TestAccounts.phoneSuffix(), "pass-car")
        val window = RouteWindow()
        window.open("carMarket")
        window.click("发布")
        assertEquals("publishCar", window.route)
        window.type("标题", "九成新轿车")
        window.click("发布")
        // Without a price the button does nothing.
        assertEquals("publishCar", window.route)
        window.type("价格", "12.5")
        window.click("发布", 1200)
        // ImageUploadPublishTask creates the car, then goes back to the market, which lists it.
        window.waitFor { window.route == "carMarket" }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        window.waitFor { "九成新轿车" in window.texts() }
        assertTrue(window.texts().toString(), "九成新轿车" in window.texts())
        assertTrue(cars(), "\"title\":\"九成新轿车\"" in cars() && "\"price\":\"12.5\"" in cars())
    }

    @Test
    fun aSellerCollectsTheirCarAndTakesItDown() {
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, "1382200" + TestAccounts.phoneSuffix(), "pass-car")
        // The signed-in user is saved (as the me tab's profile load does): the detail compares the seller with it.
        val id = runBlocking {
            SessionManager.saveUser(SessionManager.getAuthApi().getProfile().data!!)
            SessionManager.getAuthApi().createCar(mapOf("title" to "卡罗拉", "price" to 9.8)).data!!.id
        }
        val window = RouteWindow()
        window.open("carDetail/$id")
        window.waitFor { "收藏" in window.texts() }
        window.click("收藏")
        window.waitFor { "取消收藏" in window.texts() }
        assertTrue(java.net.URL(backend.server.baseUrl() + "/dev/table/carCollect").readText(), "\"itemId\":$id" in
            java.net.URL(backend.server.baseUrl() + "/dev/table/carCollect").readText())
        // The seller's delete icon asks first, then takes the car down and goes back.
        window.click("下架")
        assertTrue(window.texts().toString(), "确定要下架该车辆吗？" in window.texts())
        window.click("下架", 1200)
        window.waitFor { window.route == "carMarket" }
        assertEquals("已下架", ShadowToast.getTextOfLatestToast())
        assertFalse(cars(), "卡罗拉" in cars())
    }
}
