package H;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared I/O executor of app.ui.MiniappHostKt.sharedSecondaryInstance: a small thread pool. */
public final class IoExecutor implements Executor {
    public static volatile IoExecutor c;
    private final ExecutorService service = Executors.newFixedThreadPool(2);

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
