/*
 * Loads cached payment notifications, stored as a Gson JSON list in a private preferences file. It
 * answers an empty list whenever the context, the key or the JSON is unavailable.
 */
package app.asr

import android.content.Context
import android.content.SharedPreferences
import com.belleno.app.data.model.PaymentNotificationItem
import com.google.gson.Gson
import core.AppContextProvider

object PaymentNotificationCache {

    private const val PREFS_NAME = "belleno_cache"
    private const val KEY_PAYMENT_NOTIFICATIONS = "belleno_payment_notifications_v1"

    private val gson = Gson()

    fun loadPaymentNotifications(): List<PaymentNotificationItem> {
        val prefs = getCachePreferences()
            ?: return emptyList()

        val json = prefs.getString(KEY_PAYMENT_NOTIFICATIONS, null)
            ?: return emptyList()

        return try {
            // Malformed JSON and a stored JSON null both end as an empty list.
            gson.fromJson<List<PaymentNotificationItem>>(json, PaymentNotificationTypeToken().type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    @JvmStatic
    fun getCachePreferences(): SharedPreferences? {
        return try {
            AppContextProvider.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }
    }

    fun getStringPref(json: H6.c_2, key: String): String? {
        if (json.i(key)) return null
        val v = json.s(key, "")!!
        // An empty value and the literal text null both come back as null.
        return if (v.isNotEmpty() && v != "null") v else null
    }
}
