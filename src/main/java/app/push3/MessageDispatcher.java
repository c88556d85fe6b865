package app.push3;

import android.os.Looper;

import handler.LooperHandler;

public final class MessageDispatcher {
    public LooperHandler mainHandler;
    public PackageProcessor workerThread;
    public final boolean daemon;
    public int mode;
    public volatile boolean idle;

    public final synchronized void enqueue(PushTask task) {
        if (this.workerThread == null) {
            this.workerThread = new PackageProcessor(this);
            this.workerThread.setDaemon(daemon);
            this.idle = false;
            this.workerThread.start();
        }

        PackageProcessor worker = this.workerThread;

        try {
            worker.queue.add(task);
        } catch (Exception e) {
            ((Throwable) e).printStackTrace();
        }
    }


    public MessageDispatcher(int mode) {
        this.mainHandler = null;
        this.mode = 0;
        this.idle = false;
        this.mainHandler = new LooperHandler(Looper.getMainLooper(), 5, false);
        this.daemon = true;
        this.mode = mode;
    }
}
