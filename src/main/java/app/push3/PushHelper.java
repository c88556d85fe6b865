/*
 * Multi-purpose adapter: an int type code and an untyped target object decide which behaviour an
 * instance has. Each interface method casts target to the class it needs, so calling a method on
 * an instance built for another purpose fails with a ClassCastException. Constructors choose
 * target per type. onSuccess, onFailure and toString switch on the type, and the other methods
 * rely on the caller having built the right instance. A lazily created process-wide instance
 * holding a Context sends push statistics through sendStat and dispatchStat.
 */
package app.push3;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.Image;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import app.account.ui.StatReporter;
import app.anim.AnimationSpecs;
import app.anim.AnimationVector;
import app.anim.FloatSpec;
import app.anim.SpringSpec;
import app.cameracore.CanceledOperationException;
import app.cameracore.InitResult;
import app.capture.ResultHolder;
import app.check.Checks;
import app.client.PushClientManager;
import app.clock.DatabaseFactory;
import app.concurrent.AsyncFunction;
import app.concurrent.FutureUtils;
import app.concurrent.LambdaTask;
import app.concurrent.ResultCallback;
import app.config.ClientConfig;
import app.context.AppContextHolder;
import app.controller.CameraHost;
import app.encoder.EncodeResult;
import app.func.Mapper;
import app.future.ResultFuture;
import app.future.TaskRunnable;
import app.gesture.BranchLambda;
import app.graphics.ColorSpaceIds;
import app.http.CallFuture;
import app.http.HttpCall;
import app.http.HttpResponse;
import app.http.ResponseCallback;
import app.image.PlaneSource;
import app.inject.InstanceProvider;
import app.layout.DepthSet;
import app.layout.Node;
import app.layout.RequestUtils;
import app.lazy.MeasuredItem;
import app.list.ListLayout;
import app.list.ListState;
import app.log.DebugLog;
import app.media.Logger;
import app.observe.Snapshots;
import app.observe.StateSnapshot;
import app.push.task.ArrivedTask;
import app.push.task2.TextLayoutResult;
import app.record.EncoderSession;
import app.reporting.StatManager;
import app.session.SessionHandle;
import app.snapshot.StateFactory;
import app.config.EventRecord;
import app.config.PerfRecord;
import app.stats.StatItem;
import app.store.EventStore;
import app.store.SqlEventStore;
import app.sync.CriticalSection;
import app.text.CursorRange;
import app.thread.NamedThreadFactory;
import app.transport.ContextFactory;
import app.unit.TextUnits;
import app.unit.UnitTypes;
import app.unit.Velocities;
import app.units.DimensionKt;
import app.units.VelocityPacking;
import app.usecase.AttachInfo;
import app.usecase.SessionSetup;
import app.usecase.SetupBuilder;
import app.usecase.UseCaseSetup;
import app.velocity.AxisVelocity;
import app.velocity.PointerVelocity;
import app.work.WorkCallback;
import app.work.WorkHandle;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class PushHelper implements AsyncFunction, ResponseCallback, InstanceProvider, CriticalSection, TextLayoutResult,
       ResultCallback, androidx.lifecycle.K_2, AnimationSpecs, PlaneSource, WorkCallback {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    public static volatile PushHelper instance;
    /**
     * Read only by the constructors, onFailure, onSuccess and toString. Every other method ignores
     * it.
     */
    public final int type;
    /**
     * What this holds depends on which constructor or caller set it, and it is never checked
     * before a cast.
     */
    public Object target;

    public PushHelper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Target is left null here, and getInstance fills it with a Context right after. The boolean
     * is not used.
     */
    public PushHelper(int type, boolean z) {
        this.type = type;
    }

    /**
     * Type 4 gives the depth-ordered set used by addNode and removeNode. Type 9 gives a new state
     * created with false. Type 27 gives an empty LinkedHashSet. Any other type gives the
     * PointerVelocity used by computeMaxVelocity.
     */
    public PushHelper(int type) {
        this.type = type;
        switch (this.type) {
            case 4:
                this.target = new DepthSet(RequestUtils.DEPTH_ORDER);
                break;
            case 9:
                this.target = StateFactory.newState(false);
                break;
            case 27:
                this.target = new LinkedHashSet();
                break;
            default:
                this.target = new PointerVelocity();
                break;
        }
    }

    public PushHelper(NamedThreadFactory threadFactory) {
        this.type = 26;
        // No core threads and no upper limit, and idle threads end after 60 seconds. The
        // SynchronousQueue hands each task straight to a thread, so a task starts a new thread
        // whenever none is idle.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
                threadFactory);
    }

    /**
     * Type 16 builds one SpringSpec per vector component, all sharing f8 and f9. For example, a
     * size-3 vector gives three specs, and get reads them by index.
     */
    public PushHelper(float f8, float f9, AnimationVector pathComponent) {
        this.type = 16;
        SpringSpec[] result = new SpringSpec[pathComponent.size()];
        for (int i8 = 0; i8 < result.length; i8 = i8 + 1) {
            result[i8] = new SpringSpec(f8, f9, pathComponent.get(i8));
        }
        this.target = result;
    }

    /**
     * Type 22 decodes str as Base64 with default flags into a Parcel. Any other type gives an
     * empty insertion-ordered map keyed by camera id, used by the use-case methods.
     */
    public PushHelper(String str, int type) {
        this.type = type;
        switch (this.type) {
            case 22:
                Parcel parcel = Parcel.obtain();
                this.target = parcel;
                byte[] byteArray = Base64.decode(str, 0);
                parcel.unmarshall(byteArray, 0, byteArray.length);
                // Rewinding to 0 makes readColorValue and readTextUnit start at the first value
                // written, not at the end of the data.
                parcel.setDataPosition(0);
                break;
            default:
                this.target = new LinkedHashMap();
                break;
        }
    }



    /**
     * Only attached nodes are meant for the set. For any other node Checks.fail is called before
     * the add.
     */
    public void addNode(Node node) {
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.add called on an unattached node");
        }
        DepthSet d = (DepthSet) this.target;
        d.add(node);
    }

    /**
     * The Mapper runs right away on the calling thread, and its result is wrapped in a completed
     * future. An exception from the Mapper reaches the caller instead of the future.
     */
    @Override
    public ResultFuture apply(Object obj) {
        return FutureUtils.immediate(((Mapper) target).apply(obj));
    }

    public void reportNotificationArrived() {
        long pushEngineSDKVersion = PushClientManager.getInstance().getPushEngineVersion();
        // Only engine versions 1340 exactly or 1400 and above report. For example, 1340 and 1500
        // report, but 1350 only logs.
        if (pushEngineSDKVersion >= 1400 || pushEngineSDKVersion == 1340) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("srt", "1");
            hashMap.put("message_id", String.valueOf(((ArrivedTask) this.target).message.id));

            String appId = ((ClientConfig) AppContextHolder.instance.getConfig()).getAppId();
            // app_id is added only when the configured id is non-empty.
            if (!TextUtils.isEmpty(appId)) {
                hashMap.put("app_id", appId);
            }

            hashMap.put("type", "1");
            hashMap.put("dtp", "1");

            StatReporter.report(6L, hashMap);
        } else {
            // Otherwise the version is logged and no statistic is sent.
            StringBuilder stringBuilder = new StringBuilder("引擎版本太低，不支持正向展示功能，pushEngineSDKVersion：");
            stringBuilder.append(pushEngineSDKVersion);

            String sb = stringBuilder.toString();
            Logger.logInfo("OnNotificationArrivedTask", sb);
        }
    }

    /**
     * finalResult packs the positive x and y maximum velocities. Each axis tracker's calculate
     * gets its own axis maximum, and the two floats are packed back into one long.
     */
    public long computeMaxVelocity(long finalResult) {
        PointerVelocity pointerVelocity = (PointerVelocity) this.target;
        // getClass throws a NullPointerException here when target is null, before any tracker is
        // used.
        pointerVelocity.getClass();

        boolean checkGr2 = Velocities.x(finalResult) > 0.0F;
        boolean checkGr = Velocities.y(finalResult) > 0.0F;

        // If either axis is zero or negative, for example x 5 and y 0, Checks.fail is called.
        if (!checkGr2 || !checkGr) {
            Checks.fail("maximumVelocity should be a positive value. You specified=" + Velocities.describe(finalResult));
        }

        AxisVelocity xTracker = (AxisVelocity) pointerVelocity.xTracker;
        float xResult = xTracker.calculate(Velocities.x(finalResult));

        AxisVelocity yTracker = (AxisVelocity) pointerVelocity.yTracker;
        float yResult = yTracker.calculate(Velocities.y(finalResult));

        return VelocityPacking.pack(xResult, yResult);
    }

    /**
     * Returns the SessionSetup of each attached entry in map insertion order. It is an
     * unmodifiable view of a new list, so later map changes do not show in it.
     */
    public Collection getActiveUseCases() {
        ArrayList arrayListResult = new ArrayList<>();

        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.target).entrySet()) {
            AttachInfo value = (AttachInfo) entry.getValue();
            if (value.attached) {
                arrayListResult.add(value.sessionSetup);
            }
        }
        return Collections.unmodifiableCollection(arrayListResult);
    }

    /**
     * Same walk as getActiveUseCases, but it collects each attached entry's UseCaseSetup.
     */
    public Collection getActiveUseCaseSetups() {
        ArrayList arrayListResult = new ArrayList<>();

        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.target).entrySet()) {
            AttachInfo value = (AttachInfo) entry.getValue();
            if (value.attached) {
                arrayListResult.add(value.useCaseSetup);
            }
        }
        return Collections.unmodifiableCollection(arrayListResult);
    }

    /**
     * Adds each attached entry's SessionSetup to a new builder in insertion order. The names
     * gathered next to it affect only the string built for debugging.
     */
    public SetupBuilder getActiveAttachState() {
        SetupBuilder attachState = new SetupBuilder();

        ArrayList arrayUseCaseNames = new ArrayList();

        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.target).entrySet()) {
            AttachInfo value = (AttachInfo) entry.getValue();

            if (value.attached) {
                attachState.add(value.sessionSetup);
                arrayUseCaseNames.add((String) entry.getKey());
            }
        }
        arrayUseCaseNames.toString();
        DebugLog.debug("UseCaseAttachState");
        return attachState;
    }

    /**
     * An unknown id returns false instead of failing on a missing entry.
     */
    public boolean isEnabled(String cameraId) {
        Map observable = (LinkedHashMap) this.target;
        if (!observable.containsKey(cameraId)) {
            return false;
        }
        return ((AttachInfo) observable.get(cameraId)).attached;
    }

    /**
     * Same attached-node rule as addNode. It returns what DepthSet.remove reports.
     */
    public boolean removeNode(Node node) {
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node");
        }
        DepthSet d = (DepthSet) this.target;
        return d.remove(node);
    }

    /**
     * Replaces the setups of a known camera id and carries over its attached and active flags. An
     * unknown id is ignored, and no entry is created.
     */
    public void updateEntry(String cameraId, SessionSetup sessionSetup, UseCaseSetup useCaseSetup) {
        LinkedHashMap entries = (LinkedHashMap) this.target;
        if (entries.containsKey(cameraId)) {
            AttachInfo cameraUseCaseAdapter = new AttachInfo(sessionSetup, useCaseSetup);

            AttachInfo existingAdapter = (AttachInfo) entries.get(cameraId);
            cameraUseCaseAdapter.attached = existingAdapter.attached;
            cameraUseCaseAdapter.active = existingAdapter.active;

            entries.put(cameraId, cameraUseCaseAdapter);
        }
    }

    /**
     * Reverses toTransformed. For example, with firstBoundary 2, secondBoundary 5 and maxOffset 8,
     * position 4 becomes 3, 8 becomes 6, and 10 becomes 8. Positions below 2 are returned
     * unchanged.
     */
    @Override
    public int channelStatHandler(int position) {
        CursorRange range = (CursorRange) this.target;
        if (position > range.firstBoundary - 1) {
            if (position <= range.secondBoundary) {
                position--;
            } else {
                int d = range.maxOffset;
                if (position > d + 1) {
                    position = d;
                } else {
                    position -= 2;
                }
            }
        }
        return position;
    }

    /**
     * Maps an original position to a transformed one. With the same boundaries 2, 5 and 8,
     * position 1 stays 1, 3 becomes 4, 6 becomes 8, and anything above 8 becomes 10.
     */
    @Override
    public int toTransformed(int position) {
        CursorRange range = (CursorRange) this.target;
        if (position >= range.firstBoundary) {
            if (position < range.secondBoundary) {
                position++;
            } else {
                int d = range.maxOffset;
                if (position > d) {
                    position = d + 2;
                } else {
                    position += 2;
                }
            }
        }
        return position;
    }

    /**
     * Reads the current list layout without recording a state read in the active snapshot, so
     * creating an item does not make the caller observe layout changes. It then asks the item
     * factory for the item at index.
     */
    public static MeasuredItem createLazyItem(PushHelper helper, int index) {
        ListState lazyListState = (ListState) helper.target;

        StateSnapshot snapshot = Snapshots.current();
        Function1 closeModifiedLocalsBeforeThrow = null;
        if (snapshot != null) {
            closeModifiedLocalsBeforeThrow = snapshot.readObserver();
        }
        // The snapshot may be null when none is active, so it is passed on as found.
        StateSnapshot modifiedLocalsBeforeThrow = Snapshots.makeNonObservable(snapshot);
        ListLayout layout;
        // the layout is read without registering a state read
        try {
            layout = (ListLayout) lazyListState.layoutInfo.getValue();
        } finally {
            // The finally block puts the previous observer back even when reading the layout
            // throws.
            Snapshots.restoreNonObservable(snapshot, modifiedLocalsBeforeThrow, closeModifiedLocalsBeforeThrow);
        }

        long j = layout.constraints;
        boolean isVertical = lazyListState.vertical;
        BranchLambda branchLambda = new BranchLambda(null, index, layout);

        return lazyListState.itemFactory.create(index, j, isVertical, branchLambda);
    }

    /**
     * Lazy singleton: the Context given on the first call is kept, and later calls ignore theirs.
     */
    public static PushHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    PushHelper helper = new PushHelper(0, false);
                    helper.target = context;
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Only for type 16. An index outside the built specs throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public FloatSpec get(int index) {
        return ((SpringSpec[]) target)[index];
    }

    /**
     * Deletes events older than the clock time minus cleanUpAgeMs and returns the deleted row
     * count as an Integer. For example, time 10000 and age 3000 delete rows with timestamp_ms
     * below 7000.
     */
    @Override
    public Object execute() {
        SqlEventStore eventStore = (SqlEventStore) ((EventStore) target);

        long timeStamp = eventStore.clock.getTime() - eventStore.config.cleanUpAgeMs;

        SQLiteDatabase db = eventStore.getDatabase();
        db.beginTransaction();

        try {
            String[] selectionArgs = new String[]{String.valueOf(timeStamp)};


            int result = db.delete("events", "timestamp_ms < ?", selectionArgs);

            db.setTransactionSuccessful();
            return result;
        } finally {
            // If the delete throws before setTransactionSuccessful, ending the transaction rolls
            // it back.
            db.endTransaction();

        }
    }

    /**
     * A null obj does nothing. A non-null obj throws IllegalStateException when the flag read from
     * the fragment target is true.
     */
    @Override
    public void l(Object obj) {
        androidx.fragment.app.j_2 fragment;
        if ((androidx.lifecycle.y_2) obj != null) {
            fragment = (androidx.fragment.app.j_2) target;

            boolean showsDialog = fragment.I0;
            if (showsDialog) {
                fragment = (androidx.fragment.app.j_2) target;
                throw new IllegalStateException(
                        "Fragment " + fragment + " did not return a View from onCreateView()" + " or this was called before onCreateView().");
            }
        }
    }

    /**
     * Builds a new ContextFactory on every call from the Context inside the TypedWrapper target.
     * Nothing is cached.
     */
    @Override
    public Object get() {
        Context context = (Context) ((TypedWrapper) target).target;

        com.xiaomi.push.service.O0_2 convertThreadTask = new com.xiaomi.push.service.O0_2(12);
        DatabaseFactory finalStatementGenerator = new DatabaseFactory(12);

        return new ContextFactory(context, convertThreadTask, finalStatementGenerator);
    }

    /**
     * Type 11 terminates the encoder session. Type 13 only logs a cancellation, and sets the host
     * state to 4 for any other failure. Every other type closes the SessionHandle target and the
     * sessions listed before it, then drops it from the live set.
     */
    @Override
    public void onFailure(Throwable action) {
        int type_ = type;
        switch (type_) {
            case 11:
                DebugLog.debug("VideoEncoderSession");
                EncoderSession session = (EncoderSession) target;
                session.terminate();
                return;
            case 13:
                if (action instanceof CanceledOperationException) {
                    DebugLog.debug("CameraController");
                } else {
                    DebugLog.debug("CameraController");
                    ((CameraHost) target).stateHolder.setState(4);
                }
                return;
            default:
                SessionHandle observer = (SessionHandle) target;

                observer.finishClose();
                com.google.crypto.tink.internal.r_2 topicsWithDependencies = observer.repository;

                // If the observer is not in the returned list, the loop never breaks, and every
                // listed session is closed.
                ArrayList<SessionHandle> topicQueryResult = (ArrayList<SessionHandle>) topicsWithDependencies.l();

                // sessions created before this one are closed as well
                for (SessionHandle topicQueryResult2 : topicQueryResult) {
                    if (topicQueryResult2 == observer) {
                        break;
                    }
                    topicQueryResult2.finishClose();
                }
                // The live set is changed only while holding the repository's lock object.
                synchronized (topicsWithDependencies.b) {
                    LinkedHashSet liveData = (LinkedHashSet) topicsWithDependencies.e;
                    liveData.remove(observer);
                }
        }
    }

    /**
     * Type 13 ignores a null result, and otherwise sets state 2 on success or 3 on failure. Type
     * 23 tells the held work listener it is ready. Type 11 and all other types ignore the result.
     */
    @Override
    public void onSuccess(Object obj) {
        int type_ = this.type;
        switch (type_) {
            case 11:
                EncodeResult result = (EncodeResult) obj;
                return;
            case 13:
                InitResult value = (InitResult) obj;
                if (value != null) {
                    DebugLog.debug("CameraController");
                    CameraHost host = (CameraHost) this.target;
                    boolean c = value.success;
                    host.stateHolder.setState(c ? 2 : 3);
                }
                return;
            case 23:
                Void completion = (Void) obj;
                ((WorkHandle) ((ResultHolder) target).value).listener.onReady();
                return;
            default:
                Void ignored = (Void) obj;
                return;
        }
    }

    /**
     * This and the two stride getters need an Image.Plane target and pass straight through to it.
     */
    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) target).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) target).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) target).getRowStride();
    }

    /**
     * The low 6 bits of the read long hold a colour-space id. For example, low bits 16 become 17,
     * while 5 stays 5. The upper bits are kept as read.
     */
    public long readColorValue() {
        int count = ColorSpaceIds.count;
        long readLong = ((Parcel) target).readLong();
        long colorSpaceBits = 0x3fL & readLong;
        // ids from 16 on are stored one lower than they are used
        return colorSpaceBits >= 16L ? readLong & ~0x3fL | colorSpaceBits + 1L : readLong;
    }

    public long readTextUnit() {
        Parcel parcel = (Parcel) this.target;
        byte readByte = parcel.readByte();
        long unitType;
        // Byte 1 maps to 1L shifted left 32, byte 2 to 1L shifted left 33, and any other byte to
        // 0.
        if (readByte == 1) {
            unitType = 4294967296L;
        } else if (readByte == 2) {
            unitType = 8589934592L;
        } else {
            unitType = 0L;
        }
        // For type 0 no float is read, so the next read starts right after the type byte.
        if (UnitTypes.equal(unitType, 0L)) {
            return TextUnits.UNSPECIFIED;
        }
        return DimensionKt.textUnit(parcel.readFloat(), unitType);
    }

    /**
     * This and onCallResponse finish the CallFuture target with the failure or the response.
     */
    @Override
    public void onCallFailure(HttpCall call, Throwable t) {
        CallFuture completionStage = (CallFuture) target;
        completionStage.completeExceptionally(t);
    }

    @Override
    public void onCallResponse(HttpCall call, HttpResponse response) {
        CallFuture completionStage = (CallFuture) target;
        completionStage.complete(response);
    }

    /**
     * Only type 4 delegates to its depth set. Other types use Object's toString.
     */
    @Override
    public String toString() {
        switch (type) {
            case 4:
                return ((DepthSet) target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Always uses event code 5002 and the current time.
     */
    public void recordClickEvent(String str, String str2, String str3, String str4) {
        sendStat(str, str2, str3, 5002, System.currentTimeMillis(), str4);
    }

    public void recordEvent(int i, String str, String str2, String str3, String str4) {
        sendStat(str, str2, str3, i, System.currentTimeMillis(), str4);
    }

    /**
     * A null intent records nothing. A missing eventMessageType extra passes -1 to
     * EventTypes.nameOf, and a missing messageId makes sendStat drop the event.
     */
    public void recordIntentEvent(String str, Intent intent, int i) {
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra("messageId");

        sendStat(str, EventTypes.nameOf(intent.getIntExtra("eventMessageType", -1)), stringExtra, i, System.currentTimeMillis(), null);
    }

    /**
     * Uses code 5001 and passes str2 as the record's extra.
     */
    public void recordIntentMessage(String str, Intent intent, String str2) {
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra("messageId");

        sendStat(str, EventTypes.nameOf(intent.getIntExtra("eventMessageType", -1)), stringExtra, 5001, System.currentTimeMillis(),
                str2);
    }

    public void recordNotifyEvent(String str, String str2, String str3, String str4) {
        sendStat(str, str2, str3, 5001, System.currentTimeMillis(), str4);
    }

    public void reportMessageInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The target must be an ArrivedTask, and the remote app id is added only when non-empty.
        hashMap.put("messageID", String.valueOf(((ArrivedTask) this.target).message.id));

        String remoteAppId = ((ClientConfig) AppContextHolder.instance.getConfig()).getAppId();
        if (!TextUtils.isEmpty(remoteAppId)) {
            hashMap.put("remoteAppId", remoteAppId);
        }
        StatReporter.report(2122L, hashMap);
    }

    public void sendStat(String srt, String type, String messageId, int messageType, long eventKey, String packageName) {
        // The event is dropped when either type or messageId is empty or null.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(messageId)) {
            EventRecord eventRecord = new EventRecord();

            // Production 1000, report type 1001 and the SDK version string are fixed for every
            // event built here. eventKey is stored as the timestamp.
            eventRecord.production = 1000;
            eventRecord.reportType = 1001;
            eventRecord.eventType = type;
            eventRecord.messageId = messageId;
            eventRecord.eventCode = messageType;
            eventRecord.timestamp = eventKey;
            eventRecord.extra = packageName;
            eventRecord.source = srt;
            eventRecord.sdkVersion = "7_9_2-C";

            dispatchStat(eventRecord);
        }
    }

    /**
     * The target must be the Context set by getInstance. Perf records go out only when perf upload
     * is enabled, and event records only when event upload is enabled. Any other StatItem is
     * ignored. Sending runs on the manager's executor, so this method returns without waiting.
     */
    public void dispatchStat(StatItem stat) {
        boolean z = stat instanceof PerfRecord;
        Context observer;

        observer = (Context) this.target;

        if (z) {
            PerfRecord messageStat = (PerfRecord) stat;
            StatManager manager = StatManager.getInstance(observer);

            boolean enable = manager.getSettings().perfUploadEnabled;
            if (enable) {
                LambdaTask backgroundRunner = new LambdaTask(14, manager, messageStat, false);

                manager.executor.execute(backgroundRunner);
            }
        } else if (stat instanceof EventRecord) {
            EventRecord activityTimeStat = (EventRecord) stat;
            StatManager manager = StatManager.getInstance(observer);

            boolean enable = manager.getSettings().eventUploadEnabled;
            if (enable) {
                TaskRunnable activityTimeUtil = new TaskRunnable(13, manager, activityTimeStat, false);

                manager.executor.execute(activityTimeUtil);
            }
        }
    }


}
