// Stand-in for the MiPush SDK's handler on a given looper, which the app names handler.LooperHandler
// (not served by a registry). app.push3.PackageProcessor posts it message 0 before a task runs and
// 1 after it; the task's onComplete runs here, on the handler's looper, once the task is done.
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.push3.PushTask;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int kind, boolean async) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && msg.obj instanceof PushTask) {
            ((PushTask) msg.obj).onComplete();
        }
    }
}
