// Stand-in for the vivo push SDK's worker executor, which the app names app.media.TaskExecutor
// (not served by a registry): one background thread for the SDK's tasks.
package app.media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }
}
