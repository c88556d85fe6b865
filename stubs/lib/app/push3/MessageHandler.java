// Stand-in for the MiPush SDK's shared worker pool that app.push3.SmallPoolHolder builds with a
// size of 8 and whose preferences app.push3.LastTimeSaveJob writes (no registry serves the SDK).
// Nothing hands it work here, and no preferences are opened.
package app.push3;

import android.content.SharedPreferences;

public final class MessageHandler {
    public final int size;
    public SharedPreferences prefs;

    public MessageHandler(int size) {
        this.size = size;
    }
}
