/*
 * Gathers app-wide helpers on one singleton object: conversion of audio to 16 kHz float samples,
 * mention matching, contact lookups, launcher badge updates, device vendor checks, an encrypted
 * preferences store that gates the biometric pay prompt, friend-request alert deduplication and
 * the incoming-call flow. Many methods swallow failures and return a default such as false, null
 * or an empty result instead of throwing. Shared state is small: badgeCount, the pending call held
 * in CallState, and the friend-alert preferences, whose read-modify-write is serialised by
 * alertLock. The call methods set pendingCall before they launch screens or services, and
 * dismissIncomingCall clears it last.
 */
package app.asr

import android.app.AppOpsManager
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.content.res.Configuration
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.ContactsContract
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.belleno.app.BellenoApp
import com.belleno.app.MainActivity
import com.belleno.app.data.model.FriendRequest

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.Locale

import javax.crypto.KeyGenerator

import app.chat2.IncomingCall
import app.account.ui.CallRingLauncher
import app.ui3.IncomingCallUtils

/**
 * Holds no per-instance data beyond the fields below, so every caller in the process shares the
 * same badge count and alert lock.
 */
object BellenoHelper {

    /**
     * Lock taken by markNotifiedId and notifyNewFriendRequests around their read-modify-write of
     * the friend-alert preferences, so two callers cannot both load the same sets and then
     * overwrite each other's additions.
     */
    val alertLock = Any()

    /**
     * Last value passed to updateBadgeCount, already clamped to zero or above; it is volatile so a
     * read on another thread sees the latest write without locking.
     */
    @Volatile var badgeCount: Int = 0
    /** The call waiting to be answered, kept in CallState, which MainActivity and the call screen read. */
    var pendingCall: IncomingCall?
        get() = CallState.pendingCall
        set(value) { CallState.pendingCall = value }

    /**
     * Keeps only ASCII digits and returns an empty string when fewer than seven remain, so callers
     * can treat empty as not a phone number; for example "+86 138-0000" becomes "861380000" (nine
     * digits, kept), while "12-34" becomes "1234" and then empty.
     */
    fun normalizePhone(phone: String): String =
        phone.replace("[^0-9]".toRegex(), "").let { if (it.length >= 7) it else "" }

    /**
     * Returns after the first stream type whose generator builds and starts; if every attempt
     * throws, no tone plays and nothing is reported.
     */
    fun playTone(toneType: Int) {
        // Try the stream types in order until one accepts a tone generator
        for (streamType in listOf(3, 5, 0)) {
            try {
                val tg = ToneGenerator(streamType, 95)
                tg.startTone(toneType, 350)
                // Release is deferred to the main looper 500 ms later, after the 350 ms tone has
                // ended, because releasing straight away would stop the tone; errors from release
                // are ignored.
                Handler(Looper.getMainLooper()).postDelayed({
                    try { tg.release() } catch (e: Throwable) { }
                }, 500)
                return
            } catch (ignored: Exception) {}
        }
    }

    /**
     * Each name loses any '@', has U+2005 turned into a plain space, is trimmed and cut to 32
     * characters, and a fixed all-members alias is added; blanks and duplicates are then dropped.
     * Text without any '@' returns false at once.
     */
    fun containsMention(text: String, names: List<String>): Boolean {
        if (!text.contains('@')) return false
        val aliases = names.map { name ->
            name.replace("@", "", false).replace('\u2005', ' ').trim().take(32)
        }.let { aliases ->
            aliases.plus("所有人").filter { s: String -> s.isNotBlank() }.toSet()
        }
        // A hit counts only when it ends the text or is followed by a character that is not a
        // letter or digit; otherwise the search resumes just after it. Example: names [Tom] with
        // "@Tom hi" finds needle "@Tom" at 0, the next char is ' ', so true; with "@Tommy" the
        // next char is 'm', the scan moves on, finds nothing and the method returns false.
        for (name in aliases) {
            val needle = "@" + name
            var start = 0
            while (true) {
                val idx = text.indexOf(needle, start, false)
                if (idx < 0) break
                start = idx + needle.length
                if (start >= text.length) return true
                val next = text[start]
                // The mention must end at a separator, not run into a longer name
                if (next == '\u2005' || next.isWhitespace()) return true
                // Punctuation also ends a mention, so "@Tom," matches just as "@Tom " does.
                if (!Character.isLetterOrDigit(next)) return true
            }
        }
        return false
    }

