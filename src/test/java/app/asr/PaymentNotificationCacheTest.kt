/*
 * Checks PaymentNotificationCache against the belleno_cache preferences. The inbox is read from a
 * JSON array under a versioned key. It comes back as an empty list instead of failing when
 * SessionManager.appContext is null or the stored text is not an array.
 */
package app.asr

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment-notification inbox as cached on the device. */
@RunWith(RobolectricTestRunner::class)
class PaymentNotificationCacheTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cache = context.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)

    @Test
    fun cachedInboxIsReadBackAndBadDataReadsAsEmpty() {
        SessionManager.appContext = null
        assertTrue(PaymentNotificationCache.loadPaymentNotifications().isEmpty())

        SessionManager.appContext = context
        cache.edit().putString("belleno_payment_notifications_v1",
            """[{"id":"t1","type":"transfer_in","amount":12.5,"counterpartId":7,"counterpartName":"Li","timestamp":1700000000000}]""").commit()
        val items = PaymentNotificationCache.loadPaymentNotifications()
        assertEquals(1, items.size)
        assertEquals("t1", items[0].id)
        assertEquals(12.5, items[0].amount, 0.0)
        assertEquals("Li", items[0].counterpartName)

        cache.edit().putString("belleno_payment_notifications_v1", "{not json").commit()
        assertTrue(PaymentNotificationCache.loadPaymentNotifications().isEmpty())
        // The literal JSON null must also read as an empty list, not throw.
        cache.edit().putString("belleno_payment_notifications_v1", "null").commit()
        assertTrue(PaymentNotificationCache.loadPaymentNotifications().isEmpty())
    }

    @Test
    fun stringFieldsTreatEmptyAndNullTextAsMissing() {
        val json = H6.c_2("""{"a":"x","b":"","c":"null","d":null}""")
        // Only a non-empty value other than the word null comes back as text.
        assertEquals("x", PaymentNotificationCache.getStringPref(json, "a"))
        assertNull(PaymentNotificationCache.getStringPref(json, "b"))
        assertNull(PaymentNotificationCache.getStringPref(json, "c"))
        assertNull(PaymentNotificationCache.getStringPref(json, "d"))
        assertNull(PaymentNotificationCache.getStringPref(json, "missing"))
    }
}
