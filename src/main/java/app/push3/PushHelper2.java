/*
 * Static helpers for the push service: number parsing with fallbacks, a rough byte-cost estimate
 * for HTTP exchanges, a device model cached for a day, resolver probing, raw binder calls to an
 * open-device-id service, alarm scheduling, tiny-data grouping for upload, and client-id port
 * bucketing. resolveBestHost walks candidate resolver URLs, stores each attempt's latency and
 * estimateTrafficSize figure in the HostResolver stats, and stops at the first non-empty reply.
 * Only deviceModel and lastModelTime hold state between calls.
 */
package app.push3;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.push.service.E0_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.a1_2;
import com.xiaomi.push.service.b1_2;
import r5.Logger;
import app.ui.view.HttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PushHelper2 {
    /**
     * Model string cached by getDeviceModel, and the wall-clock millis when it was last read from
     * Build.
     */
    public static String deviceModel;
    public static long lastModelTime;

    /**
     * Null, empty or unparsable text all give defaultValue, so "12a" and " 7" both fall back,
     * because parseInt rejects spaces.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * Sum of a fixed 1080-byte header, the URL's character count, the response's UTF-8 byte count
     * and 132 bytes per segment; url must be non-null. Example: a 40-char URL with a 2000-byte
     * reply gives (2000+243)/1448 = 1 segment, so 132+1080+40+2000 = 3252.
     */
    public static int estimateTrafficSize(HttpUtils httpUtils, String url, ArrayList params, String response) {
        int headerLength = 1080;
        int urlLength = url.length();
        int responseLength = 0;
        if (!TextUtils.isEmpty(response)) {
            try {
                // UTF-8 is always available in Java, so in practice the catch never leaves
                // responseLength at 0.
                responseLength = response.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {

            }
        }

        // One ACK header per segment of the response
        int maxSegmentSize = 1448;
        int ackHeaderLength = 132;
        // Integer division rounds down, so replies under 1205 bytes add no ACK cost; an empty
        // reply costs 1080 plus the URL length.
        int packetCount = (responseLength + 243) / maxSegmentSize;

        return packetCount * ackHeaderLength + headerLength + urlLength + responseLength;
    }

    /**
     * Returns -1 for null, empty or unparsable input, so callers cannot tell those cases from the
     * literal text "-1".
     */
    public static long parseLongOrDefault(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return -1;
        }
    }

    public static synchronized String getDeviceModel() {
        long now = System.currentTimeMillis();
        // Math.abs also forces a refresh when the clock moves back by more than a day; on the
        // first call lastModelTime is 0, so the model is always read.
        if (Math.abs(now - lastModelTime) > 24 * 60 * 60 * 1000) {
            lastModelTime = now;
            deviceModel = Build.MODEL;
        }

        // Build.MODEL may be null, so callers get "" instead.
        return deviceModel == null ? "" : deviceModel;
    }


    /**
     * Returns the body of the first candidate URL that answers with non-empty text, or null when
     * no network is available. If every attempt fails, the result is whatever the last completed
     * fetch returned, which may be null or "".
     */
    public static String resolveBestHost(Context context) {
        HttpUtils httpUtils = HttpUtils.INSTANCE;
        String bestHost = null;
        if (PlatformUtils.isNetworkAvailable()) {
            try {
                HostResolver hostResolver = HostResolver.getInstance();
                if (TextUtils.isEmpty("https://resolver.msg.xiaomi.net/psc/?t=a")) {
                    throw new IllegalArgumentException("the url is empty");
                }
                String fixedHost = new URL("https://resolver.msg.xiaomi.net/psc/?t=a").getHost();
                HostStats stats = hostResolver.getHostStats(fixedHost, true);
                List<String> hosts = stats.getUrls("https://resolver.msg.xiaomi.net/psc/?t=a");
                // Makes sure the fixed resolver URL is tried, placed last when the stats did not
                // already list it.
                if (!hosts.contains("https://resolver.msg.xiaomi.net/psc/?t=a")) {
                    hosts.add("https://resolver.msg.xiaomi.net/psc/?t=a");
                }
                for (String hostUrl : hosts) {
                    long pingTime = System.currentTimeMillis();
                    try {
                        bestHost = HttpUtils.fetchWithParams(context, hostUrl, null);
                        if (!TextUtils.isEmpty(bestHost)) {
                            long deltaTime = System.currentTimeMillis() - pingTime;
                            long trafficSize = PushHelper2.estimateTrafficSize(httpUtils, hostUrl, null, bestHost);

                            try {
                                // Success is recorded as code 0 under the URL's host, with elapsed
                                // milliseconds and estimated bytes; the empty-reply and
                                // IOException paths below record -1 instead.
                                stats.recordAccess(new URL(hostUrl).getHost(), 0, deltaTime, trafficSize, null);
                            } catch (MalformedURLException ignored) {
                            }
                            break;
                        }
                        long deltaTime = System.currentTimeMillis() - pingTime;
                        long trafficSize = PushHelper2.estimateTrafficSize(httpUtils, hostUrl, null, bestHost);

                        try {
                            stats.recordAccess(new URL(hostUrl).getHost(), -1, deltaTime, trafficSize, null);
                        } catch (MalformedURLException ignored) {
                        }
                    } catch (IOException e) {
                        long deltaTime = System.currentTimeMillis() - pingTime;
                        long trafficSize = PushHelper2.estimateTrafficSize(httpUtils, hostUrl, null, bestHost);

                        try {
                            stats.recordAccess(new URL(hostUrl).getHost(), -1, deltaTime, trafficSize, e);
                        } catch (MalformedURLException ignored) {
                        }
                        e.printStackTrace();
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return bestHost;
    }

    /**
     * Hand-built AIDL call: transaction 1 on the given interface token, with the reply's leading
     * status turned into a thrown remote exception by readException before the id string is read.
     * Both parcels are recycled in finally, even when transact or readException throws.
     */
    public static String getOpenDeviceId(IBinder binder) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");

            binder.transact(1, obtain, obtain2, 0);

            obtain2.readException();
            String idString = obtain2.readString();

            return idString;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * A null context or operation makes this a no-op. setExactAndAllowWhileIdle is called by name
     * through AlarmCompat, and any Throwable, such as the method being absent or the service being
     * null, is logged instead of thrown.
     */
    public static void setExactAlarm(Context context, int windowType, long triggerAtMillis, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        try {
            AlarmManager manager = (AlarmManager) context.getSystemService("alarm");
            AlarmCompat.invoke(manager, "setExactAndAllowWhileIdle", windowType, triggerAtMillis, operation);

        } catch (Throwable e) {
            Logger.warn("[IdleState] exception occurred in setting alarm task, exception: " + e);
        }
    }

    /**
     * Same guards as setExactAlarm, but it calls cancel directly and logs any Throwable.
     */
    public static void cancelAlarm(Context context, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        try {
            AlarmManager manager = (AlarmManager) context.getSystemService("alarm");
            manager.cancel(operation);
        } catch (Throwable e) {
            Logger.warn("[IdleState] exception occurred in canceling task, exception: " + e);
        }
    }

    /**
     * Same parcel protocol as getOpenDeviceId with transaction 2; the int reply is read and
     * discarded, so only a remote exception reaches the caller.
     */
    public static void setOpenDeviceFlag(IBinder binder) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");

            binder.transact(2, obtain, obtain2, 0);

            obtain2.readException();
            obtain2.readInt();

        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * Normalizes each item in place (SDK channel, generated id if missing, current timestamp,
     * package name), groups the items by packageName, then submits one a1_2 task per group through
     * bUploader.a.a.
     */
    public static void uploadTinyData(XMPushService xmPushService, b1_2 bUploader, ArrayList<PushMessage> itemList) {
        HashMap<String, ArrayList<PushMessage>> groupedItems;
        if (itemList.size() == 0) {
            groupedItems = null;
        } else {
            groupedItems = new HashMap<>();
            for (PushMessage item : itemList) {
                if (item.fromSdk) {
                    item.channel = "push_sdk_channel";
                }
                if (TextUtils.isEmpty(item.id)) {
                    item.id = E0_2.a();
                }
                item.setTimestamp(System.currentTimeMillis());
                // An empty sourcePackage overwrites any existing packageName with the service's
                // own package; otherwise an empty packageName falls back to sourcePackage.
                if (TextUtils.isEmpty(item.sourcePackage)) {
                    item.packageName = xmPushService.getPackageName();
                }
                if (TextUtils.isEmpty(item.packageName)) {
                    item.packageName = item.sourcePackage;
                }
                ArrayList<PushMessage> groupForKey = groupedItems.get(item.packageName);
                if (groupForKey == null) {
                    groupForKey = new ArrayList<PushMessage>();
                    groupedItems.put(item.packageName, groupForKey);
                }
                groupForKey.add(item);
            }
        }
        if (groupedItems == null || groupedItems.size() == 0) {
            // Reached only when itemList is empty, because any item always creates a group.
            Logger.info("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" + System.currentTimeMillis());
            return;
        }
        // Upload each group of items separately
        for (Map.Entry<String, ArrayList<PushMessage>> groupEntry : groupedItems.entrySet()) {
            try {
                ArrayList<PushMessage> groupList = groupEntry.getValue();
                if (groupList != null && groupList.size() != 0) {
                    // The first item's sourcePackage stands for the whole group, and the group
                    // key, a package name, is passed as the fourth argument.
                    String channel = groupList.get(0).sourcePackage;
                    String host = groupEntry.getKey();
                    a1_2 uploadTask = new a1_2(bUploader, channel, groupList, host);
                    bUploader.a.a(uploadTask);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * A null or empty clientId returns basePort unchanged; otherwise the result is basePort plus
     * one of 0, 10, …, 90.
     */
    public static int hashBucket(String clientId, int basePort) {
        if (TextUtils.isEmpty(clientId)) {
            return basePort;
        }
        int hash = clientId.hashCode();
        // Picks one of ten buckets spaced 10 apart: a hash of 1234 gives 40, and -1234 gives
        // 40.
        int offset = 10 * Math.abs(hash % 10);
        return basePort + offset;
    }
}