    /**
     * Converts 16-bit PCM to floats in [-1, 1) by dividing by 32768, and resamples to 16 kHz by
     * linear interpolation when the input rate differs; empty input gives an empty array.
     */
    fun resampleToFloat(shortBuf: ShortArray, sampleRate: Int): FloatArray {
        if (shortBuf.size == 0) return FloatArray(0)
        if (sampleRate == 16000) {
            return FloatArray(shortBuf.size) { i -> shortBuf[i].toFloat() / 32768.0f }
        }
        // Linear interpolation down/up to 16 kHz
        val ratio = sampleRate.toDouble() / 16000.0
        // Output length is the input length divided by the ratio, truncated: 441 samples at 44100
        // Hz give ratio 2.75625 and 160 outputs, and 480 samples at 48000 Hz give ratio 3.0 and
        // also 160 outputs.
        val outSize = (shortBuf.size / ratio).toInt()
        // A very short buffer can truncate to zero outputs, for example 2 samples at 48000 Hz give
        // 0.67, so an empty array is returned.
        if (outSize <= 0) return FloatArray(0)
        return FloatArray(outSize) { i ->
            val srcIdx = i * ratio
            // For output i the source position is i * ratio; with ratio 2.75625 and i = 1 that is
            // 2.75625, so idx0 = 2 and frac = 0.75625, and sample 3 is weighted 0.75625 and sample
            // 2 is weighted 0.24375. idx1 is clamped to the last index so the final output never
            // reads past the buffer.
            val idx0 = srcIdx.toInt()
            val idx1 = (idx0 + 1).coerceAtMost(shortBuf.size - 1)
            val frac = (srcIdx - idx0).toFloat()
            ((shortBuf[idx0].toFloat() * (1.0f - frac)) + (shortBuf[idx1].toFloat() * frac)) / 32768.0f
        }
    }

    /**
     * Averages each run of spanSize consecutive values into one short, with integer division that
     * truncates toward zero; a spanSize of 1 or less only converts each value. Trailing values
     * that do not fill a whole span are dropped, so 7 values with spanSize 3 give 2 outputs from
     * indices 0..5, and fractional Numbers lose their fraction.
     */
    fun averageToShorts(spanSize: Int, values: ArrayList<Number>): ShortArray {
        if (spanSize <= 1) {
            return ShortArray(values.size) { i -> values[i].toShort() }
        }
        val outSize = values.size / spanSize
        return ShortArray(outSize) { o ->
            var sum = 0
            for (n in 0 until spanSize) {
                sum += values[o * spanSize + n].toInt()
            }
            (sum / spanSize).toShort()
        }
    }

