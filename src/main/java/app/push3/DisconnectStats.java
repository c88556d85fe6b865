/*
 * Records how often and for how long the push connection drops, and holds device, ROM and region
 * helpers that the recording and reporting use. Each disconnect is appended as one row across
 * parallel semicolon-separated string lists in the private preferences file "sp_disconnect_stats",
 * and the recordDisconnect and saveDisconnectStats pair stores the disconnect-side fields.
 * recordConnectionStats appends the matching reconnect fields and, after 24 hours or 10 pending
 * rows, calls flushCachedStats. That method parses row i of every list into a DisconnectStatEntry,
 * passes the result to ClientUtils.reportNetworkStats, and clears the lists and counters. The
 * discnt_count and cnt_count counters pair each disconnect with one reconnect and are updated
 * under the class lock; static fields cache version codes, ROM state and the region table.
 */
package app.push3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.BindRunnable;
import logging.Logger;
import text.Strings;

/**
 * Subclasses supply getStatsType and matchNotification; every other member is static and shares
 * the cached fields below.
 */
public abstract class DisconnectStats {

    /**
     * Cache for getAppVersionCode; a value of zero or less means not yet read, so a failed lookup
     * is tried again on the next call.
     */
    public static int appVersionCode = 0;

    /**
     * Filled lazily by saveDisconnectStats; it stays 0 when the lookup fails, so the package
     * lookup repeats on every save until it succeeds.
     */
    public static int xmsfVersionCode = 0;

    /**
     * 0 means not yet known, 1 means at least one checked property was non-empty, 2 means all were
     * empty; volatile so a result computed on one thread is seen by others.
     */
    public static volatile int miuiState = 0;

    /**
     * -1 means not computed yet; isNonMiuiRom stores 1 when both version-code properties it reads
     * are empty, otherwise 0.
     */
    public static int globalRomState = -1;

    /**
     * Built lazily by getRegionByCountry, keyed by upper-case country code; it is a raw map, so
     * lookups need a cast to Region.
     */
    public static HashMap regionByCountry;

    /**
     * Unwraps a NestedException to its cause field, then classifies by exception type and message
     * text; for example a SocketException with message "Connection refused" gives 103, an
     * UnknownHostException gives 107, and any other type gives 399 if the argument was a
     * NestedException, else 0.
     */
    public static int getErrorCode(Throwable th) {
        Throwable error;
        // A NestedException whose cause is null is classified as itself.
        if (!(th instanceof NestedException) || (error = ((NestedException) th).cause) == null)
            error = th;
        String message = error.getMessage();
        // When a cause exists, its message replaces the error's own, even if that message is null,
        // in which case the empty string below is used.
        if (error.getCause() != null) {
            message = error.getCause().getMessage();
        }
        if (message == null) {
            message = "";
        }
        if (error instanceof SocketTimeoutException) {
            return 105;
        } else if (error instanceof SocketException) {
            // Phrases are matched anywhere in the message and tested in this order, so the first
            // phrase found decides the code; the EACCES and EINVAL checks match only at the end.
            if (message.indexOf("Network is unreachable") != -1) {
                return 102;
            } else if (message.indexOf("Connection refused") != -1) {
                return 103;
            } else if (message.indexOf("Connection timed out") != -1) {
                return 105;
            } else if (message.endsWith("EACCES (Permission denied)")) {
                return 101;
            } else if (message.indexOf("Connection reset by peer") != -1) {
                return 109;
            } else if (message.indexOf("Broken pipe") != -1) {
                return 110;
            } else if (message.indexOf("No route to host") != -1) {
                return 104;
            } else {
                if (message.endsWith("EINVAL (Invalid argument)")) {
                    return 106;
                }
                // Any SocketException whose message matched none of the phrases.
                return 199;
            }
        } else {
            // Reached for every error that is neither a SocketException nor a
            // SocketTimeoutException.
            if (!(error instanceof UnknownHostException)) {
                boolean nested = th instanceof NestedException;
                if (nested) {
                    return 399;
                }
                return 0;
            }
            return 107;
        }
    }

