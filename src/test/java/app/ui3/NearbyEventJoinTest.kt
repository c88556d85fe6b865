package app.ui3

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.api.TestAccounts
import com.belleno.app.data.model.NearbyEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A nearby event's join (performEventLifecycle) reloads the events after the request. The bridge
 * (k3.ApiBridgeInterceptor) answers the /api/nearby paths itself with an empty success, so the reload shows up as
 * the stale list replaced by the empty one. (The cart's "+" is CartAndPermissionsTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class NearbyEventJoinTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun signIn(phone: String) {
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, phone, "pass-$phone")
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
