package H;

import java.util.concurrent.Executor;

/** The shared direct executor of app.ui.MiniappHostKt.sharedPrimaryInstance (kind 0): runs each task on the caller's thread. */
public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor b;
    public final int a;

    public DirectExecutor(int kind) {
        this.a = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
