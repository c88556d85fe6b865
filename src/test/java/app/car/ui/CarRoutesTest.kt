package app.car.ui

import android.content.Context
import app.api.TestAccounts
import app.api.SessionManager
import app.cache.CarCache
import app.cache.CarListCache
import com.belleno.app.data.model.Car
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The car market's routes from MainActivity's NavHost: the list, its filters, publishing and the detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class CarRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun carMarketShowsTheCachedListingsOfEachCategoryAndFilter() {
        CarListCache.saveCars(app, "all", listOf(Car(id = 1, title = "Model 3")))
        CarListCache.saveCars(app, "suv____||||||createdAt|DESC", listOf(Car(id = 2, title = "RAV4")))
        CarListCache.saveCars(app, "all____丰田||||||createdAt|DESC", listOf(Car(id = 3, title = "凯美瑞")))
        // The discover tab's 汽车市场 (ShareActionHandler 0's "car").
        val window = openFromDiscover(backend.server, "汽车市场")
        assertEquals("carMarket", window.route)
        assertTrue(window.texts().toString(), "Model 3" in window.texts() && "搜索心仪座驾..." in window.texts())
        // A category loads the cache entry of its own key.
        window.click("SUV")
        assertTrue(window.texts().toString(), "RAV4" in window.texts())
        // The filter dialog's brand goes into the key on apply (the category back to all).
        window.click("全部")
        window.click("筛选")
        window.type("品牌", "丰田")
        window.click("确定")
        assertTrue(window.texts().toString(), "凯美瑞" in window.texts())
        // A listing opens its detail; the bridge answers with no car, so the page says it is gone.
        window.click("凯美瑞")
        assertEquals("carDetail/{id}", window.route)
        window.waitFor { "车辆不存在或已下架" in window.texts() }
        assertEquals(3, window.nav.currentBackStackEntry?.arguments?.getInt("id"))
        assertTrue(window.texts().toString(), "车辆不存在或已下架" in window.texts())
        window.click("返回")
        assertEquals("carMarket", window.route)
    }

    @Test
    fun publishingACarNeedsATitleAndAPriceThenReturnsToTheMarket() {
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
        // ImageUploadPublishTask creates the car (the bridge accepts it), then goes back to the market.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        assertEquals("carMarket", window.route)
        assertFalse("九成新轿车" in window.texts())
    }

    @Test
    fun aHeldCarIsCollectedAndItsSellerTakesItDown() {
        val window = openFromDiscover(backend.server, "汽车市场")
        // The signed-in user is saved (as the me tab's profile load does): the detail compares the seller with it.
        // The detail starts from the held car; the bridge's empty answer to its reload keeps it.
        val me = runBlocking { SessionManager.getAuthApi().getProfile() }.data!!.also { SessionManager.saveUser(it) }
        CarCache.put(5, Car(id = 5, title = "卡罗拉", price = 9.8, seller = me))
        window.open("carDetail/5")
        window.waitFor { "收藏" in window.texts() }
        window.click("收藏")
        assertTrue(window.texts().toString(), "取消收藏" in window.texts() && CarCache.get(5)!!.isCollected)
        // The seller's delete icon asks first, then takes the car down and goes back.
        window.click("下架")
        assertTrue(window.texts().toString(), "确定要下架该车辆吗？" in window.texts())
        window.click("下架", 1200)
        window.waitFor { window.route == "carMarket" }
        assertEquals("已下架", ShadowToast.getTextOfLatestToast())
        assertEquals("carMarket", window.route)
        assertNull(CarCache.get(5))
    }
}
