/*
 * Subclassed so Gson can read the full generic List<PaymentNotificationItem> type at runtime.
 */
package app.asr

import com.belleno.app.data.model.PaymentNotificationItem
import com.google.gson.reflect.TypeToken

class PaymentNotificationTypeToken : TypeToken<List<PaymentNotificationItem>>()
