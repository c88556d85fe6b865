/*
 * Enforces a youth mode kept in a private SharedPreferences file, where usage time adds up per
 * calendar day. The mode locks outside 06:00 to 22:00 or after 40 minutes of use in a day. The
 * Compose states enabledState and lockedState, along with usageTracker, are updated alongside
 * storage. addUsage and refresh both zero the counter when the date changes before they recompute
 * the lock. verifyPin compares a prefixed SHA-256 hash of the PIN.
 */
package app.asr

import S0.i_2
import S0.l0_2
import android.content.Context
import android.content.SharedPreferences
import java.security.MessageDigest
import java.util.Calendar

object YouthModeManager {

    val enabledState: androidx.compose.runtime.MutableState<Boolean> = i_2.C(false)
    val lockedState: androidx.compose.runtime.MutableState<Boolean> = i_2.C(false)
    val usageTracker = l0_2(0L) // total ms used today

    private val restrictedFeatures = setOf(
        "moments", "friendMomentsMusic", "bloggerUpdates", "videoShare", "videoDetail",
        "musicShare", "aiAssistant", "wallet", "openPay", "transfer",
        "sendRedPacket", "grabRedPacket", "redPacketDetail", "vipMember", "phoneRecharge",
        "rechargeCard", "setPayPassword", "changePayPassword", "paymentQR",
        "paymentNotifications", "financeStats", "realNameVerify", "realNameStatus",
        "serviceCenter", "nearby", "car", "publishCar", "job", "publishJob",
        "shopping", "takeout", "hotel", "miniappHub", "miniAppRunner", "miniappRunner", "discover"
    )

    fun getPrefs(ctx: Context) =
        ctx.applicationContext.getSharedPreferences("belleno_youth_mode", Context.MODE_PRIVATE)

    /**
     * Never locked while the mode is off; when on, hour 23 or hour 5 locks at any usage, and at
     * hour 10 a stored 2,400,000 ms (40 min) locks.
     */
    fun isLocked(p: SharedPreferences): Boolean {
        if (!p.getBoolean("enabled", false)) {
            return false
        }
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 22 through 23 and 0 through 5 count as locked time.
        if (hour < 6 || hour >= 22) {
            return true
        }
        return p.getLong("usage_ms", 0L) >= 40 * 60 * 1000L
    }

    /**
     * Strips any path or query, then matches a listed name exactly or as a camel-case extension:
     * "walletHistory" matches "wallet" since 'H' is uppercase, but "wallets/x" gives base
     * "wallets", which doesn't match because 's' is lowercase.
     */
    fun isRestrictedFeature(feature: String?): Boolean {
        if (feature.isNullOrBlank()) return false
        val base = feature.substringBefore('/').substringBefore('?')
        if (base in restrictedFeatures) return true
        return restrictedFeatures.any { restricted ->
            base.length > restricted.length &&
                base.startsWith(restricted) &&
                base[restricted.length].isUpperCase()
        }
    }

    fun addUsage(ctx: Context, ms: Long) {
        // Non-positive amounts and a disabled mode add nothing and leave every state untouched.
        if (ms <= 0L) return
        val p = getPrefs(ctx)
        if (!p.getBoolean("enabled", false)) return
        // The reset must run before adding, so the first usage after the date changes starts from
        // zero instead of the previous day's total.
        resetDailyUsage(p)
        val total = p.getLong("usage_ms", 0L) + ms
        p.edit().putLong("usage_ms", total).apply()
        usageTracker.f(total)
        lockedState.value = isLocked(p)
    }

    fun refresh(ctx: Context) {
        val p = getPrefs(ctx)
        resetDailyUsage(p)
        val total = p.getLong("usage_ms", 0L)
        usageTracker.f(total)
        lockedState.value = isLocked(p)
    }

    /**
     * Turns the mode off and zeroes usage both in storage and in the in-memory states.
     */
    fun disable(ctx: Context) {
        getPrefs(ctx).edit()
            .putBoolean("enabled", false)
            .putLong("usage_ms", 0L)
            .apply()
        enabledState.value = false
        usageTracker.f(0L)
        lockedState.value = false
    }

    fun verifyPin(ctx: Context, pin: String): Boolean {
        // With no stored hash, no PIN can verify.
        val saved = getPrefs(ctx).getString("pin_hash", null) ?: return false
        return saved == hashPin(pin)
    }

    fun resetDailyUsage(p: SharedPreferences) {
        val c = Calendar.getInstance()
        // Calendar.MONTH is 0-based, hence the +1; the stamp is year, month and day zero-padded
        // into eight digits.
        val stamp = String.format(
            "%04d%02d%02d",
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH) + 1,
            c.get(Calendar.DAY_OF_MONTH)
        )
        if (p.getString("usage_date", null) != stamp) {
            p.edit()
                .putString("usage_date", stamp)
                .putLong("usage_ms", 0L)
                .apply()
            usageTracker.f(0L)
        }
    }

    /**
     * Returns 64 lowercase hex characters; the fixed prefix is part of the hashed input, so stored
     * hashes only match hashes made the same way.
     */
    fun hashPin(pin: String): String {
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest("belleno-youth-mode-v1::$pin".toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }

    // the lock screen's PIN (MediaPinCallback kind 2) lifts the lock; the mode stays on
    fun unlock(ctx: Context) {
        // Only the in-memory flag changes, so the next refresh or addUsage recomputes it from
        // storage and can lock again.
        lockedState.value = false
    }
}
