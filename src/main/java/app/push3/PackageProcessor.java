/*
 * Worker thread that takes PushTask items from its queue for the owning MessageDispatcher and runs
 * each one on this thread. It posts message 0 to the owner's main handler before a task runs and
 * message 1 after it finishes. With a positive mode, a poll that finds nothing within that many
 * seconds clears the owner's workerThread and sets idle, which ends the loop.
 */
package app.push3;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import r5.Logger;

public final class PackageProcessor extends Thread {

  public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
  public final MessageDispatcher owner;

  public PackageProcessor(MessageDispatcher messageDispatcher) {
    super("PackageProcessor");
    this.owner = messageDispatcher;
  }

  @Override
  public final void run() {
    int mode = this.owner.mode;
    // A mode of 30 waits 30 seconds per poll; zero or negative waits with no practical limit, so
    // the thread never goes idle.
    long idleTimeout = mode > 0? (long) mode : Long.MAX_VALUE;
    while(!this.owner.idle) {
      try {
        PushTask task = (PushTask) queue.poll(idleTimeout, TimeUnit.SECONDS);
        if(task == null) {
          if(this.owner.mode > 0) {
            synchronized(this.owner) {
              this.owner.workerThread = null;
              this.owner.idle = true;
            }
          }
        } else {
          try {
            Handler handle = this.owner.mainHandler;
            handle.sendMessage(handle.obtainMessage(0, task));
          } catch(Exception e) {
            Logger.error(e);
          }

          task.execute();
          try {
            Handler handle = this.owner.mainHandler;
            handle.sendMessage(handle.obtainMessage(1, task));
          } catch(Exception e) {
            Logger.error(e);
          }
        }
      } catch(InterruptedException e) {
        Logger.error(e);
      }
    }
  }
}
