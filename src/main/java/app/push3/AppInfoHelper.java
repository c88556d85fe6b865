/*
 * Gathers package and notification facts for the push service, builds report messages, and keeps
 * rolling power statistics in the "sp_power_stats" shared preferences. The notification queries
 * try the NotificationManager answer first and fall back to an app-ops check, returning 1
 * (unknown), 2 (enabled) or 3 (disabled). countUp, countDown, countPing and countPong each lock
 * the class, open a window with resetPowerStats when no positive start_time is stored, bump a
 * counter and hand the count to reportPowerStats. reportPowerStats closes the window when it spans
 * a day, the count grows large, or the first call after startup finds changed version codes.
 * Report strings become PushMessage objects in buildReportData and leave through sendReportList.
 */
package app.push3;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.xiaomi.push.service.E0_2;
import com.xiaomi.push.service.U0_2;
import com.xiaomi.push.service.W_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.b0_2;
import com.xiaomi.push.service.c1_2;

import app.ui.ComposeUtils;
import app.ui.PushSender;
import logger.Logger;
import app.config.Config;
import app.config.RawConfig;
import app.connect.StatsLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public abstract class AppInfoHelper {
    /**
     * Cleared by the first reportPowerStats call with a positive start time, so the version-change
     * check there runs once per process.
     */
    public static boolean isFirstRun = true;
    /**
     * Holds the DisconnectStats version code; any value at or below 0 counts as not fetched, so
     * the lookup repeats until a positive code comes back.
     */
    public static int cachedVersionCode = 0;
    public static Boolean sdkCheckCache = null;
    /**
     * Built lazily by findChannel; volatile, so a thread reading it outside the lock sees either
     * null or the fully filled map.
     */
    public static volatile HashMap channelMap = null;
    /**
     * Only tested for non-null in sendReportList, where null stops the PushSender path.
     */
    public static StatsLogger statsLogger = null;

    // Returns 1 when unknown, 2 when notifications are enabled, 3 when disabled.
    public static int getNotificationEnabledState(Context ctx, ApplicationInfo applicationInfo) {
        int sdk = Build.VERSION.SDK_INT;
        Boolean enabled = null;
        try {
            if (applicationInfo == null) {
                return 1;
            }

            // The caller's own package can use the public NotificationManager query; any other
            // package needs the per-package query reached through AlarmCompat with the package
            // name and uid.
            if (applicationInfo.packageName.equals(ctx.getPackageName())) {
                NotificationManager manager = (NotificationManager) ctx.getSystemService("notification");
                enabled = manager.areNotificationsEnabled();
            } else {
                Object service;
                // From Q on, the query is made on the object returned by calling getService on the
                // notification manager; older releases use the "security" system service instead.
                if (sdk >= Build.VERSION_CODES.Q) {
                    service = AlarmCompat.callMethod(ctx.getSystemService("notification"), "getService");
                } else {
                    service = ctx.getSystemService("security");
                }
                // A null service or a null result leaves enabled null, which falls through to 1.
                if (service != null) {
                    enabled = (Boolean) AlarmCompat.invokeMethod(service,
                            "areNotificationsEnabledForPackage", applicationInfo.packageName, applicationInfo.uid);
                }
            }
            if (enabled != null) {
                return enabled.booleanValue() ? 2 : 3;
            }
        } catch (Exception e) {
            Logger.e("are notifications enabled error " + e);
        }
        return 1;
    }

    /**
     * Returns 0 when the lookup throws, for example when the package is not installed.
     */
    public static int getVersionCode(Context ctx, String pkgName) {
        try {
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(pkgName, 16384);
            return pkgInfo != null ? pkgInfo.versionCode : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 1, 2 or 3 like getNotificationEnabledState, trying that first and falling back to
     * the app-ops mode of the notification-posting op only when it answers 1; isNeedCompat picks
     * which mode decides.
     */
    public static int getAppOpStatus(Context ctx, String pkgName, boolean isNeedCompat) {
        if (ctx == null || TextUtils.isEmpty(pkgName)) return 1;
        ApplicationInfo applicationInfo;

        try {
            // An unknown package makes getApplicationInfo throw, which the outer Throwable handler
            // turns into 1.
            if (pkgName.equals(ctx.getPackageName())) {
                applicationInfo = ctx.getApplicationInfo();
            } else {
                PackageManager pm = ctx.getPackageManager();
                applicationInfo = pm.getApplicationInfo(pkgName, 0);
            }
            int result = getNotificationEnabledState(ctx, applicationInfo);
            if (result != 1) return result;

            Object opPostNotification;
            try {
                // The op code is read from a static field, and when it cannot be read the check
                // ends with 1.
                opPostNotification = AlarmCompat.getFieldValue(AppOpsManager.class, null, "OP_POST_NOTIFICATION");
            } catch (Exception e) {
                opPostNotification = null;
                e.toString();
            }

            if (opPostNotification == null) {
                return 1;
            }
            Integer OP_POST_NOTIFICATION = (Integer) opPostNotification;

            AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService("appops");
            // checkOpNoThrow takes the op, the app uid and the package name; a null result skips
            // to the final return of 1.
            Integer checkOp = (Integer) AlarmCompat.callMethod(appOpsManager, "checkOpNoThrow", OP_POST_NOTIFICATION,
                    applicationInfo.uid, pkgName);

            Object ret;
            try {
                ret = AlarmCompat.getFieldValue(AppOpsManager.class, null, "MODE_ALLOWED");
            } catch (Exception e) {
                ret = null;
                e.toString();
            }
            Integer MODE_ALLOWED = (Integer) ret;

            try {
                ret = AlarmCompat.getFieldValue(AppOpsManager.class, null, "MODE_IGNORED");
            } catch (Exception e) {
                ret = null;
                e.toString();
            }
            Integer MODE_IGNORED = (Integer) ret;

            Logger.info("get app mode " + checkOp + "|" + MODE_ALLOWED + "|" + MODE_IGNORED);

            // Fallbacks 0 and 1 are the public AppOpsManager.MODE_ALLOWED and MODE_IGNORED values,
            // used when the fields cannot be read.
            if (MODE_ALLOWED == null) {
                MODE_ALLOWED = 0;
            }
            if (MODE_IGNORED == null) {
                MODE_IGNORED = 1;
            }
            if (checkOp != null) {
                // In compat mode only MODE_IGNORED means disabled, so any other mode counts as
                // enabled; otherwise only MODE_ALLOWED counts as enabled. A mode of 3, for
                // example, gives 2 here and 3 below.
                if (isNeedCompat) {
                    return checkOp.equals(MODE_IGNORED) ? 3 : 2;
                }

                return checkOp.equals(MODE_ALLOWED) ? 2 : 3;
            }
        } catch (Throwable e) {
            Logger.e("get app op error " + e);
        }
        return 1;
    }

    /**
     * Gives each enum family its own block of codes from its ordinal: PowerStatsType from 1001,
     * PushChannel from 2001, ReportType from 3001, so the third PushChannel constant (ordinal 2)
     * maps to 2003. Reordering constants changes their codes, and any other enum or null yields
     * -1.
     */
    public static int getEnumCode(Enum value) {
        if (value instanceof PowerStatsType) {
            return value.ordinal() + 1001;
        } else if (value instanceof PushChannel) {
            return value.ordinal() + 2001;
        } else if (value instanceof ReportType) {
            return value.ordinal() + 3001;
        }
        return -1;
    }

    /**
     * Throws NullPointerException when pkgName is null; an uninstalled package is logged and gives
     * null instead of an exception.
     */
    public static ApplicationInfo getAppInfo(Context ctx, String pkgName) {
        ApplicationInfo applicationInfo = null;
        if (pkgName.equals(ctx.getPackageName())) {
            applicationInfo = ctx.getApplicationInfo();
        } else {
            try {
                PackageManager pm = ctx.getPackageManager();
                applicationInfo = pm.getApplicationInfo(pkgName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e("not found app info " + pkgName);
            }
        }
        return applicationInfo;
    }

    /**
     * Only 1000, 2000, 3000 and 6000 have names, and 2000 maps to E100001 while 3000 maps to
     * E100002. Every other code gives an empty string.
     */
    public static String getErrorCodeName(int errorCode) {
        if (errorCode == 1000) {
            return "E100000";
        } else if (errorCode == 3000) {
            return "E100002";
        } else if (errorCode == 2000) {
            return "E100001";
        } else if (errorCode == 6000) {
            return "E100003";
        }
        return "";
    }

    /**
     * Falls back to "1.0" only when the lookup throws; a package whose versionName is unset still
     * yields null.
     */
    public static String getVersionName(Context ctx, String pkgName) {
        try {
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(pkgName, 16384);
            return pkgInfo != null ? pkgInfo.versionName : "1.0";
        } catch (Exception e) {
            return "1.0";
        }
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's default-charset bytes, or null if
     * MD5 is unavailable; a null argument throws.
     */
    public static String md5Hex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            StringBuffer stringBuffer = new StringBuffer();
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                int value = digest[i];
                // Java bytes are signed, so negatives are shifted into 0..255: byte -1 becomes 255
                // and prints as "ff", while 10 is padded to "0a", so each byte takes two
                // characters.
                int unsignedValue = value < 0 ? value + 256 : value;
                stringBuffer.append(new StringBuilder((unsignedValue < 16 ? "0" : "") + Integer.toHexString(unsignedValue).toLowerCase())
                        .toString());
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Overlays two on/off switches and two frequencies read from b0_2 onto the default RawConfig
     * before converting it; the defaults passed are false for both switches and 86400 (24*60*60)
     * for both frequencies.
     */
    public static Config getStatsConfig(Context context) {
        boolean perfFlag = b0_2.d(context).p(79, false);
        boolean eventFlag = b0_2.d(context).p(104, false);
        int perfFrequency = b0_2.d(context).a(81, 24 * 60 * 60);
        int eventFrequency = b0_2.d(context).a(80, 24 * 60 * 60);

        RawConfig rawConfig = Config.defaultRawConfig();
        rawConfig.eventSwitch = eventFlag ? 1 : 0;
        rawConfig.eventFrequency = eventFrequency;
        rawConfig.perfSwitch = perfFlag ? 1 : 0;
        rawConfig.perfFrequency = perfFrequency;
        Config config = rawConfig.toConfig(context);
        return config;
    }

    /**
     * Returns null for a null or empty string; otherwise wraps the string as the payload of a
     * report message sent from this package to the fixed target package, with id 1 and the current
     * time.
     */
    public static PushMessage buildReportData(Context ctx, String str) {
        if (TextUtils.isEmpty(str))
            return null;
        PushMessage pushMessage = new PushMessage();
        pushMessage.category = "category_client_report_data";
        pushMessage.sdkChannel = "push_sdk_channel";
        pushMessage.id = 1L;
        pushMessage.issetBits.set(0, true);
        pushMessage.payload = str;
        pushMessage.flag = true;
        pushMessage.issetBits.set(2, true);
        pushMessage.setTimestamp(System.currentTimeMillis());
        pushMessage.packageName = ctx.getPackageName();
        pushMessage.targetPackage = "com.xiaomi.xmsf";
        pushMessage.sessionId = E0_2.a();
        pushMessage.type = "quality_support";
        return pushMessage;
    }

    /**
     * Looks a channel up by its value, ignoring case, so "ABC" and "abc" hit the same entry.
     * Unknown values give PushChannel.Invalid, and a null argument throws.
     */
    public static PushChannel findChannel(String str) {
        // Double-checked lazy build: the map is filled in a local and published in one assignment,
        // so no reader sees it half filled. If two constants share a lowercase value, the later
        // one wins.
        if (channelMap == null) {
            synchronized (PushChannel.class) {
                if (channelMap == null) {
                    HashMap map = new HashMap();
                    for (PushChannel pushChannel : PushChannel.values()) {
                        map.put(pushChannel.value.toLowerCase(), pushChannel);
                    }
                    channelMap = map;
                }
            }
        }
        PushChannel pushChannel = (PushChannel) channelMap.get(str.toLowerCase());
        return pushChannel == null ? PushChannel.Invalid : pushChannel;
    }

    /**
     * Sends each string as a report message unless E0_2.d(message, false) returns true. When the
     * application context's package is the target package itself, messages go through W_2.t;
     * otherwise they go through PushSender, but only when statsLogger is set.
     */
    public static void sendReportList(Context context, ArrayList arrayList) {
        // The single try around the loop means the first failure is logged and the remaining items
        // are dropped.
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PushMessage buildReportData = buildReportData(context, (String) it.next());
                if (!E0_2.d(buildReportData, false)) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null || TextUtils.isEmpty(applicationContext.getPackageName())
                            || !"com.xiaomi.xmsf".equals(applicationContext.getPackageName())) {
                        if (statsLogger != null) {
                            PushSender.send(context, buildReportData);
                        }
                    } else {
                        W_2.t(context.getApplicationContext(), buildReportData);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.warn(e.getMessage());
        }
    }

    /**
     * Ends the current statistics window when a report is due and starts the next one at endTime.
     * Nothing happens when startTime is 0 or less, which is the case on the event that first
     * opened the window.
     */
    public static void reportPowerStats(XMPushService mPushService, long startTime, long endTime, int offCount, int screenStatus) {
        if (startTime > 0L) {
            boolean needReportStats = false;
            // Once per process, a change since the stored window began in the cached version code
            // or the SDK level, or a nonzero push_bundle_vc, forces the window to close now.
            if (isFirstRun) {
                isFirstRun = false;
                SharedPreferences mSharedPrefs = mPushService.getSharedPreferences("sp_power_stats", 0);
                int firstXmsfVc = mSharedPrefs.getInt("xmsf_vc", 0);
                int firstAndroidVc = mSharedPrefs.getInt("android_vc", 0);
                int lastPushBundleVc = mSharedPrefs.getInt("push_bundle_vc", 0);
                if (cachedVersionCode <= 0) {
                    cachedVersionCode = DisconnectStats.getXmsfVersionCode(mPushService);
                }
                if (firstXmsfVc != cachedVersionCode ||
                        firstAndroidVc != Build.VERSION.SDK_INT || lastPushBundleVc != 0) {
                    needReportStats = true;
                }
            }
            List samplingEntries = SamplingSwitch.entries;
            // Otherwise the window closes when the passed count reaches Integer.MAX_VALUE / 2
            // (1073741823) or the window spans a day: startTime 1000 and endTime 86401000 differ
            // by exactly 86400000 ms and close it.
            if (needReportStats ||
                    offCount >= Integer.MAX_VALUE / 2 || endTime - startTime >= TimeUnit.DAYS.toMillis(1)) {

                // end_time is stored first; apply updates the in-memory preferences at once, so
                // the read below sees it.
                mPushService.getSharedPreferences("sp_power_stats", 0).edit()
                        .putLong("end_time", endTime).apply();

                SharedPreferences mSharedPrefs = mPushService.getSharedPreferences("sp_power_stats", 0);
                int offUpCount = mSharedPrefs.getInt("off_up_count", 0);
                int offDownCount = mSharedPrefs.getInt("off_down_count", 0);
                int offPingCount = mSharedPrefs.getInt("off_ping_count", 0);
                int offPongCount = mSharedPrefs.getInt("off_pong_count", 0);
                long offDuration = mSharedPrefs.getLong("off_duration", 0L);
                int onUpCount = mSharedPrefs.getInt("on_up_count", 0);
                int onDownCount = mSharedPrefs.getInt("on_down_count", 0);
                int onPingCount = mSharedPrefs.getInt("on_ping_count", 0);
                int onPongCount = mSharedPrefs.getInt("on_pong_count", 0);
                long onDuration = mSharedPrefs.getLong("on_duration", 0L);
                // If the interval list is empty it is seeded with -1, 0, 1 and 2; this changes the
                // list reached through U0_2.b(...).a itself, not a copy.
                CopyOnWriteArrayList listAtom = (CopyOnWriteArrayList) U0_2.b(mPushService).a;
                if (listAtom.isEmpty()) {
                    listAtom.add(-1);
                    listAtom.add(0);
                    listAtom.add(1);
                    listAtom.add(2);
                }
                ArrayList<Integer> pingIntervals = new ArrayList<>(listAtom);
                Map<String, Integer> pingMaps = new HashMap<>(pingIntervals.size());
                // Only buckets with a positive count are kept; -1 reads the "ping_count_unknown"
                // key.
                for (Integer pingInterval : pingIntervals) {
                    int pingInt = pingInterval;
                    String pingKey;
                    if (pingInt == -1) {
                        pingKey = "ping_count_unknown";
                    } else {
                        pingKey = ComposeUtils.concatIntString(pingInt, "ping_count_");
                    }
                    int pingValue = mSharedPrefs.getInt(pingKey, 0);
                    if (pingValue > 0) {
                        pingMaps.put(pingKey, pingValue);
                    }
                }
                long startTime2 = mSharedPrefs.getLong("start_time", 0L);
                long endTime2 = mSharedPrefs.getLong("end_time", 0L);
                int xmsfVc = mSharedPrefs.getInt("xmsf_vc", 0);
                int androidVc = mSharedPrefs.getInt("android_vc", 0);
                int pushBundleVc = mSharedPrefs.getInt("push_bundle_vc", 0);
                // Gathers the window counters, ping buckets, window bounds, version codes and the
                // c1_2 value into one map keyed by short names.
                HashMap powerMaps = new HashMap();
                powerMaps.put("off_up_ct", offUpCount);
                powerMaps.put("off_dn_ct", offDownCount);
                powerMaps.put("off_ping_ct", offPingCount);
                powerMaps.put("off_pong_ct", offPongCount);
                powerMaps.put("off_dur", offDuration);
                powerMaps.put("on_up_ct", onUpCount);
                powerMaps.put("on_dn_ct", onDownCount);
                powerMaps.put("on_ping_ct", onPingCount);
                powerMaps.put("on_pong_ct", onPongCount);
                powerMaps.put("on_dur", onDuration);
                powerMaps.putAll(pingMaps);
                powerMaps.put("start_time", startTime2);
                powerMaps.put("end_time", endTime2);
                powerMaps.put("xmsf_vc", xmsfVc);
                powerMaps.put("android_vc", androidVc);
                powerMaps.put("uuid", c1_2.c(mPushService));
                powerMaps.put("push_bundle_vc", pushBundleVc);
                List samplingEntries2 = SamplingSwitch.entries;
                // SharedPreferences applies clear before the puts of the same editor, so the new
                // window keeps only its start time, screen state and version codes, and every
                // counter restarts at 0.
                SharedPreferences.Editor editor = mPushService.getSharedPreferences("sp_power_stats", 0).edit()
                        .clear().putLong("start_time", endTime)
                        .putInt("current_screen_state", screenStatus)
                        .putLong("current_screen_state_start_time", endTime);
                if (cachedVersionCode <= 0) {
                    cachedVersionCode = DisconnectStats.getXmsfVersionCode(mPushService);
                }
                editor.putInt("xmsf_vc", cachedVersionCode)
                        .putInt("push_bundle_vc", 0)
                        .putInt("android_vc", Build.VERSION.SDK_INT).apply();
            }
        }
    }

    /**
     * Opens a window at startTime: writes the start, the current screen state (1 on, 0 off as the
     * count methods pass it) and that state's start, plus the version codes with push_bundle_vc
     * reset to 0.
     */
    public static void resetPowerStats(XMPushService xmPushService, SharedPreferences sharedPreferences, long startTime, int screenStatus) {
        List samplingEntries = SamplingSwitch.entries;
        SharedPreferences.Editor editor = sharedPreferences.edit().putLong("start_time", startTime).putInt("current_screen_state", screenStatus).putLong("current_screen_state_start_time", startTime);
        if (cachedVersionCode <= 0) {
            cachedVersionCode = DisconnectStats.getXmsfVersionCode(xmPushService);
        }
        editor.putInt("xmsf_vc", cachedVersionCode).putInt("push_bundle_vc", 0).putInt("android_vc", Build.VERSION.SDK_INT).apply();
    }

    /**
     * Skips the put when the map or the value is null; a null key still goes in, since HashMap
     * accepts one.
     */
    public static void putIfNotNull(String str, String str2, HashMap hashMap) {
        if (hashMap != null && str2 != null) {
            hashMap.put(str, str2);
        }
    }

    /**
     * True only when the string names this context's package and the DisconnectStats platform
     * check returns false; a null context or an empty string gives false.
     */
    public static boolean isCurrentPackage(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str) && !DisconnectStats.isMiui()) {
            return context.getPackageName().equals(str);
        }
        return false;
    }

    public static boolean isCollectionEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    /**
     * Uses the icon resource, then the logo when no icon is set; 0 means neither is set or the
     * package is not installed.
     */
    public static int getAppIconRes(Context ctx, String pkgName) {
        int iconId = 0;
        ApplicationInfo applicationInfo = getAppInfo(ctx, pkgName);
        if (applicationInfo != null) {
            iconId = applicationInfo.icon;
            if (iconId == 0) {
                iconId = applicationInfo.logo;
            }
        }
        return iconId;
    }

    /**
     * Returns the 16-byte MD5 digest, or null for a null or empty string or any failure.
     */
    public static byte[] md5Bytes(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(str.getBytes());
                return instance.digest();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Adds one to on_up_count or off_up_count, chosen by the on flag. Holding the class lock makes
     * each counter's read, increment and write atomic against the other count methods.
     */
    public static void countUp(XMPushService mPushService, long time, boolean on) {
        synchronized (AppInfoHelper.class) {
            int count = 0;
            List samplingEntries = SamplingSwitch.entries;
            SharedPreferences mSharedPrefs = mPushService.getSharedPreferences("sp_power_stats", 0);
            // startTime is read before any reset, so on the event that opens a window it stays 0
            // and reportPowerStats does nothing for that event.
            long startTime = mSharedPrefs.getLong("start_time", 0L);
            if (startTime <= 0L) {
                resetPowerStats(mPushService, mSharedPrefs, time, on ? 1 : 0);
            }
            if (on) {
                count = mSharedPrefs.getInt("on_up_count", 0) + 1;
                mSharedPrefs.edit().putInt("on_up_count", count).apply();
            } else {
                count = mSharedPrefs.getInt("off_up_count", 0) + 1;
                mSharedPrefs.edit().putInt("off_up_count", count).apply();
            }

            // The value of whichever counter was bumped is what reportPowerStats compares with
            // Integer.MAX_VALUE / 2.
            reportPowerStats(mPushService, startTime, time, count, on ? 1 : 0);
        }
    }

    /**
     * Same window and report flow as countUp, for the on_down_count and off_down_count pair.
     */
    public static void countDown(XMPushService mPushService, long time, boolean on) {
        synchronized (AppInfoHelper.class) {
            int count = 0;
            List samplingEntries = SamplingSwitch.entries;
            SharedPreferences mSharedPrefs = mPushService.getSharedPreferences("sp_power_stats", 0);
            long startTime = mSharedPrefs.getLong("start_time", 0L);
            if (startTime <= 0L) {
                resetPowerStats(mPushService, mSharedPrefs, time, on ? 1 : 0);
            }
            if (on) {
                count = mSharedPrefs.getInt("on_down_count", 0) + 1;
                mSharedPrefs.edit().putInt("on_down_count", count).apply();
            } else {
                count = mSharedPrefs.getInt("off_down_count", 0) + 1;
                mSharedPrefs.edit().putInt("off_down_count", count).apply();
            }

            reportPowerStats(mPushService, startTime, time, count, on ? 1 : 0);
        }
    }

    /**
     * Same flow as countUp for the ping counters, plus a per-status bucket.
     */
    public static void countPing(XMPushService mPushService, long time, boolean on, int status) {
        synchronized (AppInfoHelper.class) {
            int count = 0;
            List samplingEntries = SamplingSwitch.entries;
            SharedPreferences mSharedPrefs = mPushService.getSharedPreferences("sp_power_stats", 0);
            long startTime = mSharedPrefs.getLong("start_time", 0L);
            if (startTime <= 0L) {
                resetPowerStats(mPushService, mSharedPrefs, time, on ? 1 : 0);
            }
            if (on) {
                count = mSharedPrefs.getInt("on_ping_count", 0) + 1;
                mSharedPrefs.edit().putInt("on_ping_count", count).apply();
            } else {
                count = mSharedPrefs.getInt("off_ping_count", 0) + 1;
                mSharedPrefs.edit().putInt("off_ping_count", count).apply();
            }

            // -1 uses the "ping_count_unknown" key; any other status builds its key directly, so
            // status 3 adds one to "ping_count_3".
            String pingKey;
            if (status == -1) {
                pingKey = "ping_count_unknown";
            } else {
                pingKey = "ping_count_" + status;
            }
            int pingCount = mSharedPrefs.getInt(pingKey, 0) + 1;
            mSharedPrefs.edit().putInt(pingKey, pingCount).apply();

            reportPowerStats(mPushService, startTime, time, count, on ? 1 : 0);
        }
    }

    /**
     * Same window and report flow as countUp, for the on_pong_count and off_pong_count pair.
     */
    public static void countPong(XMPushService mPushService, long time, boolean on) {
        synchronized (AppInfoHelper.class) {
            int count = 0;
            List samplingEntries = SamplingSwitch.entries;
            SharedPreferences mSharedPrefs = mPushService.getSharedPreferences("sp_power_stats", 0);
            long startTime = mSharedPrefs.getLong("start_time", 0L);
            if (startTime <= 0L) {
                resetPowerStats(mPushService, mSharedPrefs, time, on ? 1 : 0);
            }
            if (on) {
                count = mSharedPrefs.getInt("on_pong_count", 0) + 1;
                mSharedPrefs.edit().putInt("on_pong_count", count).apply();
            } else {
                count = mSharedPrefs.getInt("off_pong_count", 0) + 1;
                mSharedPrefs.edit().putInt("off_pong_count", count).apply();
            }

            reportPowerStats(mPushService, startTime, time, count, on ? 1 : 0);
        }
    }
}
