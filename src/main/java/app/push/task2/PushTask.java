/*
 * Runs one of many unrelated background jobs, picked by the integer taskType when run() is called,
 * with the two untyped slots input and payload cast to whatever that job expects. Most branches
 * are short adapters that forward a value to a callback, queue, continuation or scheduler. Type 14
 * runs the push registration sync, which checks whether a new registration is needed, then sends
 * or re-delivers it and schedules follow-up jobs. The default branch moves a cached encrypted data
 * file aside under a file lock, then decodes its length-prefixed records and uploads them in
 * batches. Cases share no instance state beyond the two slots; anything shared lives in static
 * singletons and preference files.
 */
package app.push.task2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_face_bundled.B7;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.barcode.internal.zzj;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.push.service.D_2;
import com.xiaomi.push.service.Q_2;
import com.xiaomi.push.service.U0_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.Z_2;
import com.xiaomi.push.service.b0_2;

import app.callback.MessageCallback;
import app.callback.WorkItem;
import app.checks.Checks;
import app.client.ClientContext;
import app.command.CommandContext;
import app.components.DeferredSet;
import app.core.ClientHolder;
import app.coroutines.PendingContinuation;
import app.events.CountEvent;
import app.events.StatEvent;
import app.futures.FailureSource;
import app.inject.ValueSource;
import app.ipc.CheckNode;
import app.ipc.IpcNode;
import app.ipc.Node;
import app.ipc.StageNode;
import app.jobs.JobRunnable;
import app.logging.Logger;
import app.message.ListMessage;
import app.message.ResultMessage;
import app.platform.PlatformConfig;
import app.result.ResultFactory;
import app.sdk.ProviderContract;
import app.sdk.PushSdk;
import app.stats.FlushTask;
import app.stats.StatsCollector;
import app.store.ClientStore;
import app.tasks.FailureListener;
import app.tasks.FailureListenerEntry;
import app.tasks.TaskResult;
import app.text.ToStringBuilder;
import app.upload.Uploader;
import app.util.LogUtil;
import app.util.NotificationUtils;
import app.util.PreferenceCache;
import app.util.QueryColumns;

import app.ui.SettingsTextKey;
import app.ui.AppStarter;
import app.ui.PaymentScreensKt;
import app.ui.FutureResults;

import app.dispatch2.SettingsShapeKey;
import app.dispatch2.ValueProvider;
import app.dispatch2.LogEvent;
import app.dispatch2.StatsLogger;
import app.dispatch2.EventName;
import app.dispatch2.GroupedValues;
import app.dispatch2.KeyView;
import app.dispatch2.RandomAccessValues;
import app.dispatch2.WrappedValues;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import app.connect.ContextProvider;
import app.connect.DebugCheckTask;
import app.connect.ExtraPrefs;
import app.connect.PushClient;
import app.connect.PushServiceClient;
import app.connect.RegistrationInfo;
import app.connect.RegistrationStore;
import app.connect.ValuePair;

import app.push3.ItemContentRenderer;
import app.push3.DeviceChecker;
import app.push3.NotificationMessage;
import app.push3.RegistrationRequest;
import app.push3.UploadPrefs;
import app.push3.DeviceInfo;
import app.push3.ConfigStore;
import app.push3.EventUploader;
import app.push3.PerfUploader;
import app.push3.PushListener;
import app.push3.TinyDataUploader;
import app.push3.CryptoUtils;
import app.push3.IoUtils;
import app.push3.PushEnv;
import app.push3.SystemUtils;
import app.push3.TinyDataFlags;
import app.push3.ActionType;
import app.push3.PackageInfoUtils;
import app.push3.TinyDataItem;
import app.push3.PushExecutors;
import app.push3.TextTools;
import app.push3.PushConfig;
import app.push3.TaskScheduler;
import app.push3.UploadItem;
import app.push3.UploadQueue;

/**
 * Each instance is built with a fixed type and operands; run() can be called more than once, and
 * the outcome then depends on the current values of the public input and payload fields.
 */