    /**
     * Looks up the display names of the given contact ids in one query and returns them keyed by
     * the _id read back from each row, in cursor order. Ids with no matching row are absent from
     * the map, a blank name becomes a fixed placeholder, and an exception keeps whatever rows were
     * already read, possibly none.
     */
    fun getContactNames(context: Context, userIds: List<Number>): Map<Long, String> {
        if (userIds.isEmpty()) return emptyMap()
        val result = LinkedHashMap<Long, String>()
        try {
            // One "?" per id, so three ids give "?,?,?", with the ids passed as selection
            // arguments; each id goes through toLong first, so a fractional Number loses its
            // fraction.
            val label = userIds.joinToString(",") { "?" }
            val allIds = ArrayList<String>(userIds.size)
            for (v in userIds) {
                allIds.add(v.toLong().toString())
            }
            context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf("_id", "display_name"),
                "_id IN ($label)",
                allIds.toTypedArray(),
                null
            )?.use { cursor ->
                val idIndex = cursor.getColumnIndex("_id")
                val nameIndex = cursor.getColumnIndex("display_name")
                while (cursor.moveToNext()) {
                    // A missing column has index -1, so the checks fall back to id 0 and an empty
                    // name instead of reading column -1.
                    val id = if (idIndex >= 0) cursor.getLong(idIndex) else 0L
                    val name = if (nameIndex >= 0) (cursor.getString(nameIndex) ?: "").trim() else ""
                    val safeName = if (name.isNotBlank()) name else "未知"
                    result[id] = safeName
                }
            }
        } catch (ignored: Exception) {}
        return result
    }

    /**
     * Clamps the count at zero and stores it in badgeCount, then pushes it to several launcher
     * badge channels in turn, each wrapped so that a failure in one does not stop the rest. If the
     * application instance cannot be obtained, the method returns after only storing the count.
     */
    fun updateBadgeCount(count: Int) {
        val safeCount = count.coerceAtLeast(0)
        badgeCount = safeCount
        val context = try { BellenoApp.instance } catch (e: Exception) { return }

        // Vendor launchers each use their own badge channel; every attempt is best effort
        try {
            // This channel takes text: counts above 99 show as "99" and zero sends an empty label
            // to clear it, while the other channels get the uncapped count, so 150 is "99" here
            // but 150 elsewhere.
            val shortLabel = if (safeCount > 0) {
                val cap = safeCount.coerceAtMost(99)
                cap.toString()
            } else {
                ""
            }
            val intent = Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE")
            intent.putExtra("android.intent.extra.update_application_component_name", context.packageName + "/com.xiyu.app.MainActivity")
            intent.putExtra("android.intent.extra.update_application_message_text", shortLabel)
            context.sendBroadcast(intent)
        } catch (e: Exception) { e.message }

        try {
            val extras = Bundle()
            extras.putString("package", context.packageName)
            extras.putString("class", "com.xiyu.app.MainActivity")
            extras.putInt("notification_num", safeCount)
            context.contentResolver.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras)
        } catch (e: Exception) { }

        try {
            val extras = Bundle()
            extras.putString("package", context.packageName)
            extras.putString("class", MainActivity::class.java.getName())
            extras.putInt("badgenumber", safeCount)
            context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extras)
        } catch (e: Exception) { }

        try {
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", MainActivity::class.java.getName())
            intent.putExtra("notificationNum", safeCount)
            context.sendBroadcast(intent)
        } catch (e: Exception) { }

        try {
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("number", safeCount)
            intent.putExtra("upgradeNumber", safeCount)
            context.sendBroadcast(intent)
        } catch (e: Exception) { }

        // Same provider method as the earlier call, but it passes the package as the call argument
        // and uses a different extras key.
        try {
            val extras = Bundle()
            extras.putInt("app_badge_count", safeCount)
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", context.packageName, extras)
        } catch (e: Exception) { }

        try {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", safeCount)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", MainActivity::class.java.getName())
            context.sendBroadcast(intent)
        } catch (e: Exception) { }
    }

    /**
     * Returns null when the vendor check fails or when the hidden checkOpNoThrow method cannot be
     * called through reflection, true when it returns mode 0 (AppOpsManager.MODE_ALLOWED) and
     * false for any other mode, so callers must handle all three outcomes.
     */
    fun checkAppOpsAllowed(context: Context): Boolean? {
        if (!isXiaomiDevice()) return null
        return runCatching {
            val ops = context.getSystemService("appops") as AppOpsManager
            val result = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            ).invoke(ops, 10008, android.os.Process.myUid(), context.packageName) as Int
            result == 0
        }.getOrNull()
    }

    /**
     * Adds a flag to the caller's own intent before starting it, so the intent passed in is
     * changed; returns false instead of throwing when the start fails, for example when no
     * activity matches.
     */
    fun startActivitySafely(context: Context, intent: Intent): Boolean = try {
        intent.addFlags(268435456)
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        intent.action
        intent.component.toString()
        false
    }

    /**
     * Explicit intent with only a component and no action, used to open a screen of another
     * package by its class name.
     */
    fun buildComponentIntent(packageName: String, className: String): Intent {
        val intent = Intent()
        intent.component = ComponentName(packageName, className)
        return intent
    }

    /**
     * Manufacturer comparisons here and in the other vendor checks ignore case.
     */
    fun isHuaweiDevice(): Boolean {
        val mf = Build.MANUFACTURER
        return mf.equals("HUAWEI", true) || mf.equals("HONOR", true)
    }

    /**
     * True when either of two system properties has a value; otherwise the result falls back to
     * the manufacturer name, and any exception gives false.
     */
    fun isXiaomiDevice(): Boolean = runCatching {
        val first = if (getSystemProperty("ro.miui.ui.version.name").length > 0 ||
            getSystemProperty("ro.mi.os.version.code").length > 0) 1 else 0
        if (first == 0) {
            val mf = Build.MANUFACTURER
            if (!mf.equals("Xiaomi", true) && !mf.equals("Redmi", true)) {
                return@runCatching false
            }
        }
        true
    }.getOrDefault(false)

    /**
     * The nested ifs reduce to true when the manufacturer equals any of three names, ignoring
     * case.
     */
    fun isOppoDevice(): Boolean {
        val mf = Build.MANUFACTURER
        return if (!mf.equals("OPPO", true))
            if (!mf.equals("OnePlus", true))
                if (!mf.equals("realme", true)) false
                else true
            else true
        else true
    }

    fun isVivoDevice(): Boolean {
        val mf = Build.MANUFACTURER
        return if (mf.equals("vivo", true)) true
        else mf.equals("iQOO", true)
    }

    /**
     * Reads a property through the hidden SystemProperties.get(String) by reflection; a missing
     * class or method, a non-string result and an unset property all come back as an empty string,
     * so callers cannot tell them apart.
     */
    fun getSystemProperty(key: String): String {
        return runCatching {
            val getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
            val value = getMethod.invoke(null, key)
            (value as? String) ?: ""
        }.getOrDefault("")
    }

    /**
     * Builds an encrypted preferences store in "belleno_biometric_pay_v2", backed by a 256-bit
     * AES-GCM keystore master key.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun createEncryptedStore(context: Context): SharedPreferences {
        context.applicationContext
        // Master key kept in the Android keystore
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        // The checks below reject any spec other than a 256-bit GCM, no-padding key for encrypt
        // and decrypt, and reject one that needs authentication on every use.
        if (spec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
        }
        if (spec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes)
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings))
        }
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        // Key creation is serialised on the MasterKeys class lock, which any other code locking
        // that class shares, so two threads cannot both see the alias missing and each generate a
        // key; an existing key is kept, so data it already protects stays readable.
        synchronized(MasterKeys::class.java) {
            val alias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // ProviderException is unchecked; wrapping it keeps key-generation failures
                    // within the declared GeneralSecurityException.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = spec.keystoreAlias
        // Encrypted preferences: AES256_SIV for the keys (the same name always maps to the same
        // stored key), AES256_GCM for the values, both keysets wrapped by the keystore master key.
        return EncryptedSharedPreferences.create(
            "belleno_biometric_pay_v2", keystoreAlias, context.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    /**
     * Builds the encrypted store anew on every call and reads the flag; any failure to open the
     * store or reach the keystore counts as disabled.
     */
    fun isBiometricPayEnabled(context: Context): Boolean = runCatching {
        createEncryptedStore(context).getBoolean("biometric_pay_enabled", false)
    }.getOrDefault(false)

    /**
     * Opens the system details page for this package; a failed start is ignored because
     * startActivitySafely reports it only through its result.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + context.packageName)
        startActivitySafely(context, intent)
    }

    /** The permission guide's name for the Xiaomi check. */
    fun isMiuiDevice(): Boolean = isXiaomiDevice()

    /** MIUI's autostart list (the security centre), else the app's settings page. */
    fun jumpToMiuiAutoStart(context: Context) {
        val autoStart = buildComponentIntent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        if (!startActivitySafely(context, autoStart)) openAppSettings(context)
    }

    /**
     * True only when startActivity returned without throwing; Uri.parse does not validate the
     * string, so a malformed URL shows up as a failed start rather than an earlier error.
     */
    fun openUrl(context: Context, url: String): Boolean = runCatching {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }.isSuccess

    /**
     * Reads "app_lang", defaulting to "zh"; only "en" selects English and every other value
     * selects Simplified Chinese. Locale.setDefault changes the process-wide default as a side
     * effect, while the returned context carries the locale and layout direction in its own
     * configuration and leaves the passed context unchanged.
     */
    fun wrapWithAppLocale(context: Context): Context {
        val code = context.getSharedPreferences("belleno_prefs", 0).getString("app_lang", "zh") ?: "zh"
        val locale = if (code == "en") Locale.ENGLISH else Locale.SIMPLIFIED_CHINESE
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * Reports an error through onError, without showing any prompt, unless isBiometricPayEnabled
     * reads the flag as true; otherwise the outcome reaches the caller only through
     * BiometricAuthCallback, which is given all three callbacks and the activity.
     */
    fun showBiometricPrompt(activity: FragmentActivity, title: String, onSuccess: (String) -> Unit, onCancel: () -> Unit, onError: (String) -> Unit) {
        if (!isBiometricPayEnabled(activity)) {
            onError("未开启生物识别支付")
            return
        }
        val executor = k2.b_2.c(activity)
        val callback = BiometricAuthCallback(onSuccess, onError, activity, onCancel)
        // BiometricPrompt registers its fragment and view model; the pay password stands as the
        // negative button.
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText("使用支付密码").build()
        BiometricPrompt(activity, executor, callback).authenticate(promptInfo)
    }

    /**
     * Returns true without recording anything for a blank id or "0"; otherwise true the first time
     * an id is seen and false on repeats. A new id goes into both notified_ids and known_ids, so
     * notifyNewFriendRequests then treats it as handled; apply() writes to disk later, but the
     * in-memory preferences change at once, so the next caller under the lock sees the id.
     */
    fun markNotifiedId(id: String): Boolean {
        if (id.isBlank() || id == "0") return true
        synchronized(alertLock) {
            val prefs = BellenoApp.instance.getSharedPreferences("youzi_friend_alerts", 0)
            val emptyNotified = emptySet<String>()
            val existing = prefs.getStringSet("notified_ids", emptyNotified) ?: emptyNotified
            // The set from getStringSet must not be modified in place, so copies are edited and
            // written back.
            val notified = existing.toMutableSet()
            return if (notified.add(id)) {
                val emptyKnown = emptySet<String>()
                val knownSet = prefs.getStringSet("known_ids", emptyKnown) ?: emptyKnown
                val known = knownSet.toMutableSet()
                known.add(id)
                prefs.edit().putStringSet("notified_ids", notified).putStringSet("known_ids", known).apply()
                true
            } else {
                false
            }
        }
    }

    /**
     * Decides which requests are new while holding alertLock, then posts their notifications after
     * releasing it.
     */
    fun notifyNewFriendRequests(list: ArrayList<FriendRequest>) {
        var toNotify = ArrayList<FriendRequest>()
        synchronized(alertLock) {
            val prefs = BellenoApp.instance.getSharedPreferences("youzi_friend_alerts", 0)
            val emptyKnown = emptySet<String>()
            val knownSet = prefs.getStringSet("known_ids", emptyKnown) ?: emptyKnown
            val knownIds = knownSet.toMutableSet()
            val emptyNotified = emptySet<String>()
            val notifiedSet = prefs.getStringSet("notified_ids", emptyNotified) ?: emptyNotified
            val notifiedIds = notifiedSet.toMutableSet()
            val baselineReady = prefs.getBoolean("baseline_ready", false)
            val allIds = list.map { req -> req.id.toString() }
            // The first sync only records existing requests without notifying
            if (!baselineReady) {
                knownIds.addAll(allIds)
                prefs.edit().putBoolean("baseline_ready", true).putStringSet("known_ids", knownIds).apply()
                return
            }
            // A request is new only when its id is in neither known_ids nor notified_ids. Example:
            // known {1,2}, notified {5}, incoming [2,3,5] notifies only 3; known becomes {2,3,5}
            // and notified becomes {5,3}.
            for (req in list) {
                val id = req.id.toString()
                if (id !in knownIds && id !in notifiedIds) {
                    toNotify.add(req)
                }
            }
            // known_ids is replaced by the current list, so ids missing from this sync are
            // forgotten there; notified_ids only grows, so an id that drops out and later returns
            // is still not notified twice.
            knownIds.clear()
            knownIds.addAll(allIds)
            for (req in toNotify) {
                notifiedIds.add(req.id.toString())
            }
            prefs.edit().putStringSet("known_ids", knownIds).putStringSet("notified_ids", notifiedIds).apply()
        }
        for (req in toNotify) {
            // A blank or missing nickname falls back to a fixed placeholder name.
            val userName = req.displayUser?.nickname?.takeIf { name -> name.isNotBlank() } ?: "有人"
            NotificationHelper.showFriendRequestNotification(BellenoApp.instance, userName, req.message)
        }
    }

    /**
     * Sets the standard notification number, clamped at zero, then reaches a hidden vendor object
     * on the same notification through reflection. Each hidden setter runs in its own runCatching,
     * so one missing method does not skip the others; a missing extraNotification field, or a null
     * value in it, ends the method with only the number set and the extras unwritten.
     */
    fun setNotificationBadge(notification: Notification, badgeCount: Int, unreadCount: Int) {
        try { notification.number = badgeCount.coerceAtLeast(0) } catch (ignored: Exception) { }
        // MIUI keeps its badge and heads-up flags in a hidden extraNotification object
        try {
            val extraField = notification.javaClass.getDeclaredField("extraNotification")
            extraField.isAccessible = true
            val extra = extraField.get(notification) ?: return
            val extraClass = extra.javaClass
            runCatching {
                extraClass.getDeclaredMethod("setMessageCount", Integer.TYPE).invoke(extra, unreadCount.coerceAtLeast(0))
            }
            runCatching {
                extraClass.getDeclaredMethod("setEnableKeyguard", java.lang.Boolean.TYPE).invoke(extra, true)
            }
            runCatching {
                extraClass.getDeclaredMethod("setEnableFloat", java.lang.Boolean.TYPE).invoke(extra, true)
            }
            runCatching {
                // The same keyguard, float and count values are also written into the
                // notification's extras bundle.
                notification.extras.putBoolean("miui.enableKeyguard", true)
                notification.extras.putBoolean("miui.enableFloat", true)
                notification.extras.putInt("miui.messageCount", unreadCount.coerceAtLeast(0))
            }
        } catch (ignored: Exception) { }
    }

    /**
     * Each step is isolated, so a failure stopping the ringtone or ending the call screen still
     * lets the ring service stop and pendingCall be cleared.
     */
    fun dismissIncomingCall(context: Context, callId: String) {
        runCatching { CallAlertManager.stopRingtone() }
        runCatching { IncomingCallUtils.endIncomingCall(context.applicationContext, callId) }
        runCatching { CallRingLauncher.stopCallRing(context.applicationContext) }
        runCatching { pendingCall = null }
    }

    fun showIncomingCall(context: Context, call: IncomingCall) {
        // Set before any screen or service starts, so what they read from CallState is already
        // this call.
        pendingCall = call
        runCatching {
            val powerManager = context.getSystemService("power") as PowerManager
            // The wake lock is not reference counted and is acquired with a 30-second timeout, so
            // it releases itself with no explicit release here.
            val wakeLock = powerManager.newWakeLock(1, "belleno:call_push")
            wakeLock.setReferenceCounted(false)
            wakeLock.acquire(30000L)
        }

        runCatching {
            // The ringtone plays only when NotificationHelper reports that interruptions are
            // allowed; the call screen and ring service start regardless.
            if (NotificationHelper.isInterruptionAllowed(context)) {
                CallAlertManager.playRingtone(context.applicationContext, null)
            }
        }

        runCatching {
            IncomingCallUtils.launchIncomingCall(context.applicationContext, call)
        }

        // Fall back to a notification when the ring service cannot start
        runCatching {
            CallRingLauncher.startCallRing(context.applicationContext, call)
        }.onFailure {
            NotificationHelper.showCallInviteNotification(context.applicationContext, call)
        }
    }

    /**
     * Unlike showIncomingCall, this starts the ring service first and takes no wake lock and plays
     * no ringtone; if launching the call screen throws, MainActivity is started instead, carrying
     * the call's fields as extras.
     */
    fun openCallFromNotification(context: Context, call: IncomingCall) {
        pendingCall = call
        runCatching {
            CallRingLauncher.startCallRing(context.applicationContext, call)
        }

        // Fall back to the main activity when the call screen cannot be launched
        runCatching {
            IncomingCallUtils.launchIncomingCall(context.applicationContext, call)
        }.onFailure {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("from_call_notification", true)
            intent.putExtra("call_id", call.callId)
            intent.putExtra("call_type", call.callType)
            intent.putExtra("call_from_user_id", call.fromUserId)
            intent.putExtra("call_from_user_name", call.fromUserName)
            intent.putExtra("call_from_user_avatar", call.fromUserAvatar)
            runCatching { context.startActivity(intent) }
        }
    }

    /**
     * Returns null for absent data, a blank callId or a fromUserId that is not positive; a blank
     * callType defaults to "voice" and a blank name to a fixed placeholder, while the avatar is
     * passed through as read.
     */
    fun parseCallInfo(data: H6.c_2?): IncomingCall? {
        if (data == null) return null
        val callId = data.s("callId", "")
        val safeCallId = if (callId.isNotBlank()) callId else null
        if (safeCallId == null) return null

        // fromUserId is first read as text and parsed to Int; when that gives null, a second read
        // is used, and any exception there gives 0, which the check below rejects.
        var fromUserId = data.s("fromUserId", "").toIntOrNull() ?: run {
            try { data.d("fromUserId") } catch (ignored: Exception) { 0 }
        }
        if (fromUserId <= 0) return null

        val callType = data.s("callType", "")
        val safeCallType = if (callType.isNotBlank()) callType else "voice"
        val fromUserName = data.s("fromUserName", "")
        val safeFromUserName = if (fromUserName.isNotBlank()) fromUserName else "柚子用户"
        val fromUserAvatar = data.s("fromUserAvatar", "")
        return IncomingCall(
            safeCallId,
            safeCallType,
            fromUserId,
            safeFromUserName,
            fromUserAvatar
        )
    }

}
