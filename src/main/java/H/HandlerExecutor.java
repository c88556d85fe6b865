package H;

import android.os.Handler;
import java.util.concurrent.Executor;

/** An executor that posts its tasks to a Handler (app.ui.MiniappHostKt.mainThreadInstance: the main looper's). */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
