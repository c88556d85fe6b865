// Stand-in for the MiPush SDK's shared worker pool that app.push3.SmallPoolHolder builds with a
// size of 8 and whose preferences app.push3.LastTimeSaveJob writes (no registry serves the SDK).
// getInstance gives the shared job scheduler, which keeps the jobs scheduled on it: no worker runs them
// here, and no preferences are opened.
package app.push3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class MessageHandler {
    public final int size;
    public SharedPreferences prefs;

    public MessageHandler(int size) {
        this.size = size;
    }

    private static final MessageHandler SCHEDULER = new MessageHandler(1);
    public final ArrayList<TaskBase> scheduled = new ArrayList<>();

    public static MessageHandler getInstance(Context context) {
        return SCHEDULER;
    }

    public synchronized void schedule(TaskBase job, long delayMillis) {
        scheduled.add(job);
    }
}
