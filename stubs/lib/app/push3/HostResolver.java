// Stand-in for the MiPush SDK's host manager, which the app names app.push3.HostResolver (no registry
// serves the SDK): keeps one app.push3.HostStats per host name. No host list is fetched here.
package app.push3;

import java.util.HashMap;

public final class HostResolver {
    private static final HostResolver INSTANCE = new HostResolver();
    private final HashMap<String, HostStats> stats = new HashMap<>();

    public static HostResolver getInstance() {
        return INSTANCE;
    }

    public synchronized HostStats getHostStats(String host, boolean create) {
        HostStats hostStats = stats.get(host);
        if (hostStats == null && create) {
            hostStats = new HostStats(host);
            stats.put(host, hostStats);
        }
        return hostStats;
    }
}
