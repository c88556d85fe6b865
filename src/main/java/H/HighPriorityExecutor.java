/*
 * Runs tasks in submission order on a single worker thread at Thread.MAX_PRIORITY. The static c
 * holds the shared instance, and a records the kind passed in.
 */
package H;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared high-priority executor of app.ui.MiniappHostKt.sharedTertiaryInstance (kind 0): one thread at the highest priority. */
public final class HighPriorityExecutor implements Executor {
    public static volatile HighPriorityExecutor c;
    public final int a;
    private final ExecutorService service = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r);
        // The factory raises the priority of each thread it creates.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    });

    public HighPriorityExecutor(int kind) {
        this.a = kind;
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