public final class PushTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 16 have their own cases, and any other value falls
     * to the default tiny-data extraction. toString() treats only 0 specially.
     */
    public final int taskType;

    /**
     * First operand, cast per branch: for example a future in case 0, a registration id String in
     * case 3, a list of move records in case 5, an app id String in case 14.
     */
    public Object input;
    /**
     * Second operand, usually the callback, context or collaborator that receives the result. A
     * value of the wrong type for the chosen branch throws ClassCastException when run() casts it.
     */
    public Object payload;

    /**
     * Leaves input and payload null. This suits only branches that read neither, or callers that
     * assign the public fields before run().
     */
    public PushTask(int action) {
        this.taskType = action;
    }

    /**
     * Registration sync run by case 14 in three guarded stages. Prechecks may end the call when
     * the environment is unchanged and a request was made within 5 s. The decision stage then
     * re-registers, re-delivers the stored result, or calls requireCallback. The follow-up stage
     * covers client info, pull requests and scheduling. A Throwable in any stage is logged and
     * ends the method, except in the last stage, where it is only logged.
     */
    private void syncPushRegistration() {
        // Captured once for the application-context read, the PushServiceClient call after
        // clearing local state, and the finishInit call at the end; other steps re-read
        // PushClient.context each time.
        Context context = PushClient.context;
        boolean devStateChanged = false;
        try {
            Context applicationContext = context.getApplicationContext();
            boolean debugEnabled = Logger.debugEnabled;
            // These flags are only ever switched on here, never back off, so logging stays enabled
            // for the process once either check passes.
            if (SystemUtils.isLoggingEnabled(applicationContext)) {
                Logger.debugEnabled = true;
            }
            if (SystemUtils.isVerboseEnabled()) {
                Logger.verboseEnabled = true;
            }
            Logger.info("sdk_version = 7_9_2-C");
            // Obtains the config singleton so it exists before the later steps; the returned value
            // itself is not used.
            PushConfig.getInstance(context).getClass();
            ThreadPoolExecutor executor = PushExecutors.executor;

            boolean debuggable;
            // Any failure while reading the application flags counts as not debuggable, so the
            // debug check thread is simply not started.
            try {
                debuggable = (PushClient.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception e) {
                Logger.error(e);
                debuggable = false;
            }
            if (debuggable) {
                // Started on its own thread and not awaited, so registration continues in parallel
                // with the debug check.
                new Thread(new DebugCheckTask(PushClient.context, 1)).start();
            }

            RegistrationInfo appState = (RegistrationInfo) RegistrationStore.getInstance(PushClient.context).info;
            // A stored envType that differs from PushEnv.current sets devStateChanged, which skips
            // the 5 s throttle below and forces a full re-registration in the decision stage.
            int currentDevState = PushEnv.current;
            if (appState.envType != currentDevState) {
                devStateChanged = true;
            }

            if (!devStateChanged) {
                Context ctx = PushClient.context;
                PushServiceClient serviceClient;

                // Without a context the throttle timestamp cannot be read, so the status is
                // refreshed and the call ends exactly as if it had been throttled.
                if (ctx == null) {
                    serviceClient = PushServiceClient.getInstance(PushClient.context);
                    serviceClient.updateStatus(serviceClient.getStatus());
                    Logger.warn("Could not send  register message within 5s repeatly .");
                    return;
                }

                // The literal is never empty, so the key is always last_reg_request, the same key
                // written in the follow-up stage.
                String prefKey = TextUtils.isEmpty("last_reg_request") ? "UNKONW" : "last_reg_request";
                SharedPreferences prefs = ctx.getSharedPreferences("mipush_extra", 0);
                // The default -1 stands for never requested; the resulting difference is far above
                // 5000, so a first call is not throttled.
                long lastRequestTime = prefs.getLong(prefKey, -1L);

                long now = System.currentTimeMillis();
                // Example: stored 10000, now 13000 gives a difference of 3000, which is at most
                // 5000, so the call returns; now 16000 gives 6000, so it continues. Math.abs also
                // throttles when the stored time lies up to 5 s in the future.
                long timeDiff = Math.abs(now - lastRequestTime);

                if (timeDiff <= 5000L) {
                    serviceClient = PushServiceClient.getInstance(PushClient.context);
                    serviceClient.updateStatus(serviceClient.getStatus());
                    Logger.warn("Could not send  register message within 5s repeatly .");
                    return;
                }
            }
        } catch (Throwable e) {
            Logger.error(e);
            return;
        }

        // These casts sit outside every try block, so a non-String operand throws
        // ClassCastException to the caller of run() instead of being logged.
        String tmsSessionId = (String) input;
        String tmsUserToken = (String) payload;

        // These flags steer the rest. needsRegistration skips the client-info and pull step.
        // missingCallback ends the method with an exception. versionMatch suppresses the
        // client_info_update message.
        boolean needsRegistration = false;
        boolean missingCallback = false;
        boolean versionMatch = false;
        try {
            // Full registration happens when the environment changed, when the stored info does
            // not match the given id and token pair, or when the stored info is not marked valid.
            if (devStateChanged || !((RegistrationInfo) RegistrationStore.getInstance(PushClient.context).info).matches(tmsSessionId, tmsUserToken) || !((RegistrationInfo) RegistrationStore.getInstance(PushClient.context).info).valid) {
                needsRegistration = true;
                int pushTokenLength = 6;
                // A 6-character random token is saved locally and sent as command.token; the
                // 32-character value generated later serves only as the request id.
                String newPushToken = TextTools.randomString(pushTokenLength);

                // Stored info is cleared before the new values are saved, so no field from the
                // previous registration survives. envType is written both to the in-memory info
                // and, synchronously through commit, to preferences.
                RegistrationStore.getInstance(PushClient.context).clear();

                RegistrationStore store = RegistrationStore.getInstance(PushClient.context);
                int envType = PushEnv.current;
                ((RegistrationInfo) store.info).envType = envType;
                RegistrationStore.getPreferences((Context) store.context).edit().putInt("envType", envType).commit();

                RegistrationStore.getInstance(PushClient.context).save(tmsSessionId, tmsUserToken, newPushToken);

                // Pending tiny-data app id and the client's local state are dropped because they
                // belong to the registration being replaced.
                ExtraPrefs.getInstance().remove("com.xiaomi.xmpushsdk.tinydataPending.appId");
                PushClient.clearLocalState(PushClient.context);
                // The service client status is reset before the new request goes out.
                PushServiceClient.getInstance(context).setStatus(-1, 0);

                RegistrationRequest command = new RegistrationRequest();
                // Each primitive field here is paired with a bit in isSetBits: bit 1 after
                // appVersionCode, bit 9 after extraFlag, bit 0 after sdkVersionCode, and bit 2
                // after osVersion. That last bit is set only when a version level is available.
                BitSet setMask = command.isSetBits;

                pushTokenLength = 32;
                String pushToken = TextTools.randomString(pushTokenLength);
                command.id = pushToken;
                command.appId = tmsSessionId;
                command.appToken = tmsUserToken;

                command.packageName = PushClient.context.getPackageName();
                command.token = newPushToken;

                command.appVersionCode = PackageInfoUtils.getVersionCode(PushClient.context, PushClient.context.getPackageName());
                setMask.set(1, true);

                command.extraFlag = 0;
                setMask.set(9, true);

                command.appVersion = PackageInfoUtils.getVersionName(PushClient.context, PushClient.context.getPackageName());
                command.sdkVersion = "7_9_2-C";
                command.sdkVersionCode = 70092;
                setMask.set(0, true);

                if (!TextUtils.isEmpty(null)) {
                    command.extra = null;
                }

                boolean isInternational = SystemUtils.isInternational();
                if (!isInternational) {
                    String version = DeviceInfo.cachedValue;
                    String deviceId = null;
                    if (!TextUtils.isEmpty(deviceId)) {
                        String uuidPart = TextTools.encode(deviceId);
                        command.deviceIds = uuidPart + ",";
                    }
                }

                // A negative level leaves both osVersion and bit 2 unset, so the command carries
                // no OS version.
                int versionCodePart = DeviceInfo.getVersionLevel();
                if (versionCodePart >= 0) {
                    command.osVersion = versionCodePart;
                    setMask.set(2, true);
                }

                // The command is handed to the service client together with devStateChanged, so
                // the send is told whether an environment change caused it.
                PushServiceClient.getInstance(PushClient.context).sendRegistration(command, devStateChanged);

                PushClient.context.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
            } else if (1 == SettingsTextKey.getMode(PushClient.context)) {
                PushClient.requireCallback(null, "callback");
                missingCallback = true;
            } else {
                // Already registered in another mode: a register command message holding the
                // stored regId is delivered locally without building a new request, and the status
                // is refreshed.
                ArrayList<String> tokenList = new ArrayList<>();
                tokenList.add(((RegistrationInfo) RegistrationStore.getInstance(PushClient.context).info).regId);

                int commandId = 0;
                MiPushCommandMessage connectCmd = SettingsTextKey.createCommand("register", tokenList, commandId, null, null, null);
                SettingsTextKey.deliverCommand(PushClient.context, connectCmd);

                PushServiceClient finalClient = PushServiceClient.getInstance(PushClient.context);
                finalClient.updateStatus(finalClient.getStatus());

                RegistrationStore sdkManager = RegistrationStore.getInstance(PushClient.context);
                Context sysContext = (Context) sdkManager.context;
                String systemVersion = PackageInfoUtils.getVersionName(sysContext, sysContext.getPackageName());

                // True when the installed versionName equals the appVersion stored with the
                // registration; a mismatch makes the next step send client_info_update.
                versionMatch = TextUtils.equals(systemVersion, ((RegistrationInfo) sdkManager.info).appVersion);
            }
        } catch (Throwable e) {
            Logger.error(e);
            return;
        }

        // throw null raises NullPointerException, so this path never writes the request timestamp
        // or schedules the follow-up jobs.
        if (missingCallback) {
            throw null;
        }

        // Runs only when no new registration was sent in this call.
        if (!needsRegistration) {
            ActionType destination = ActionType.Notification;
            try {
                if (!versionMatch) {
                    // Carries the app version name and code, a bundle version that is always 0,
                    // the SDK name and code, and the device id when one is stored.
                    NotificationMessage dataMsg = new NotificationMessage();

                    String appId = ((RegistrationInfo) RegistrationStore.getInstance(PushClient.context).info).appId;
                    dataMsg.appId = appId;
                    dataMsg.type = "client_info_update";

                    String idValue = Q_2.e();
                    dataMsg.id = idValue;

                    dataMsg.extras = new HashMap();

                    Context metaContext = PushClient.context;
                    String appVersion = PackageInfoUtils.getVersionName(metaContext, metaContext.getPackageName());
                    dataMsg.extras.put("app_version", appVersion);

                    int bundleVersion = 0;
                    dataMsg.extras.put("push_bundle_version", String.valueOf(bundleVersion));

                    Context metaContext2 = PushClient.context;
                    int versionCode = PackageInfoUtils.getVersionCode(metaContext2, metaContext2.getPackageName());
                    dataMsg.extras.put("app_version_code", Integer.toString(versionCode));

                    dataMsg.extras.put("push_sdk_vn", "7_9_2-C");
                    dataMsg.extras.put("push_sdk_vc", Integer.toString(70092));

                    String deviceId = ((RegistrationInfo) RegistrationStore.getInstance(PushClient.context).info).deviceId;
                    if (!TextUtils.isEmpty(deviceId)) {
                        dataMsg.extras.put("deviceid", deviceId);
                    }

                    PushServiceClient.getInstance(PushClient.context).sendMessage(dataMsg, destination, false, null);
                    // The service client is told about the update only after the message has been
                    // handed over.
                    PushServiceClient.getInstance(PushClient.context).onInfoUpdated(PushClient.context);
                }

                SharedPreferences prefShared = PreferenceManager.getDefaultSharedPreferences(PushClient.context);
                String devIdKey = "update_devId";
                // One-shot flag: JobRunnable(5) starts on a new thread only while update_devId is
                // false, and the flag is committed right after the thread starts.
                boolean hasUpdated = prefShared.getBoolean(devIdKey, false);

                if (!hasUpdated) {
                    JobRunnable uploadTask = new JobRunnable(5);
                    Thread t = new Thread(uploadTask);
                    t.start();

                    PreferenceManager.getDefaultSharedPreferences(PushClient.context).edit().putBoolean(devIdKey, true).commit();
                }

                // Pulls are limited to one per 5 minutes. Example: last pull at 0 and now 400000
                // gives a difference above 300000, so a pull message goes out and the time is
                // saved with apply.
                if (PushServiceClient.getInstance(PushClient.context).canPull()) {
                    SharedPreferences pullPrefs = PushClient.context.getSharedPreferences("mipush_extra", 0);
                    long lastPullTime = pullPrefs.getLong("last_pull_notification", -1L);
                    long fiveMinutes = 300000L;
                    long timeDiff = Math.abs(System.currentTimeMillis() - lastPullTime);

                    if (timeDiff > fiveMinutes) {
                        NotificationMessage pullMsg = new NotificationMessage();
                        Context ctx = PushClient.context;
                        String pkg = ((RegistrationInfo) RegistrationStore.getInstance(ctx).info).appId;
                        pullMsg.appId = pkg;

                        String pullCmd = "pull";
                        pullMsg.type = pullCmd;

                        String aacValue = Q_2.e();
                        pullMsg.id = aacValue;

                        boolean useEncrypt = false;
                        // The pull message is explicitly sent unencrypted.
                        pullMsg.setEncrypt(useEncrypt);

                        PushServiceClient sender = PushServiceClient.getInstance(PushClient.context);
                        Context senderCtx = sender.context;
                        // Sender package and the app id stored for the sender's context are passed
                        // explicitly, alongside the fixed option flags.
                        sender.sendMessageWithOptions(pullMsg, destination, false, true, null, false, senderCtx.getPackageName(), ((RegistrationInfo) RegistrationStore.getInstance(senderCtx).info).appId, true, true);

                        Context origCtx = PushClient.context;
                        SharedPreferences origPrefs = origCtx.getSharedPreferences("mipush_extra", 0);
                        SharedPreferences.Editor editor2 = origPrefs.edit();
                        editor2.putLong("last_pull_notification", System.currentTimeMillis());
                        editor2.apply();
                    }
                }
            } catch (Throwable e) {
                Logger.error(e);
                return;
            }
        }

        try {
            // Reached by both the registration and the non-registration paths. The timestamp
            // written here arms the 5 s throttle for the next call.
            String timeKey = "last_reg_request";
            String valString = timeKey;

            Context regCtx = PushClient.context;
            if (regCtx != null && !TextUtils.isEmpty(valString)) {
                SharedPreferences regPrefs = regCtx.getSharedPreferences("mipush_extra", 0);
                SharedPreferences.Editor lastReqEditor = regPrefs.edit();
                lastReqEditor.putLong(valString, System.currentTimeMillis());
                lastReqEditor.apply();
            }

            int commonIds = 27;
            int defaultVal = 86400;
            // The periodic interval comes from this lookup, with 86400 as the default argument,
            // and is passed as the first scheduling value.
            int resultVal = b0_2.d(PushClient.context).a(commonIds, defaultVal);

            TaskScheduler scheduler = TaskScheduler.getInstance(PushClient.context);
            Context appCtx = PushClient.context;

            Z_2 job1 = new Z_2(1);
            // The job receives the application context before scheduling.
            job1.b = appCtx;

            scheduler.schedulePeriodic(job1, resultVal, 5);

            Context mainCtx = PushClient.context;
            int someInt = 26;
            boolean condition = (SystemUtils.getRegion() == 2);
            if (b0_2.d(mainCtx).p(someInt, condition)) {
                // When the lookup returns true, the shared renderer gets a fresh provider holding
                // the main context before JobRunnable(4) is scheduled once with 10.
                ItemContentRenderer renderer = ItemContentRenderer.getInstance();
                ContextProvider contextProvider = new ContextProvider();
                contextProvider.context = mainCtx;
                renderer.provider = contextProvider;

                TaskScheduler.getInstance(PushClient.context).scheduleOnce(new JobRunnable(4), 10);
            }

            PushClient.startTasks(PushClient.context);

            AppStarter.start(PushClient.context);

            String xmsfPkg = "com.xiaomi.xmsf";
            boolean isXmsf = PushClient.context.getPackageName().equals(xmsfPkg);

            Context finalCtx = context;
            // Uses the context captured at the start of the method rather than re-reading
            // PushClient.context.
            PushClient.finishInit(finalCtx);
        } catch (Throwable e) {
            // Failures in the follow-up stage are logged only; steps after the failing one are
            // skipped.
            Logger.error(e);
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Bridges a finished future to a callback: exactly one of onFailure or onSuccess
                // is called.
                ObservableFuture localFuture = (ObservableFuture) this.input;
                ResultCallback callback = (ResultCallback) this.payload;
                if (localFuture instanceof FailureSource) {
                    FailureSource failureSource = (FailureSource) localFuture;
                    Throwable th = null;
                    BaseFuture future = (BaseFuture) failureSource;

                    // Fast path only for a DirectFuture whose stored value is a FailureHolder; its
                    // exception goes to onFailure without calling getResult. Other FailureSource
                    // futures fall through.
                    if ((future instanceof DirectFuture) && (future.value instanceof FailureHolder)) {
                        th = ((FailureHolder) future.value).exception;
                    }
                    if (th != null) {
                        callback.onFailure(th);
                        return;
                    }
                }
                Object result;
                try {
                    result = FutureResults.getResult(localFuture);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable t) {
                    callback.onFailure(t);
                    return;
                }
                callback.onSuccess(result);
                break;
            }
            case 1: {
                // Resumes the intercepted continuation with a failure result built from the
                // Throwable in payload.
                PendingContinuation continuation = (PendingContinuation) this.input;
                Throwable throwable = (Throwable) this.payload;
                PaymentScreensKt.intercept(continuation).resumeWith(ResultFactory.failure(throwable));
                break;
            }
            case 2: {
                DeferredSet deferredSet = (DeferredSet) this.input;
                ValueSource source = (ValueSource) this.payload;
                // Holding the set's monitor makes the null check and the add one step relative to
                // other code synchronizing on the same set. Before values exist, the provider is
                // queued; afterwards it is resolved at once and its value appended.
                synchronized (deferredSet) {
                    if (deferredSet.values == null) {
                        deferredSet.providers.add(source);
                    } else {
                        Object result = source.get();
                        deferredSet.values.add(result);
                    }
                }
                break;
            }
            case 3: {
                // Asks a content provider whether this package and regId are in the clientState
                // true state, and if so wipes cached and persisted client data.
                ClientContext clientContext = ClientHolder.current;
                Context appContext = clientContext.getContext();
                if (appContext == null) {
                    return;
                }
                // The sdkVersion argument in the selection is 356, or 506 when isNewVersion is
                // set.
                long l = 356L;
                PushSdk pushSdk = PushSdk.getInstance();
                if (pushSdk.isNewVersion) {
                    l = 506L;
                }
                // A null or empty registration id ends the case before any query is made.
                if (TextUtils.isEmpty((String) this.input)) {
                    return;
                }
                String packageName = appContext.getPackageName();
                String regId = (String) this.input;
                String[] columns = QueryColumns.names;

                Cursor cursor = null;
                ContentProviderClient acquireUnstableContentProviderClient = null;
                boolean booleanValue = false;
                try {
                    Uri uri = ProviderContract.contentUri;
                    // An unstable provider client is tried first; if it cannot be acquired or its
                    // query returns null, the plain content resolver query is used instead.
                    acquireUnstableContentProviderClient = appContext.getContentResolver().acquireUnstableContentProviderClient(uri);
                    if (acquireUnstableContentProviderClient != null) {
                        LogUtil.debug("Utility", "client is null");
                        cursor = acquireUnstableContentProviderClient.query(uri, null, "appPkgName = ? and regId = ? sdkVersion = ? ", new String[]{packageName, regId, String.valueOf(l)}, null);
                    }
                    if (cursor == null) {
                        cursor = appContext.getContentResolver().query(uri, null, "appPkgName = ? and regId = ? sdkVersion = ? ", new String[]{packageName, regId, String.valueOf(l)}, null);
                    }
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // Only the first row counts, and Boolean.parseBoolean yields true only
                            // for the text true in any letter case. An empty cursor or any
                            // exception leaves booleanValue false.
                            booleanValue = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("clientState")));
                        }
                    } else {
                        LogUtil.debug("Utility", "cursor is null");
                    }
                } catch (Exception e) {
                    LogUtil.error("Utility", "isOverdue", e);
                } finally {
                    // Cursor and provider client are each closed only if obtained; an error while
                    // closing is logged and does not affect the result.
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (acquireUnstableContentProviderClient != null) {
                            acquireUnstableContentProviderClient.close();
                        }
                    } catch (Exception e2) {
                        LogUtil.error("Utility", "close", e2);
                    }
                }
                if (booleanValue) {
                    // The four in-memory maps are cleared before the backing preferences. If
                    // ensurePreferences leaves preferences null, only memory and the static
                    // entries are cleared.
                    PreferenceCache cache = ((ClientStore) clientContext.getStore()).cache;
                    cache.longValues.clear();
                    cache.intValues.clear();
                    cache.booleanValues.clear();
                    cache.stringValues.clear();
                    cache.ensurePreferences();
                    if (cache.preferences != null) {
                        SharedPreferences.Editor edit = cache.preferences.edit();
                        edit.clear();
                        PreferenceCache.apply(edit);
                    }
                    ClientStore.entries.clear();
                    ((U0_2) this.payload).c = "";
                }
                break;
            }
            case 4:
                ((androidx.core.app.c_2) this.input).a = this.payload;
                break;
            case 5: {
                // Starts the pending move animations of a RecyclerView item animator, one per
                // record in the list.
                ArrayList arrayList = (ArrayList) this.input;
                RecyclerView.ViewHolder childViewHolder = null;
                Iterator it = arrayList.iterator();
                androidx.recyclerview.widget.g_2 itemAnimator = (androidx.recyclerview.widget.g_2) this.payload;
                while (it.hasNext()) {
                    androidx.recyclerview.widget.f_2 moveInfo = (androidx.recyclerview.widget.f_2) it.next();
                    childViewHolder = moveInfo.a;
                    View itemView = childViewHolder.itemView;
                    // Example: d = 120 and b = 100 give left = 20, so translationX is animated
                    // back to 0; an axis whose difference is 0 is left untouched.
                    int left = moveInfo.d - moveInfo.b;
                    int top = moveInfo.e - moveInfo.c;
                    if (left != 0) {
                        itemView.animate().translationX(0.0f);
                    }
                    if (top != 0) {
                        itemView.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animator = itemView.animate();
                    // The holder is added to the animator's p set before start(). The listener
                    // built here receives the holder, both differences, the view and the animator.
                    itemAnimator.p.add(childViewHolder);
                    animator.setDuration(itemAnimator.e).setListener(new androidx.recyclerview.widget.c_2(itemAnimator, childViewHolder, left, itemView, top, animator)).start();
                }
                // The batch list is emptied and then removed from the animator's m collection, so
                // the same list is not processed again.
                arrayList.clear();
                itemAnimator.m.remove(arrayList);
                break;
            }
            case 6: {
                D_2 subscriber = (D_2) this.payload;
                // The warning is logged every time, right after the call on the payload returns.
                subscriber.d((XMPushService) this.input);
                Logger.warn("listener is null when requesting LBS subscription");
                break;
            }
            case 7: {
                CommandContext commandContext = (CommandContext) this.payload;
                MessageCallback callback = commandContext.callback;
                Context context = commandContext.context;
                ResultMessage message = (ResultMessage) this.input;
                int code = message.code;
                String content = message.content;
                break;
            }
            case 8: {
                CommandContext commandContext = (CommandContext) this.payload;
                MessageCallback callback = commandContext.callback;
                Context context = commandContext.context;
                ListMessage message = (ListMessage) this.input;
                int code = message.code;
                ArrayList items = message.items;
                String requestId = message.requestId;
                break;
            }
            case 9: {
                // Summarizes the pending samples of one event type per key and posts one log event
                // per key to the worker executor.
                StatsLogger statsLogger = (StatsLogger) this.input;
                HashMap pending = statsLogger.pendingStats;
                EventName eventName = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                GroupedValues grouped = (GroupedValues) pending.get(eventName);
                if (grouped != null) {
                    for (Object key : (KeyView) grouped.keys()) {
                        Collection collection = (Collection) grouped.map.get(key);
                        if (collection == null) {
                            collection = new ArrayList<>(3);
                        }
                        List list = (List) collection;
                        // Lists that implement RandomAccess get the RandomAccessValues wrapper;
                        // both wrappers are built over the same underlying list.
                        WrappedValues wrapped = list instanceof RandomAccess
                                ? new RandomAccessValues(grouped, key, list, null)
                                : new WrappedValues(grouped, key, list, null);
                        ArrayList values = new ArrayList<>(wrapped);
                        // Sorting applies to the copy, so the grouped list keeps its original
                        // order.
                        Collections.sort(values);
                        SettingsShapeKey stats = new SettingsShapeKey();
                        long sum = 0L;
                        for (Long value : (ArrayList<Long>) values) {
                            sum += value;
                        }
                        // Division binds tighter than &, so the mean is computed first and then
                        // has its sign bit cleared. Example: values 10, 20, 30 and 40 sum to 100,
                        // and 100 / 4 gives a mean of 25.
                        stats.mean = sum / values.size() & Long.MAX_VALUE;
                        stats.max = StatsLogger.percentile(values, 100.0) & Long.MAX_VALUE;
                        stats.p75 = StatsLogger.percentile(values, 75.0) & Long.MAX_VALUE;
                        stats.p50 = StatsLogger.percentile(values, 50.0) & Long.MAX_VALUE;
                        stats.p25 = StatsLogger.percentile(values, 25.0) & Long.MAX_VALUE;
                        stats.min = Long.MAX_VALUE & StatsLogger.percentile(values, 0.0);
                        ValueProvider valueProvider = new ValueProvider(stats);
                        int size = values.size();
                        // The payload converts the key, sample count and statistics provider into
                        // the event that is logged.
                        LogEvent event = ((zzj) this.payload).zza(key, size, valueProvider);
                        String version = statsLogger.getVersion();
                        MLTaskExecutor.workerThreadExecutor().execute(new B7(statsLogger, event, eventName, version, 3));
                    }
                    // The event's whole group is dropped after every key has been posted, so the
                    // next run starts with no samples for it.
                    pending.remove(eventName);
                }
                break;
            }
            case 10: {
                // Handles one command by binding the work item's context, then running it through
                // the IPCNode, CheckNode, InitNode and ClientDispatchNode chain.
                ClientContext clientContext = ClientHolder.current;
                WorkItem workItem = (WorkItem) this.payload;
                clientContext.setContext((Context) workItem.context);
                RegistrationStore command = (RegistrationStore) this.input;
                LogUtil.info("CommandWorker", " handleMessage type: ".concat(String.valueOf(command.getCommandType())));
                PushSdk.getInstance().attach((Context) workItem.context);
                ValuePair components = (ValuePair) clientContext.components;
                PushListener listener = (PushListener) clientContext.listener;
                // A fresh scheduler object serves as the chain's shared holder of platform config,
                // config store and listener taken from the client context.
                TaskScheduler chain = new TaskScheduler();
                chain.config = (PlatformConfig) components.first;
                chain.store = (ConfigStore) components.second;
                chain.listener = listener;
                IpcNode ipcNode = new IpcNode("IPCNode", command, chain);
                ipcNode.ipcDelay = 0L;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long longExtra = ((Intent) command.intent).getLongExtra("ipc_start_time", 0L);
                // The delay is recorded only for a positive start time that lies before now.
                // Example: start 1000 and now 1250 give an ipcDelay of 250; a missing extra leaves
                // it at 0.
                if (longExtra > 0L && elapsedRealtime > longExtra) {
                    ipcNode.ipcDelay = elapsedRealtime - longExtra;
                }
                Object sharedState = CheckNode.sharedState;
                Node checkNode = new CheckNode("CheckNode", command, chain);
                Node initNode = new StageNode("InitNode", command, chain, 1);
                StageNode dispatchNode = new StageNode("ClientDispatchNode", command, chain, 0);
                ipcNode.next = checkNode;
                checkNode.next = initNode;
                initNode.next = dispatchNode;
                chain.rootNode = ipcNode;
                // Processing begins at the root; each node holds the next one through its next
                // field, in the order linked above.
                ipcNode.start();
                break;
            }
            case 11: {
                FailureListenerEntry entry = (FailureListenerEntry) this.payload;
                // Runs under the entry's lock so the listener cannot be swapped mid-call. With no
                // listener nothing happens; otherwise the task's exception must be non-null before
                // onFailure.
                synchronized (entry.lock) {
                    FailureListener failureListener = (FailureListener) entry.listener;
                    if (failureListener != null) {
                        Exception e = ((TaskResult) this.input).getException();
                        Checks.notNull(e);
                        failureListener.onFailure(e);
                    }
                }
                break;
            }
            case 12: {
                NotifyRequest request = (NotifyRequest) this.payload;
                // Without a message nothing is stored or shown. Otherwise the notify id is written
                // to the in-memory cache and, when preferences are available, persisted before the
                // notification is shown.
                if (request.message != null) {
                    PreferenceCache cache = PreferenceCache.getInstance();
                    long notifyId = request.notifyId;
                    cache.longValues.put("com.vivo.push.notify_key", notifyId);
                    cache.ensurePreferences();
                    if (cache.preferences != null) {
                        SharedPreferences.Editor edit = cache.preferences.edit();
                        edit.putLong("com.vivo.push.notify_key", notifyId);
                        PreferenceCache.apply(edit);
                    }
                    NotificationUtils.show(request.context, (List) this.input, request.message, request.notifyId, request.type, request.extras, request.listener);
                }
                break;
            }
            case 13: {
                StatsCollector collector = (StatsCollector) this.payload;
                // Queues a count event under String.valueOf(event.key) and decides whether to
                // flush now or later. With no uploader, nothing happens.
                EventUploader eventUploader = collector.eventUploader;
                if (eventUploader != null) {
                    StatEvent event = (CountEvent) this.input;
                    if (eventUploader.pending != null) {
                        String valueOf = String.valueOf(event.key);
                        ArrayList events = (ArrayList) eventUploader.pending.get(valueOf);
                        if (events == null) {
                            events = new ArrayList();
                        }
                        events.add(event);
                        eventUploader.pending.put(valueOf, events);
                    }

                    // At 10 or more pending events the collector flushes at once and cancels the
                    // scheduled task 100888; below that a delayed FlushTask is scheduled with
                    // flushDelay.
                    if (collector.pendingCount() >= 10) {
                        collector.flush();
                        TaskScheduler.getInstance(collector.context).cancel("100888");
                    } else {
                        FlushTask flushTask = new FlushTask(collector, 0);
                        int delay = StatsCollector.flushDelay;
                        TaskScheduler.getInstance(collector.context).scheduleDelayed(flushTask, delay);
                    }
                }
                break;
            }
            case 14:
                syncPushRegistration();
                break;
            case 15:
                ((UploadQueue) this.payload).add((UploadItem) this.input);
                break;
            case 16: {
                try {
                    // With a null input nothing is uploaded, and neither timestamp is written
                    // because instanceof is false for null.
                    Object obj = this.input;

                    if (obj != null) {
                        ((Uploader) obj).upload();
                    }

                    Logger.debug("begin read and send perf / event");

                    // The last-upload time is saved only after upload() returns normally; an
                    // exception skips it and is just logged.
                    if (this.input instanceof EventUploader) {
                        UploadPrefs.getInstance((Context) this.payload)
                            .putLong("event_last_upload_time",
                                System.currentTimeMillis());
                    } else if (this.input instanceof PerfUploader) {
                        UploadPrefs.getInstance((Context) this.payload)
                            .putLong("perf_last_upload_time",
                                System.currentTimeMillis());
                    }

                } catch (Exception ex) {
                    Logger.error(ex);
                }
                break;
            }
            default:
                // The static running flag keeps a second extraction from starting while one is in
                // progress; a concurrent call only logs a warning.
                if (!DeviceChecker.running) {
                    DeviceChecker.running = true;
                    XMPushService service = (XMPushService) this.input;
                    RandomAccessFile lockAccess = null;
                    FileLock fileLock = null;
                    BufferedInputStream stream = null;
                    // Records are read from a temp copy so new data can be written to
                    // tiny_data.data while the old batch is processed.
                    File cacheDirFile = new File(service.getFilesDir(), "tiny_data.data");
                    if (!cacheDirFile.exists()) {
                        Logger.warn("TinyData no ready file to get data.");
                    } else {
                        String cacheDirPath = service.getFilesDir() + "/tdReadTemp";
                        File cacheDir = new File(cacheDirPath);
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs();
                        }
                        byte[] key = com.xiaomi.push.service.W_2.A(service);
                        try {
                            try {
                                // The exclusive lock on tiny_data.lock is held only around the
                                // rename and is released in finally even when the rename step
                                // throws.
                                File lockFile = new File(service.getFilesDir(), "tiny_data.lock");
                                IoUtils.createIfMissing(lockFile);
                                lockAccess = new RandomAccessFile(lockFile, "rw");
                                fileLock = lockAccess.getChannel().lock();
                                String readingPath = service.getFilesDir() + "/tdReadTemp/tiny_data.data";
                                cacheDirFile.renameTo(new File(readingPath));
                            } catch (Exception e) {
                                Logger.error(e);
                            }

                        } finally {
                            if (fileLock != null && fileLock.isValid()) {
                                try {
                                    fileLock.release();
                                } catch (IOException e) {
                                    Logger.error(e);
                                }
                            }

                            IoUtils.closeQuietly(lockAccess);
                        }

                        // Checked separately because renameTo reports failure only through its
                        // return value, and a temp file left from an earlier run is also picked up
                        // here.
                        String readingPath = service.getFilesDir() + "/tdReadTemp/tiny_data.data";
                        File readingFile = new File(readingPath);
                        if (!readingFile.exists()) {
                            Logger.warn("TinyData no ready file to get data.");
                        } else {
                            ArrayList tinyArrayList = new ArrayList();
                            byte[] lengthBuffer = new byte[4];
                            int uploadedCount = 0;
                            int uploadedSize = 0;

                            try {
                                FileInputStream input = new FileInputStream(readingFile);
                                stream = new BufferedInputStream(input);
                                com.xiaomi.push.service.b1_2 pushListener = (com.xiaomi.push.service.b1_2) this.payload;
                                // Reads length-prefixed encrypted items; stops at the first malformed entry.
                                while (true) {
                                    // Each record is a 4-byte length followed by that many
                                    // encrypted bytes; end of file or a short length read stops
                                    // the loop.
                                    int read = stream.read(lengthBuffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    if (read != 4) {
                                        Logger.trace("TinyData read from cache file failed cause lengthBuffer error. size:" + read);
                                        break;
                                    }
                                    int dataLength = SystemUtils.bytesToInt(lengthBuffer);
                                    // Lengths outside 1 to 30720 stop reading. Example: a length
                                    // of 0 or 40000 ends the loop, and the remaining records are
                                    // not read.
                                    if (dataLength < 1 || dataLength > 30720) {
                                        Logger.trace("TinyData read from cache file failed cause lengthBuffer < 1 || too big. length:" + dataLength);
                                        break;
                                    }
                                    byte[] dataBuffer = new byte[dataLength];
                                    int readed = stream.read(dataBuffer);
                                    if (readed != dataLength) {
                                        Logger.trace("TinyData read from cache file failed cause buffer size not equal length. size:"
                                                + readed + "__length:" + dataLength);
                                        break;
                                    }
                                    byte[] tinyDataBuffer = CryptoUtils.decrypt(key, dataBuffer);
                                    // A record that fails to decrypt is skipped alone; the stream
                                    // is already past its bytes, so reading continues with the
                                    // next length.
                                    if (tinyDataBuffer == null || tinyDataBuffer.length == 0) {
                                        Logger.trace("TinyData read from cache file failed cause decrypt fail");
                                        continue;
                                    }
                                    TinyDataItem tinyData = new TinyDataItem();
                                    IoUtils.deserialize(tinyData, tinyDataBuffer);
                                    String itemSizeString = String.valueOf(tinyDataBuffer.length);
                                    if (tinyData.extras == null) {
                                        tinyData.extras = new HashMap();
                                    }

                                    // Each item records its decrypted size as a string under
                                    // item_size before being queued for upload.
                                    tinyData.extras.put("item_size", itemSizeString);
                                    tinyArrayList.add(tinyData);
                                    ++uploadedCount;
                                    uploadedSize += tinyDataBuffer.length;
                                    // A batch is sent once it holds 8 items or at least 30720
                                    // decrypted bytes. Example: items of 12000 bytes reach 36000
                                    // after the third, so three are uploaded and the counters
                                    // reset.
                                    if (uploadedCount < 8 && uploadedSize < 30720) {
                                        continue;
                                    }

                                    TinyDataUploader.upload(service, pushListener, tinyArrayList);
                                    tinyArrayList.clear();
                                    uploadedCount = 0;
                                    uploadedSize = 0;
                                }

                                // Sends the remainder, which may be an empty list. The temp file
                                // is deleted only when the loop finished without an exception.
                                TinyDataUploader.upload(service, pushListener, tinyArrayList);
                                if (readingFile.exists() && !readingFile.delete()) {
                                    Logger.warn("TinyData delete reading temp file failed");
                                }
                            } catch (Exception e) {
                                Logger.error(e);
                            } finally {
                                IoUtils.closeQuietly(stream);
                            }

                            // These run even if reading threw. The timestamp is stored in seconds
                            // and committed synchronously.
                            TinyDataFlags.uploadPending = false;
                            SharedPreferences.Editor adp = service.getSharedPreferences("mipush_extra", 4).edit();
                            adp.putLong("last_tiny_data_upload_timestamp", System.currentTimeMillis() / 1000L);
                            adp.commit();
                        }
                    }
                    DeviceChecker.running = false;
                } else {
                    Logger.warn("TinyData extractTinyData is running");
                }
                break;
        }
    }

    @Override
    public String toString() {
        int kind = this.taskType;
        switch (kind) {
            case 0: {
                ToStringBuilder builder = new ToStringBuilder(PushTask.class.getSimpleName(), 22);
                ValuePair entry = new ValuePair(16, false);
                ((ValuePair) builder.tail).second = entry;
                builder.tail = entry;
                entry.first = (ResultCallback) payload;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The payload comes before the message here, the reverse of the (input, action, payload)
     * constructor, and the boolean argument is not kept.
     */
    public PushTask(int action, Object payload, Object msg, boolean delay) {
        this.taskType = action;
        this.payload = payload;
        this.input = msg;
    }

    /**
     * Fixes the type to 9, the per-key statistics branch, with the stats logger as input and the
     * converter as payload.
     */
    public PushTask(StatsLogger mlStatsLogger, zzj metricConverter) {
        super();
        this.taskType = 9;
        EventName mlMetricType = EventName.UNKNOWN_EVENT;
        this.input = mlStatsLogger;
        this.payload = metricConverter;
    }

    /**
     * General form: any type with both operands supplied in input-then-payload order.
     */
    public PushTask(Object input, int action, Object payload) {
        this.taskType = action;
        this.input = input;
        this.payload = payload;
    }

}
