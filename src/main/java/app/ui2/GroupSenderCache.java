/*
 * A process-wide, lazily filled cache of per-group sender details, read once from shared
 * preferences. ensureLoaded parses the stored JSON into senders, keyed first by group id and then
 * by sender id, with Person values. getGroupSenders triggers that load before every lookup. The
 * volatile loaded flag and the lock together form a double-checked load, so the parse runs at most
 * once even with concurrent callers.
 */
package app.ui2;

import android.content.SharedPreferences;

import com.belleno.app.BellenoApp;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import k4.AppContextProvider;

public abstract class GroupSenderCache {

    /**
     * Set to true after any load attempt, including ones where preferences were unavailable or the
     * JSON failed to parse, so a failed load is not retried.
     */
    public static volatile boolean loaded;
    public static final Object lock = new Object();
    /**
     * Guarded by lock, both for writes during the load and for reads in getGroupSenders.
     */
    public static final LinkedHashMap senders = new LinkedHashMap<>();
    public static final Gson gson = new Gson();

    public static void ensureLoaded() {
        if (loaded) {
            return;
        }
        synchronized (lock) {
            if (!loaded) {
                SharedPreferences sharedPreferences;
                try {
                    BellenoApp app = BellenoApp.instance;
                    sharedPreferences = AppContextProvider.getContext().getSharedPreferences("youzi_group_senders", 0);
                } catch (Exception e) {
                    sharedPreferences = null;
                }

                // If the preferences or the map key are missing, the cache stays empty.
                String json = sharedPreferences != null ? sharedPreferences.getString("map", null) : null;

                if (json != null && !V5.q_2.E(json)) {
                    // A parse error anywhere stops the rest of the load, but groups already put
                    // into senders stay there.
                    try {
                        Map map = gson.fromJson(json, Map.class);
                        // A JSON null parses to a null map, which is treated here as empty.
                        for (Iterator iterator = (map == null ? kotlin.collections.MapsKt.emptyMap() : map).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry groupEntry = (Map.Entry) iterator.next();
                            Object groupKey = groupEntry.getKey();
                            Object groupValue = groupEntry.getValue();
                            // Entries whose key V5.x_2.o maps to null are skipped, at both the
                            // group and the sender level.
                            Integer groupId = V5.x_2.o(String.valueOf(groupKey));

                            if (groupId != null) {
                                Map groupSenders = new LinkedHashMap<>();
                                Map sendersMap = groupValue instanceof Map ? (Map) groupValue : null;

                                if (sendersMap != null) {
                                    for (Map.Entry senderEntry : (Set<Map.Entry>) sendersMap.entrySet()) {
                                        Object senderKey = senderEntry.getKey();
                                        Object senderValue = senderEntry.getValue();
                                        Integer senderId = V5.x_2.o(String.valueOf(senderKey));
                                        if (senderId != null) {
                                            Map senderMap = senderValue instanceof Map ? (Map) senderValue : null;
                                            if (senderMap == null) {
                                                continue;
                                            }
                                            Object nameValue = senderMap.get("name");
                                            String name = nameValue != null ? nameValue.toString() : null;
                                            Object avatarValue = senderMap.get("avatar");
                                            String avatar = avatarValue != null ? avatarValue.toString() : null;
                                            // A missing name or avatar becomes an empty string, so
                                            // Person never receives null from this code.
                                            groupSenders.put(senderId, new Person(name == null ? "" : name, avatar == null ? "" : avatar));
                                        }
                                    }
                                }
                                // Groups with no usable sender are left out, so lookups for them
                                // fall back to the empty map.
                                if (!groupSenders.isEmpty()) {
                                    senders.put(groupId, groupSenders);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                loaded = true;
                return;
            }
        }
    }

    public static Map getGroupSenders(int groupId) {
        ensureLoaded();
        Map map;
        synchronized (lock) {
            // Returns the stored map instance for the group, or an empty map when none was loaded.
            map = (Map) senders.get(groupId);
            if (map == null) {
                map = kotlin.collections.MapsKt.emptyMap();
            }
        }
        return map;
    }
}