    /**
     * Big-endian decode, masking each byte with 255 so negative bytes do not sign-extend; {1, 2,
     * 3, 4} gives 0x01020304 = 16909060 and {-1, -1, -1, -1} gives -1. Any length other than 4
     * throws.
     */
    public static int bytesToInt(byte[] bytes) {
        if (bytes.length == 4) {
            return (bytes[3] & 255) | ((bytes[0] & 255) << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8);
        }
        throw new IllegalArgumentException("the length of bytes must be 4");
    }

    /**
     * Argument order is the reverse of appendItem: the value first, then the existing list.
     */
    public static String appendIntItem(int value, String items) {
        return appendItem(items, String.valueOf(value));
    }

    /**
     * Null gives null; otherwise the intent's own text is followed by its extras, which print as
     * "Bundle[null]" when there are none.
     */
    public static String intentToString(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.toString() + " " + bundleToString(intent.getExtras());
    }

    /**
     * Renders "Bundle[k1=v1, k2=v2]" in keySet iteration order, with array contents printed
     * through Arrays.toString rather than as object identities, and nested bundles rendered the
     * same way recursively.
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder("Bundle[");
        if (bundle == null) {
            sb.append("null");
        } else {
            // Ensures the ", " separator goes only between entries, never before the first.
            boolean first = true;
            for (String str : bundle.keySet()) {
                if (!first) {
                    sb.append(", ");
                }
                sb.append(str);
                sb.append('=');
                Object obj = bundle.get(str);
                if (obj instanceof int[]) {
                    sb.append(Arrays.toString((int[]) obj));
                } else if (obj instanceof byte[]) {
                    sb.append(Arrays.toString((byte[]) obj));
                } else if (obj instanceof boolean[]) {
                    sb.append(Arrays.toString((boolean[]) obj));
                } else if (obj instanceof short[]) {
                    sb.append(Arrays.toString((short[]) obj));
                } else if (obj instanceof long[]) {
                    sb.append(Arrays.toString((long[]) obj));
                } else if (obj instanceof float[]) {
                    sb.append(Arrays.toString((float[]) obj));
                } else if (obj instanceof double[]) {
                    sb.append(Arrays.toString((double[]) obj));
                } else if (obj instanceof String[]) {
                    sb.append(Arrays.toString((String[]) obj));
                } else if (obj instanceof CharSequence[]) {
                    sb.append(Arrays.toString((CharSequence[]) obj));
                } else if (obj instanceof Parcelable[]) {
                    sb.append(Arrays.toString((Parcelable[]) obj));
                } else if (obj instanceof Bundle) {
                    sb.append(bundleToString((Bundle) obj));
                } else {
                    // StringBuilder.append(Object) prints "null" for a null value.
                    sb.append(obj);
                }
                first = false;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Reads a system property through a reflective call to android.os.SystemProperties.get with an
     * empty default. Callers therefore see "" for an unset key and null when the call fails, and
     * TextUtils.isEmpty treats both as absent.
     */
    public static String getSystemProperty(String str) {
        try {
            try {
                return (String) Annotated.callStatic("android.os.SystemProperties", "get", str, "");
            } catch (Exception e) {
                Logger.warn("fail to get property. " + e);
                return null;
            }
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The same file name is also opened directly by the record, save and flush methods, so all of
     * them share one store.
     */
    public static SharedPreferences getDisconnectPrefs(Context context) {
        return context.getSharedPreferences("sp_disconnect_stats", Context.MODE_PRIVATE);
    }

    /**
     * Returns the first non-empty value from a fixed list of system properties, tried in order,
     * and falls back to the default locale's country, which can itself be "".
     */
    public static String getRegionCode() {
        String systemProperty = SystemInfo.getProperty("ro.miui.region", "");
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("persist.sys.oppo.region", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("ro.oppo.regionmark", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("ro.vendor.oplus.regionmark", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("ro.hw.country", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("ro.csc.countryiso_code", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("ro.product.country.region", "");
            if (!TextUtils.isEmpty(systemProperty)) {
                // Only the part before the first "-" is kept; for example "AB-CD" becomes "AB".
                String[] split = systemProperty.split("-");
                if (split.length > 0) {
                    systemProperty = split[0];
                }
            }
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("gsm.vivo.countrycode", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("persist.sys.oem.region", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("ro.product.locale.region", "");
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = SystemInfo.getProperty("persist.sys.country", "");
        }
        // Logged only when a property supplied the value, not when the locale fallback is used.
        if (!TextUtils.isEmpty(systemProperty)) {
            Logger.info("get region from system, region = " + systemProperty);
        }
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = Locale.getDefault().getCountry();
            Logger.info("locale.default.country = " + systemProperty);
        }
        return systemProperty;
    }

    /**
     * Null or empty text gives null, which flushCachedStats treats as a missing list. Trailing
     * empty items would be dropped by split, but appendItem stores "null" for empty items so the
     * lists keep their positions.
     */
    public static String[] splitStats(String str) {
        if (str == null || str.length() <= 0)
            return null;

        return str.split(";");
    }

    /**
     * Returns 0 for a null context or any lookup failure, such as the package not being installed.
     */
    public static int getXmsfVersionCode(Context context) {
        if (context == null)
            return 0;

        try {
            return context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 0).versionCode;
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Runs the task on a shared executor held in Mapper.executorRef, creating a new one when it is
     * absent or terminated. The null-or-terminated check is repeated under the Mapper.class lock
     * so that only one replacement is installed when threads race.
     */
    public static void executeTask(String taskName, Runnable runnable) {
        AtomicReference<Mapper> atomicReference = Mapper.executorRef;
        Mapper executor = atomicReference.get();
        if (executor == null || executor.isTerminated()) {
            synchronized (Mapper.class) {
                Mapper current = atomicReference.get();
                if (current == null || current.isTerminated()) {
                    atomicReference.set(new Mapper(10000, "light", TimeUnit.SECONDS));
                }
            }
        }
        // Read again after the lock, because another thread may have installed the executor in the
        // meantime.
        Mapper active = atomicReference.get();
        active.execute(new BindRunnable(active, taskName, runnable));
    }

    /**
     * Parses the cached lists into one DisconnectStatEntry per row, reports them, and then clears
     * the lists and the disconnect and connect counters. Clearing runs whatever the parse outcome,
     * so malformed data is discarded rather than retried. start_time_for_day, discnt_count_in_day
     * and last_cnt_time are not reset here.
     */
    public static void flushCachedStats(Context context) {
        List list = ConstantsHolder.list;
        SharedPreferences preferences = getDisconnectPrefs(context);
        String[] hosts = splitStats(preferences.getString("host", null));
        ArrayList<DisconnectStatEntry> entries;
        if (hosts != null && hosts.length > 0) {
            String[] networkStates = splitStats(preferences.getString("network_state", null));
            String[] reasons = splitStats(preferences.getString("reason", null));
            String[] pingIntervals = splitStats(preferences.getString("ping_interval", null));
            String[] hbStrategies = splitStats(preferences.getString("hb_strategy", null));
            String[] networkTypes = splitStats(preferences.getString("network_type", null));
            String[] wifiDigests = splitStats(preferences.getString("wifi_digest", null));
            String[] connectedNetworkTypes = splitStats(preferences.getString("connected_network_type", null));
            String[] disconnectTimes = splitStats(preferences.getString("disconnect_time", null));
            String[] connectedTimes = splitStats(preferences.getString("connected_time", null));
            String[] onlineDurations = splitStats(preferences.getString("online_duration", null));
            String[] offlineDurations = splitStats(preferences.getString("offline_duration", null));
            String[] xmsfVcs = splitStats(preferences.getString("xmsf_vc", null));
            String[] appVcs = splitStats(preferences.getString("app_vc", null));
            String[] androidVcs = splitStats(preferences.getString("android_vc", null));
            String[] pushBundleVcs = splitStats(preferences.getString("push_bundle_vc", null));

            // Each list must exist and hold exactly as many items as hosts, because item i of
            // every list describes the same disconnect; for example 3 hosts with only 2
            // connected_time items drops the whole cache.
            if (networkStates == null || reasons == null || hbStrategies == null || pingIntervals == null || networkTypes == null || wifiDigests == null
                    || connectedNetworkTypes == null || disconnectTimes == null || connectedTimes == null || appVcs == null || xmsfVcs == null || androidVcs == null
                    || onlineDurations == null || offlineDurations == null || pushBundleVcs == null || !(hosts.length == networkStates.length && hosts.length == reasons.length
                    && hosts.length == pingIntervals.length && hosts.length == hbStrategies.length && hosts.length == networkTypes.length
                    && hosts.length == wifiDigests.length && hosts.length == connectedNetworkTypes.length && hosts.length == disconnectTimes.length
                    && hosts.length == connectedTimes.length && hosts.length == onlineDurations.length && hosts.length == offlineDurations.length
                    && hosts.length == xmsfVcs.length && hosts.length == appVcs.length && hosts.length == androidVcs.length
                    && hosts.length == pushBundleVcs.length)) {
                Logger.info("DisconnectStatsSP Cached data incorrect,drop.");
                entries = null;
            } else {
                entries = new ArrayList<>(hosts.length);
                for (int i = 0; i < hosts.length; i++) {
                    DisconnectStatEntry ds = new DisconnectStatEntry();
                    // Each numeric field is parsed from its stored text with -1 passed as the
                    // fallback, except push_bundle_vc, which uses 0; the long fields use
                    // parseLongOrDefault.
                    ds.type = 1;
                    ds.host = hosts[i];
                    ds.networkState = PushHelper2.parseIntOrDefault(networkStates[i], -1);
                    ds.reason = PushHelper2.parseIntOrDefault(reasons[i], -1);
                    ds.pingInterval = PushHelper2.parseLongOrDefault(pingIntervals[i]);
                    ds.hbStrategy = PushHelper2.parseIntOrDefault(hbStrategies[i], -1);
                    ds.networkType = PushHelper2.parseIntOrDefault(networkTypes[i], -1);
                    // Kept as raw text, so a missing digest shows up as the literal "null" written
                    // by appendItem.
                    ds.wifiDigest = wifiDigests[i];
                    ds.connectedNetworkType = PushHelper2.parseIntOrDefault(connectedNetworkTypes[i], -1);
                    ds.connectedTime = PushHelper2.parseLongOrDefault(connectedTimes[i]);
                    ds.disconnectTime = PushHelper2.parseLongOrDefault(disconnectTimes[i]);
                    ds.onlineDuration = PushHelper2.parseLongOrDefault(onlineDurations[i]);
                    ds.offlineDuration = PushHelper2.parseLongOrDefault(offlineDurations[i]);
                    ds.xmsfVc = PushHelper2.parseIntOrDefault(xmsfVcs[i], -1);
                    ds.appVc = PushHelper2.parseIntOrDefault(appVcs[i], -1);
                    ds.androidVc = PushHelper2.parseIntOrDefault(androidVcs[i], -1);
                    ds.pushBundleVc = PushHelper2.parseIntOrDefault(pushBundleVcs[i], 0);
                    entries.add(ds);
                }
            }
        } else {
            Logger.info("DisconnectStatsSP Cached hosts data is empty,drop.");
            entries = null;
        }
        // Called even when entries is null, that is, when the cache was empty or inconsistent.
        ClientUtils.reportNetworkStats(context, entries);

        List listAfterReport = ConstantsHolder.list;
        context.getSharedPreferences("sp_disconnect_stats", Context.MODE_PRIVATE).edit().
                putString("host", null).putString("network_state", null).putString("reason", null).
                putString("ping_interval", null).putString("hb_strategy", null).putString("network_type", null).
                putString("wifi_digest", null).putString("connected_network_type", null).putString("disconnect_time", null).
                putString("connected_time", null).putLong("last_discnt_time", 0L).putInt("discnt_count", 0).
                putInt("cnt_count", 0).putString("online_duration", null).putString("offline_duration", null).
                putString("xmsf_vc", null).putString("push_bundle_vc", null).putString("app_vc", null).
                putString("android_vc", null).apply();
    }

    /**
     * Computed once and cached in globalRomState. It reads ro.mi.os.version.code only when
     * ro.miui.ui.version.code is empty, and it is true when both are empty. A thrown exception
     * leaves the value empty, which counts as absent.
     */
    public static boolean isNonMiuiRom() {
        if (globalRomState < 0) {
            String systemProperty = "";
            String str = systemProperty;
            try {
                str = SystemInfo.getProperty("ro.miui.ui.version.code", "");
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(str)) {
                systemProperty = str;
            } else {
                try {
                    systemProperty = SystemInfo.getProperty("ro.mi.os.version.code", "");
                } catch (Exception ignored) {
                }
            }
            globalRomState = TextUtils.isEmpty(systemProperty) ? 1 : 0;
        }
        return globalRomState > 0;
    }

    /**
     * A null or empty item is stored as "null" so every row keeps its slot in the list; with no
     * existing list the item alone is returned, for example appendItem(null, "") gives "null".
     * Otherwise the list, the ";" separator and the item go to Strings.join.
     */
    public static String appendItem(String items, String item) {
        if (item == null || item.length() == 0)
            item = "null";

        return (items != null && items.length() > 0) ? Strings.join(items, ";", item) : item;
    }

    /**
     * Called when a connection is made at time now. When cnt_count equals discnt_count, no
     * disconnect is waiting; when discnt_count is one higher, a disconnect is waiting for this
     * reconnect. Runs under the same class lock as recordDisconnect, which it may call
     * reentrantly.
     */
    public static void recordConnectionStats(XMPushService context, long now) {
        synchronized (DisconnectStats.class) {
            SharedPreferences sp = context.getSharedPreferences("sp_disconnect_stats", Context.MODE_PRIVATE);
            long startTimeForDay = sp.getLong("start_time_for_day", 0L);

            // The first call only starts the 24-hour window and zeroes the counters; nothing is
            // recorded until a later disconnect.
            if (startTimeForDay == 0L) {
                sp.edit().putLong("start_time_for_day", now).putLong("last_discnt_time", 0L).
                        putInt("discnt_count_in_day", 0).putInt("discnt_count", 0).putInt("cnt_count", 0).
                        putLong("last_cnt_time", now).apply();
                return;
            }

            int cntCount = sp.getInt("cnt_count", 0);
            int discntCount = sp.getInt("discnt_count", 0);
            long lastCntTime = sp.getLong("last_cnt_time", 0L);
            long lastDiscntTime = sp.getLong("last_discnt_time", 0L);
            // When no heartbeat time is stored, the last connect time is used, which keeps the
            // estimate below from running.
            long lastHeartbeatTime = sp.getLong("last_heartbeat_time", lastCntTime);

            // A disconnect went unrecorded: estimate its time from the last heartbeat
            if (discntCount == cntCount && lastHeartbeatTime > lastDiscntTime && lastHeartbeatTime - lastDiscntTime > 60000L) {
                // Picks the estimated disconnect time. For example, with heartbeat 1,000,000, now
                // 1,100,000 and elapsed 400,000, the gap of 100,000 is at most 200,000, so the
                // midpoint 1,050,000 is used. Since + binds tighter than >>, the expression two
                // lines down is (heartbeat + now) >> 1.
                long elapsedMillis = SystemInfo.getElapsedMillis();
                if (now - lastHeartbeatTime <= (elapsedMillis >> 1)) {
                    lastDiscntTime = lastHeartbeatTime + now >> 1;
                } else {
                    lastDiscntTime = lastHeartbeatTime + (elapsedMillis >> 1);
                }
                // Host "unknown", reason 25 and the -1 placeholders mark the estimated row. The
                // estimate is more than 60 s past last_discnt_time, but recordDisconnect can still
                // skip it because of the daily cap.
                recordDisconnect(context, "unknown", true, lastDiscntTime, 25, -1L, -1, -1, "null", -1);

                // Read back because recordDisconnect may have skipped the row; if the count did
                // not rise, the block below does not run.
                discntCount = sp.getInt("discnt_count", discntCount);
            }

            // Completes the pending row. For example, last connect at 1000, disconnect at 5000 and
            // now at 8000 give an online duration of 4000 and an offline duration of 3000.
            // cnt_count is raised to equal discnt_count again.
            if (cntCount < discntCount) {
                String onlineDuration = sp.getString("online_duration", null);
                String offlineDuration = sp.getString("offline_duration", null);
                String connectedTime = sp.getString("connected_time", null);

                onlineDuration = appendItem(onlineDuration, String.valueOf(lastDiscntTime - lastCntTime));
                offlineDuration = appendItem(offlineDuration, String.valueOf(now - lastDiscntTime));
                connectedTime = appendItem(connectedTime, String.valueOf(now));

                sp.edit().putString("online_duration", onlineDuration).putString("offline_duration", offlineDuration).
                        putLong("last_cnt_time", now).putString("connected_time", connectedTime).putInt("cnt_count", cntCount + 1).apply();

                // After 24 hours the window and daily count are restarted before flushing;
                // otherwise a flush happens once 10 rows have built up since the last one.
                if (now - startTimeForDay >= 86400000L) {
                    sp.edit().putLong("start_time_for_day", now).putInt("discnt_count_in_day", 0).apply();
                    flushCachedStats(context);
                } else if (discntCount >= 10) {
                    flushCachedStats(context);
                }
            }
        }
    }

    /**
     * Same lazy, double-checked executor setup as executeTask, but it uses
     * NavStateFactory.executorRef and runs the wrapped task after the given delay.
     */
    public static void scheduleTask(String taskName, Runnable runnable, long delay, TimeUnit timeUnit) {
        AtomicReference<NavStateFactory> atomicReference = NavStateFactory.executorRef;
        NavStateFactory executor = atomicReference.get();
        if (executor == null || executor.isTerminated()) {
            synchronized (NavStateFactory.class) {
                NavStateFactory current = atomicReference.get();
                if (current == null || current.isTerminated()) {
                    atomicReference.set(new NavStateFactory());
                }
            }
        }
        NavStateFactory active = atomicReference.get();
        BindRunnable callable = new BindRunnable(active, taskName, runnable);
        active.schedule(callable, delay, timeUnit);
    }

    /**
     * Looks up the country upper-cased, so "de" gives Europe, and any code not in the table gives
     * Global; a null country throws.
     */
    public static Region getRegionByCountry(String country) {
        if (regionByCountry == null) {
            regionByCountry = new HashMap();
            regionByCountry.put("CN", Region.China);

            regionByCountry.put("FI", Region.Europe);
            regionByCountry.put("SE", Region.Europe);
            regionByCountry.put("NO", Region.Europe);
            regionByCountry.put("FO", Region.Europe);
            regionByCountry.put("EE", Region.Europe);
            regionByCountry.put("LV", Region.Europe);
            regionByCountry.put("LT", Region.Europe);
            regionByCountry.put("BY", Region.Europe);
            regionByCountry.put("MD", Region.Europe);
            regionByCountry.put("UA", Region.Europe);
            regionByCountry.put("PL", Region.Europe);
            regionByCountry.put("CZ", Region.Europe);
            regionByCountry.put("SK", Region.Europe);
            regionByCountry.put("HU", Region.Europe);
            regionByCountry.put("DE", Region.Europe);
            regionByCountry.put("AT", Region.Europe);
            regionByCountry.put("CH", Region.Europe);
            regionByCountry.put("LI", Region.Europe);
            regionByCountry.put("GB", Region.Europe);
            regionByCountry.put("IE", Region.Europe);
            regionByCountry.put("NL", Region.Europe);
            regionByCountry.put("BE", Region.Europe);
            regionByCountry.put("LU", Region.Europe);
            regionByCountry.put("FR", Region.Europe);
            regionByCountry.put("RO", Region.Europe);
            regionByCountry.put("BG", Region.Europe);
            regionByCountry.put("RS", Region.Europe);
            regionByCountry.put("MK", Region.Europe);
            regionByCountry.put("AL", Region.Europe);
            regionByCountry.put("GR", Region.Europe);
            regionByCountry.put("SI", Region.Europe);
            regionByCountry.put("HR", Region.Europe);
            regionByCountry.put("IT", Region.Europe);
            regionByCountry.put("SM", Region.Europe);
            regionByCountry.put("MT", Region.Europe);
            regionByCountry.put("ES", Region.Europe);
            regionByCountry.put("PT", Region.Europe);
            regionByCountry.put("AD", Region.Europe);
            regionByCountry.put("CY", Region.Europe);
            regionByCountry.put("DK", Region.Europe);
            regionByCountry.put("IS", Region.Europe);

            regionByCountry.put("UK", Region.Europe);
            regionByCountry.put("EL", Region.Europe);
            regionByCountry.put("RU", Region.Russia);

            regionByCountry.put("IN", Region.India);

        }
        Region region = (Region) regionByCountry.get(country.toUpperCase());
        if (region == null) {
            return Region.Global;
        }
        return region;
    }

    public abstract int getStatsType();

    public abstract boolean matchNotification(StatusBarNotification statusBarNotification);

    /**
     * Triggers detection in getMiuiState on first use; true only for state 1.
     */
    public static boolean isMiui() {
        return getMiuiState() == 1;
    }

    /**
     * Big-endian encode and the inverse of bytesToInt; 0x01020304 gives {1, 2, 3, 4}, and -1 gives
     * four bytes of -1.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(value >> 24);
        bytes[1] = (byte)(value >> 16);
        bytes[2] = (byte)(value >> 8);
        bytes[3] = (byte)value;
        return bytes;
    }

    /**
     * Computed once: the && chain stops at the first non-empty property and gives 1, and gives 2
     * only when all four are empty or null. On a Throwable the state stays 0, so the next call
     * tries again.
     */
    public static int getMiuiState() {
        if (miuiState == 0) {
            try {
                miuiState = TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code")) && TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name")) && TextUtils.isEmpty(getSystemProperty("ro.mi.os.version.code")) && TextUtils.isEmpty(getSystemProperty("ro.mi.os.version.name")) ? 2 : 1;
            } catch (Throwable throwable) {
                Logger.error("get isMIUI failed", throwable);
                miuiState = 0;
            }
            Logger.debug("isMIUI's value is: " + miuiState);
        }
        return miuiState;
    }

    /**
     * True for every region other than China, including Global for unknown or empty codes.
     */
    public static boolean isNotChinaRegion() {
        return !"China".equalsIgnoreCase(getRegionByCountry(getRegionCode()).name());
    }

    /**
     * Returns ro.mi.os.version.incremental, which may itself be empty or null, only when
     * ro.mi.os.version.code is all digits and at least 1; otherwise returns the platform's
     * Build.VERSION.INCREMENTAL.
     */
    public static String getRomIncrementalVersion() {
        String str = getSystemProperty("ro.mi.os.version.code");
        return (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str) && Integer.parseInt(str) >= 1) ? getSystemProperty("ro.mi.os.version.incremental") : Build.VERSION.INCREMENTAL;
    }

    /**
     * Returns 0 when the property is missing, null or not all digits, for example "12a"; the
     * emptiness check comes first because isDigitsOnly accepts "".
     */
    public static int getMiuiVersionCode() {
        String str = getSystemProperty("ro.miui.ui.version.code");
        int i = 0;
        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str))
            i = Integer.parseInt(str);

        return i;
    }

    /**
     * On failure it logs and returns the unchanged cache (0 or less), so the lookup is repeated
     * next time.
     */
    public static int getAppVersionCode(Context context) {
        if (appVersionCode <= 0) {
            try {
                appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                Logger.logTag("CONN", "Can't get version code of " + context.getPackageName() + e);
            }
        }

        return appVersionCode;
    }

    /**
     * False for a null context; true only when running inside the com.xiaomi.xmsf package.
     */
    public static boolean isXmsfPackage(Context context) {
        return context != null && "com.xiaomi.xmsf".equals(context.getPackageName());
    }

    /**
     * Drops the event if tracking has not started, if it comes within 60 s of the last recorded
     * disconnect, or if more than 100 disconnects were already counted in the current 24-hour
     * window. A row is saved only when no earlier disconnect is still waiting for its reconnect;
     * "str" becomes the row's host.
     */
    public static void recordDisconnect(XMPushService context, String str, boolean networkConnected, long disconnectTime, int reason, long pingInterval, int hbStrategy, int networkType, String wifiDigest, int connectedNetworkType) {
        synchronized (DisconnectStats.class) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("sp_disconnect_stats", Context.MODE_PRIVATE);
            long startTimeForDay = sharedPreferences.getLong("start_time_for_day", 0L);
            if (startTimeForDay == 0) {
                List list = ConstantsHolder.list;
                return;
            }

            // For example, a last disconnect at 100,000 and a new one at 150,000 differ by 50,000,
            // which is less than 60,000, so the new one is dropped.
            if (disconnectTime - sharedPreferences.getLong("last_discnt_time", 0L) < 60000L) {
                List list = ConstantsHolder.list;
                return;
            }

            // Counts 0 through 100 pass, so at most 101 are counted per window. Past the window
            // nothing is counted or reset, because recordConnectionStats restarts the window.
            if (disconnectTime - startTimeForDay < 86400000L) {
                int countInDay = sharedPreferences.getInt("discnt_count_in_day", 0);
                if (countInDay > 100) {
                    List list = ConstantsHolder.list;
                    return;
                }
                sharedPreferences.edit().putInt("discnt_count_in_day", countInDay+1).apply();
            } else {
                List list = ConstantsHolder.list;
            }

            int discntCount = sharedPreferences.getInt("discnt_count", 0);
            int cntCount = sharedPreferences.getInt("cnt_count", 0);

            // Keeps at most one pending row, so consecutive disconnects without a reconnect
            // between them add nothing. The daily count above was still raised.
            if (discntCount == cntCount) {
                saveDisconnectStats(context, str, networkConnected ? 1 : 0, disconnectTime, reason, pingInterval, hbStrategy, networkType, wifiDigest, connectedNetworkType);
                sharedPreferences.edit().putLong("last_discnt_time", disconnectTime).putInt("discnt_count", discntCount + 1).apply();
            }
            List list = ConstantsHolder.list;
        }
    }

    /**
     * Appends one item to each disconnect-side list, with connected_time and the durations added
     * later by recordConnectionStats. It takes no lock of its own; recordDisconnect holds the
     * class lock around it. All lists are written in one editor, so they grow together.
     */
    public static void saveDisconnectStats(XMPushService context, String host, int networkStateCode, long disconnectTime, int reason, long pingInterval, int hbStrategy, int networkType, String wifiDigest, int connType) {
        Locale locale = Locale.US;
        List list = ConstantsHolder.list;
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_disconnect_stats", Context.MODE_PRIVATE);

        String hosts = sharedPreferences.getString("host", null);
        String networkStates = sharedPreferences.getString("network_state", null);
        String reasons = sharedPreferences.getString("reason", null);
        String pingIntervals = sharedPreferences.getString("ping_interval", null);
        String hbStrategies = sharedPreferences.getString("hb_strategy",null);
        String networkTypes = sharedPreferences.getString("network_type", null);
        String wifiDigests = sharedPreferences.getString("wifi_digest", null);
        String connectedNetworkTypes = sharedPreferences.getString("connected_network_type", null);
        String disconnectTimes = sharedPreferences.getString("disconnect_time", null);
        String xmsfVcs = sharedPreferences.getString("xmsf_vc", null);
        String appVcs = sharedPreferences.getString("app_vc", null);
        String androidVcs = sharedPreferences.getString("android_vc", null);
        String pushBundleVcs = sharedPreferences.getString("push_bundle_vc", null);

        String newHosts = appendItem(hosts, host);
        String newNetworkStates = appendIntItem(networkStateCode, networkStates);
        String newReasons = appendIntItem(reason, reasons);
        String newPingIntervals = appendItem(pingIntervals, String.valueOf(pingInterval));
        String newHbStrategies = appendIntItem(hbStrategy, hbStrategies);
        String newNetworkTypes = appendIntItem(networkType, networkTypes);
        String newWifiDigests = appendItem(wifiDigests, wifiDigest);
        String newConnectedNetworkTypes = appendIntItem(connType, connectedNetworkTypes);
        String newDisconnectTimes = appendItem(disconnectTimes, String.valueOf(disconnectTime));
        // A failed lookup leaves 0, which is stored as the row's value.
        if (xmsfVersionCode <= 0)
            xmsfVersionCode = getXmsfVersionCode(context);
        int i = xmsfVersionCode;

        String newXmsfVcs = appendIntItem(i, xmsfVcs);
        String newAppVcs = appendIntItem(getAppVersionCode(context), appVcs);
        String newAndroidVcs = appendIntItem(Build.VERSION.SDK_INT, androidVcs);
        // Always 0 in this path.
        String newPushBundleVcs = appendIntItem(0, pushBundleVcs);

        sharedPreferences.edit().putString("host", newHosts).putString("network_state", newNetworkStates)
        .putString("reason", newReasons).putString("ping_interval", newPingIntervals).putString("hb_strategy", newHbStrategies)
        .putString("network_type", newNetworkTypes).putString("wifi_digest", newWifiDigests).putString("connected_network_type", newConnectedNetworkTypes)
        .putString("disconnect_time", newDisconnectTimes).putString("xmsf_vc", newXmsfVcs).putString("push_bundle_vc", newPushBundleVcs)
        .putString("app_vc", newAppVcs).putString("android_vc", newAndroidVcs).apply();
    }
}
