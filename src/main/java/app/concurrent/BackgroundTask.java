/*
 * Runnable that bundles many small jobs, choosing one in run() by kind and casting target and
 * payload to the types that job expects. A kind paired with the wrong objects therefore fails with
 * ClassCastException only when run() executes. The jobs cover delivering future results to
 * callbacks, finishing a bound service query, reporting connection outcomes, animating list
 * changes, work under a file lock, launching the app, chaining continuations, merging statistics
 * and storing a preference. Kinds without their own case fall to the default branch.
 */
package app.concurrent;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.IBinder;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.binder.ServiceAccessor;
import app.client.RemoteClient;
import app.command.PushCommand;
import app.connection.ConnectionHandler;
import app.connection.ConnectionKey;
import app.connection.ConnectionManager;
import app.connection.ServiceConnector;
import app.executor.TaskExecutor;
import app.log.PushLog;
import app.metrics.StatsItem;
import app.monitor.CommandCallback;
import app.monitor.ConnectStatMonitor;
import app.privacy.PrivacySetting;
import app.provider.ClientLog;
import app.provider.ProviderClient;
import app.push.task.PushCommandTask;
import app.push.task2.Mapper;
import app.push3.IoUtils;
import app.push3.OaidProvider;
import app.push3.OaidServiceConnection;
import app.push3.PushHelper2;
import app.push3.PushMessage;
import app.push3.PushPrefsHolder;
import app.push3.StatsStore;
import app.push3.TaskRunner;
import app.push3.TypefaceRequest;
import app.pushclient.ProviderPaths;
import app.pushclient.PushCallback;
import app.pushclient.PushClientManager;
import app.stats.StatsCollector;
import app.stats.StatsJob;
import app.status.ConnectionOutcome;
import app.support.AssetLoader;
import app.support.PeriodicTask;
import app.tasks.ContinuationListener;
import app.tasks.PendingTask;
import app.tasks.ResultListener;
import app.tasks.SuccessCallback;
import app.tasks.SuccessListener;
import app.tasks.TaskExecutionException;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.text.TypefaceTarget;
import app.ui.KeyBuilder;
import app.ui.SettableResult;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.xiaomi.push.service.W_2;
import com.xiaomi.push.service.b0_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(): 0 through 17 have their own cases, and any other value takes
     * the default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public BackgroundTask(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the kind to 8, the app-launch job: the context becomes the payload and the extras map
     * becomes the target.
     */
    public BackgroundTask(PushCommandTask task, Context context, HashMap bundle) {
        this.kind = 8;
        this.payload = context;
        this.target = bundle;
    }

    /**
     * Takes payload before kind and target, unlike the first constructor, so the argument order
     * decides which field each object lands in.
     */
    public BackgroundTask(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Used by kind 16, with an OaidServiceConnection as target and the bound IBinder as payload:
     * it stores the OAID query result on the provider, then queries the flag.
     */
    private void finishBinding() {
        try {
            ((OaidProvider) ((OaidServiceConnection) this.target).provider).oaidResult = PushHelper2.queryOaid((IBinder) this.payload);
            PushHelper2.queryFlag((IBinder) this.payload);
        } catch (Exception e) {
            // the binding is released below either way
        } finally {
            // Unbind and wake up waiting threads whether or not the query succeeded.
            OaidProvider provider = (OaidProvider) ((OaidServiceConnection) this.target).provider;
            OaidServiceConnection connection = (OaidServiceConnection) provider.connection;

            // Unbind failures are swallowed so that the state update and the wake-up below still
            // run.
            try {
                provider.context.unbindService(connection);
            } catch (Exception e) {
            }

            ((OaidProvider) ((OaidServiceConnection) this.target).provider).bindState = 2;
            // notifyAll must run while holding waitLock's monitor, otherwise it throws
            // IllegalMonitorStateException.
            synchronized (((OaidProvider) ((OaidServiceConnection) this.target).provider).waitLock) {
                try {
                    ((OaidProvider) ((OaidServiceConnection) this.target).provider).waitLock.notifyAll();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PushSetTagsTask callback = (PushSetTagsTask) this.target;
                Object result;
                try {
                    // Reads the finished value of the payload future; failures go to onFailure,
                    // and onSuccess runs only if this read returned normally.
                    result = PathMeasureInit.getDone((Mapper) this.payload);
                } catch (ExecutionException e) {
                    // The ExecutionException is unwrapped to its cause, and when it has no cause
                    // the wrapper itself is reported.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    }
                    callback.onFailure(cause);
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            case 1: {
                SettableResult result = (SettableResult) this.payload;
                try {
                    // Any Throwable, Errors included, is stored as the result's exception instead
                    // of escaping the running thread.
                    result.set(AssetLoader.load(((Context) this.target).getAssets()));
                } catch (Throwable e) {
                    result.setException(e);
                }
                return;
            }
            case 2: {
                int serviceField = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) this.payload).jobFinished((JobParameters) this.target, false);
                return;
            }
            case 3: {
                ServiceConnector connector = (ServiceConnector) this.target;
                // Looks up the live handler for this connector's key; if none is registered, the
                // outcome is dropped.
                ConnectionHandler handler = (ConnectionHandler) ((ConnectionManager) connector.manager).connections
                        .get((ConnectionKey) connector.key);
                if (handler != null) {
                    ConnectionOutcome outcome = (ConnectionOutcome) this.payload;
                    // Code 0 is success; any other code is passed to the handler unchanged as a
                    // failure.
                    if (outcome.code == 0) {
                        connector.ready = true;
                        RemoteClient client = (RemoteClient) connector.client;
                        // Account-based clients connect with the stored accessor and scopes, and
                        // only when an accessor is present; other clients fetch their own scopes
                        // and connect without one.
                        if (client.requiresAccount()) {
                            if (connector.ready) {
                                ServiceAccessor accessor = (ServiceAccessor) connector.accessor;
                                if (accessor != null) {
                                    client.connect(accessor, (Set) connector.scopes);
                                }
                            }
                        } else {
                            // A SecurityException from getScopes or connect skips the return,
                            // which leads to a disconnect and a failure reported with code 10.
                            try {
                                Set scopes = client.getScopes();
                                client.connect(null, scopes);
                                return;
                            } catch (SecurityException e) {
                                // reported as a failed connection below
                            }
                            client.disconnect("Failed to get service from broker.");
                            handler.reportFailure(new ConnectionOutcome(10), null);
                        }
                    } else {
                        handler.reportFailure(outcome, null);
                    }
                }
                return;
            }
            case 4: {
                // Finds the callback registered under the payload string and dispatches it with no
                // arguments and code 1003; nothing happens when none is registered.
                PushCallback callback = ((PushClientManager) this.target).getCallback((String) this.payload);
                if (callback != null) {
                    callback.dispatch(new Object[0], 1003);
                }
                return;
            }
            case 5:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((androidx.core.app.c_2) this.target);
                return;
            case 6: {
                // Payload is one batch of pending changes and target is the item animator; each
                // change animates its old holder out and its new holder in.
                ArrayList changes = (ArrayList) this.payload;
                androidx.recyclerview.widget.g_2 itemAnimator = (androidx.recyclerview.widget.g_2) this.target;
                Iterator iterator = changes.iterator();
                while (iterator.hasNext()) {
                    androidx.recyclerview.widget.e_2 change = (androidx.recyclerview.widget.e_2) iterator.next();
                    RecyclerView.ViewHolder oldHolder = change.a;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = change.b;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    ArrayList runningAnimations = itemAnimator.r;
                    long duration = itemAnimator.f;
                    if (oldView != null) {
                        // The old view moves by the difference between the change's coordinates
                        // while fading to alpha 0; for example, e=120 and c=20 give translationX
                        // 100.
                        ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
                        // Each holder is added to the running list r before its animation starts.
                        runningAnimations.add(change.a);
                        oldAnimation.translationX(change.e - change.c);
                        oldAnimation.translationY(change.f - change.d);
                        oldAnimation.alpha(0.0F)
                                .setListener(new androidx.recyclerview.widget.d_2(itemAnimator, change, oldAnimation, oldView, 0))
                                .start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimation = newView.animate();
                        runningAnimations.add(change.b);
                        // The new view is animated back to zero translation and full alpha over
                        // the same duration f.
                        newAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new androidx.recyclerview.widget.d_2(itemAnimator, change, newAnimation, newView, 1))
                                .start();
                    }
                }
                // The batch is emptied and then removed from the pending list n.
                changes.clear();
                itemAnimator.n.remove(changes);
                return;
            }
            case 7:
                // The W_2.e monitor serializes threads of this process, and the channel lock on
                // tiny_data.lock serializes processes; an overlapping channel lock taken twice
                // from one process would throw OverlappingFileLockException instead of waiting.
                synchronized (W_2.e) {
                    RandomAccessFile file = null;
                    FileLock lock = null;
                    try {
                        File lockFile = new File(((Context) this.payload).getFilesDir(), "tiny_data.lock");
                        IoUtils.prepareFile(lockFile);
                        file = new RandomAccessFile(lockFile, "rw");
                        lock = file.getChannel().lock();
                        // W_2.E runs only while both locks are held; any exception is logged, and
                        // the finally block still cleans up.
                        W_2.E((Context) this.payload, (PushMessage) this.target);
                    } catch (Exception e) {
                        PushLog.logThrowable(e);
                    } finally {
                        // Release is attempted only for a lock that was acquired and is still
                        // valid; the file is closed even when locking failed.
                        if (lock != null && lock.isValid()) {
                            try {
                                lock.release();
                            } catch (IOException e) {
                                PushLog.logThrowable(e);
                            }
                        }
                        IoUtils.closeQuietly(file);
                    }
                }
                return;
            case 8: {
                Context context = (Context) this.payload;
                // Fetches the launcher intent of this app's own package, which is null when the
                // package has no launchable activity.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntent != null) {
                    // setFlags replaces any flags already on the intent before the extras from the
                    // target map are copied in.
                    launchIntent.setFlags(268435456);
                    PushCommandTask.applyExtras(launchIntent, (HashMap) this.target);
                    context.startActivity(launchIntent);
                } else {
                    ClientLog.message("NotifyOpenClientTask", "LaunchIntent is null");
                }
                return;
            }
            case 9: {
                PushCommandTask task = (PushCommandTask) this.target;
                CommandCallback callback = task.callback;
                Context context = task.context;
                PushCommand command = (PushCommand) this.payload;
                String content = command.content;
                int code = command.code;
                boolean flag = command.flag;
                callback.getClass();
                return;
            }
            case 10: {
                Context context = (Context) this.payload;
                String packageName = context.getPackageName();
                boolean agreed = ((PrivacySetting) this.target).agreed;
                String[] columns = ProviderClient.columns;
                Cursor cursor = null;
                try {
                    // Queries the privacy-statement path with the package name and the agreed flag
                    // as "1" or "0"; a null cursor and a failing query are both only logged.
                    cursor = ProviderClient.query(ProviderPaths.privacyStatement,
                            new String[]{packageName, agreed ? "1" : "0"}, context);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("agreePrivacyStatement")));
                        }
                    } else {
                        ClientLog.message("Utility", "cursor is null");
                    }
                } catch (Exception e) {
                    ClientLog.error("Utility", "syncAgreePrivacyStatement", e);
                } finally {
                    // The cursor is closed in finally so it is released on every path, and close
                    // errors are only logged.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            ClientLog.error("Utility", "close", e);
                        }
                    }
                }
                return;
            }
            case 11: {
                ContinuationListener listener = (ContinuationListener) this.target;
                PendingTask next;
                try {
                    // Runs the continuation on the finished payload task, and the task it returns
                    // is chained into the listener.
                    next = (PendingTask) listener.continuation.then((PendingTask) this.payload);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException wrapping an Exception passes on that cause;
                    // otherwise the wrapper itself is set, and other exceptions are set as they
                    // are.
                    if (e.getCause() instanceof Exception) {
                        listener.resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    listener.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    listener.resultTask.setException(e);
                    return;
                }
                if (next == null) {
                    // A null continuation result has no task to chain, so it is reported through
                    // onFailure as a NullPointerException.
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // Failure, cancel and success are all delivered on the shared executor; the
                    // success callback goes straight into the task's listener queue, and
                    // notifyListeners is called after the enqueue.
                    TaskExecutor executor = TaskExecutors.shared;
                    next.addFailureListener(executor, listener);
                    next.addCancelListener(executor, listener);
                    TaskImpl nextImpl = (TaskImpl) next;
                    SuccessCallback successCallback = new SuccessCallback(executor, (ResultListener) listener);
                    nextImpl.listenerQueue.enqueue(successCallback);
                    nextImpl.notifyListeners();
                }
                return;
            }
            case 12:
                // The listener is read and called under the callback's lock, and delivery is
                // skipped when it is null.
                synchronized (((SuccessCallback) this.target).lock) {
                    SuccessListener listener = (SuccessListener) ((SuccessCallback) this.target).listener;
                    if (listener != null) {
                        listener.onSuccess(((PendingTask) this.payload).getResult());
                    }
                }
                return;
            case 13: {
                // Hands the loaded typeface in target to the request's target, if it has one.
                TypefaceTarget typefaceTarget = (TypefaceTarget) ((TypefaceRequest) this.payload).target;
                if (typefaceTarget != null) {
                    typefaceTarget.onTypefaceLoaded((Typeface) this.target);
                }
                return;
            }
            case 14: {
                // Merges the payload stats item into the collector's store, then either flushes at
                // once or schedules a delayed flush job.
                StatsCollector collector = (StatsCollector) this.target;
                StatsStore store = collector.store;
                if (store != null) {
                    StatsItem item = (StatsItem) this.payload;
                    if (store.entries != null) {
                        // merge with an already stored item of the same key
                        String groupKey = String.valueOf(item.group) + "#" + item.name;
                        String itemKey = KeyBuilder.build(item);
                        HashMap items = (HashMap) store.entries.get(groupKey);
                        // A missing group map is created here and stored into entries below.
                        if (items == null) {
                            items = new HashMap<>();
                        }
                        StatsItem existing = (StatsItem) items.get(itemKey);
                        if (existing != null) {
                            item.count += existing.count;
                            item.total += existing.total;
                        }
                        items.put(itemKey, item);
                        store.entries.put(groupKey, items);
                    }
                    // At 10 or more pending items the store is flushed and the TaskRunner entry
                    // "100889" is cancelled; below that, a job is scheduled after flushDelay.
                    if (collector.pendingCount() >= 10) {
                        collector.flush();
                        TaskRunner.get(collector.context).cancel("100889");
                    } else {
                        StatsJob job = new StatsJob(collector, 1);
                        int delay = StatsCollector.flushDelay;
                        TaskRunner.get(collector.context).schedule(job, delay);
                    }
                }
                return;
            }
            case 15: {
                b0_2 uploader = (b0_2) this.target;
                ((ArrayList) uploader.d).add((PushMessage) this.payload);
                if (uploader.e == null) {
                    ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) uploader.c;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    uploader.e = executor.scheduleAtFixedRate((PeriodicTask) uploader.f, 1000L, 1000L, unit);
                }
                return;
            }
            case 16:
                finishBinding();
                return;
            case 17:
                try {
                    // Passes the current wall-clock time; any Throwable is caught and only its
                    // message is logged, so nothing reaches the running thread.
                    ConnectStatMonitor.handleNetworkValidated((ConnectStatMonitor) this.target, (Context) this.payload,
                            System.currentTimeMillis());
                } catch (Throwable e) {
                    PushLog.logMessage("ConnectStatMonitor", "on network validated exception: " + e.getMessage());
                }
                return;
            default: {
                // Stores the payload string under td_key in the mipush preferences; commit writes
                // synchronously.
                SharedPreferences.Editor editor = ((Context) ((PushPrefsHolder) this.target).context)
                        .getSharedPreferences("mipush", 4).edit();
                editor.putString("td_key", (String) this.payload);
                editor.commit();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description, naming the class and the PushSetTagsTask target;
        // other kinds use Object.toString.
        return this.kind != 0 ? super.toString() : BackgroundTask.class.getSimpleName() + "," + (PushSetTagsTask) this.target;
    }
}
