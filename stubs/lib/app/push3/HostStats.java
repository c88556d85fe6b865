// Stand-in for the MiPush SDK's per-host statistics, which the app names app.push3.HostStats (no
// registry serves the SDK): knows no other address for its host, so a URL is tried as given; each
// access is written to the Android log.
package app.push3;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class HostStats {
    public final String host;

    public HostStats(String host) {
        this.host = host;
    }

    public List<String> getUrls(String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        return urls;
    }

    public void recordAccess(String host, int result, long elapsedMillis, long trafficSize, Exception error) {
        Log.d("HostStats", host + " result=" + result + " ms=" + elapsedMillis + " bytes=" + trafficSize, error);
    }
}
