package app.ui3

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.api.TestAccounts
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.ShopCartItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart's "+" (IncrementCartQuantity) and a nearby event's join (performEventLifecycle): each reloads its list
 * after the request. The bridge (k3.ApiBridgeInterceptor) answers /api/shop/cart and the /api/nearby paths itself with an
 * empty success, so the reload shows up as the stale list replaced by the empty one.
 */
@RunWith(RobolectricTestRunner::class)
class CartAndNearbyJobsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun signIn(phone: String) {
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, phone, "pass-$phone")
    }

    @Test
    fun raisingACartItemsQuantityReloadsTheCart() {
        signIn("13800009401")
        val item = ShopCartItem(id = 3, quantity = 1)
        val items = mutableStateOf<List<*>>(listOf(item))
        val loading = mutableStateOf(true)
        runBlocking { IncrementCartQuantity(item, this, items, loading) }
        assertEquals(emptyList<Any>(), items.value)
        assertFalse(loading.value)
    }

    @Test
    fun joiningANearbyEventReloadsTheEvents() {
        signIn("13800009402")
        val event = NearbyEvent(id = 5, title = "Run")
        val events = mutableStateOf<List<*>>(listOf(event))
        runBlocking { performEventLifecycle(event, this, events) }
        assertEquals(emptyList<Any>(), events.value)
    }
}
