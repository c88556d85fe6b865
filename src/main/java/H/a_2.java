package H;

import java.util.concurrent.Executor;

/** The shared direct executor of app.ui.MiniappHostKt.sharedPrimaryInstance (kind 0): runs each task on the caller's thread. */
public final class a_2 implements Executor {
    public static volatile a_2 b;
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
