/*
 * One class takes one of several unrelated roles, fixed at construction, and reuses primary,
 * secondary and flag to hold that role's state. The roles are a pointer hover lookup (0), a locked
 * ImageReader wrapper (1), single selection layout and text selection handling (2, 3), a video
 * recorder future callback (4), a back-event channel and job (5), a serialized action queue (6),
 * camera dynamic range data (7) and push blob logging (8). Each method casts the fields to its own
 * role's types, so calling a method meant for another role fails with a ClassCastException. The
 * static dynamic range helpers use no instance state.
 */
package app.http;

import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.text.TextUtils;
import android.view.Surface;

import com.xiaomi.push.service.o0_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.backnav.BackCallbackHolder;
import app.backnav.BackEventJob;
import app.camera.DynamicRangeInfo;
import app.camera.ImageAvailableForwarder;
import app.camera.ImageHandle;
import app.camera.ReaderImage;
import app.camera.compat.CharacteristicsCompat;
import app.camera.profiles.DynamicRangeProfiles;
import app.camera.profiles.ProfilesImpl;
import app.camera.util.CameraHelpers;
import app.channels.ChannelFactory;
import app.channels.EventChannel;
import app.channels.OverflowStrategy;
import app.concurrent.ResultCallback;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.coroutines.LaunchedTask;
import app.editor.SelectionMode;
import app.functions.SuspendBlock;
import app.futures.FutureHandle;
import app.group.ui.ViewContainer;
import app.input.InputSource;
import app.logging.Logger;
import app.push3.Blob;
import app.push3.BlobDispatcher;
import app.push3.BlobReader;
import app.push3.LocaleFieldLambda;
import app.push3.LocaleFieldUpdater;
import app.push3.PacketReader;
import app.push3.SlimConnection;
import app.sort.ImageListener;
import app.sort.ImageReaderSource;
import app.tasks.ActionTarget;
import app.tasks.PendingAction;
import app.text.TextSpan;
import app.text.input.TextFieldValue;
import app.text.layout.AdjustmentRule;
import app.text.selection.CrossState;
import app.text.selection.LayoutSource;
import app.text.selection.SelectableInfo;
import app.text.selection.TextSelectionManager;
import app.ui.Checks;
import app.video.VideoRecorder;

public final class MultiModeHolder implements ImageReaderSource, ResultCallback, BlobReader, PacketReader {
    // Selects the role this instance plays, which decides what primary, secondary and flag hold.
    public final int kind;
    public Object primary;
    public Object secondary;
    public boolean flag;

    /**
     * Kind 6: primary is a private lock object guarding the action queue in secondary, which stays
     * null until the first enqueue.
     */
    public MultiModeHolder() {
        this.kind = 6;
        this.primary = new Object();
    }

    /**
     * itemToCheck must be fully specified or checkArgument throws. Encoding 2 never matches a
     * candidate of encoding 1. Otherwise range encodings 2 and 0 match any candidate encoding and
     * other encodings only an equal one, and a bit depth of 0 matches any depth. Example: range
     * encoding 0, depth 0 against a candidate with encoding 3, depth 10 gives true; range encoding
     * 3, depth 8 against encoding 3, depth 10 gives false.
     */
    public static boolean isDynamicRangeCompatible(DynamicRangeInfo range, DynamicRangeInfo itemToCheck) {
        Checks.checkArgument("Fully specified range is not actually fully specified.", itemToCheck.isFullySpecified());
        int i = range.encoding;
        int i2 = itemToCheck.encoding;
        if (i == 2 && i2 == 1) {
            return false;
        }
        if (i == 2 || i == 0 || i == i2) {
            return range.bitDepth == 0 || range.bitDepth == itemToCheck.bitDepth;
        }
        return false;
    }

    /**
     * Only candidates present in the supported set are checked for compatibility; any other
     * candidate is logged under the DynamicRangeResolver tag and rejected.
     */
    public static boolean isDynamicRangeSupported(DynamicRangeInfo dynamicRange, DynamicRangeInfo supportedDynamicRange, HashSet<DynamicRangeInfo> dynamicRangeSet) {
        if (dynamicRangeSet.contains(supportedDynamicRange)) {
            return isDynamicRangeCompatible(dynamicRange, supportedDynamicRange);
        }
        dynamicRange.toString();
        supportedDynamicRange.toString();
        CameraHelpers.log("DynamicRangeResolver");
        return false;
    }

    /**
     * A request of encoding 1 resolves to null at once. Otherwise candidates are tried in the
     * set's insertion order, those of encoding 1 are skipped, and the first supported one wins;
     * null means none fit. A null or not fully specified candidate throws before any later
     * candidate is tried.
     */
    public static DynamicRangeInfo resolveDynamicRange(DynamicRangeInfo dynamicRange, LinkedHashSet<DynamicRangeInfo> dynamicRangesSet, HashSet<DynamicRangeInfo> supportedFullySpecifiedDynamicRangesSet) {
        if (dynamicRange.encoding == 1) {
            return null;
        }
        Iterator<DynamicRangeInfo> it = dynamicRangesSet.iterator();
        while (it.hasNext()) {
            DynamicRangeInfo itemToCheck = it.next();
            Checks.checkNotNull(itemToCheck, "Fully specified DynamicRange cannot be null.");
            Checks.checkArgument("Fully specified DynamicRange must have fully defined encoding.", itemToCheck.isFullySpecified());
            if (itemToCheck.encoding != 1) {
                if (isDynamicRangeSupported(dynamicRange, itemToCheck, supportedFullySpecifiedDynamicRangesSet)) {
                    return itemToCheck;
                }
            }
        }
        return null;
    }

    /**
     * constraintSet must not be empty on entry. It is narrowed in place to its intersection with
     * the constraints the profiles give for dynamicRange, and an empty set from the profiles
     * leaves it unchanged. Example: {A, B} with {B, C} becomes {B}. If nothing is left it throws,
     * and by then the caller's set has already been emptied; the copy made beforehand only feeds
     * the message.
     */
    public static void updateConstraints(HashSet<DynamicRangeInfo> constraintSet, DynamicRangeInfo dynamicRange, DynamicRangeProfiles getSupportedProfilesCallback) {
        Checks.checkArgument("Cannot update already-empty constraints.", !constraintSet.isEmpty());
        Set retainSet = ((ProfilesImpl) getSupportedProfilesCallback.impl).constraintsFor(dynamicRange);
        if (!retainSet.isEmpty()) {
            HashSet hashSet = new HashSet(constraintSet);
            constraintSet.retainAll(retainSet);
            if (constraintSet.isEmpty()) {
                String str = TextUtils.join("\n  ", retainSet);
                String strCombined = TextUtils.join("\n  ", hashSet);
                throw new IllegalArgumentException("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " + dynamicRange + "\nConstraints:\n  " + str + "\nExisting constraints:\n  " + strCombined);
            }
        }
    }

    @Override
    public final void onBlob(Blob packet) {
        // Every blob is logged with a timestamp and the RCV or Sent direction label held in
        // primary, which is RCV when flag is true.
        SlimConnection xmConnection = (SlimConnection) this.secondary;
        Logger.verbose("[Slim] " + xmConnection.dateFormat.format(new Date()) + (String) this.primary + " Blob [" + packet.header.command + "," + packet.header.channelId + "," + com.xiaomi.push.service.Q_2.h(packet.getPacketId()) + "]");
        LocaleFieldLambda header = packet.header;
        // Channel 99999 is the loopback channel: BIND and SECMSG are answered locally.
        if (header.channelId == 99999) {
            String commandStr = header.command;
            Blob respondArk = null;
            // Loopback replies are built only when flag is false, the sent direction; received
            // blobs are logged and nothing more.
            if (!this.flag) {
                if ("BIND".equals(commandStr)) {
                    Logger.info("build binded result for loopback.");
                    // A BIND gets a synthetic success result with payload type 2, echoing the
                    // packet id and user id of the request.
                    LocaleFieldUpdater bindResult = new LocaleFieldUpdater();
                    bindResult.hasSucceeded = true;
                    bindResult.succeeded = true;
                    bindResult.hasMessage = true;
                    bindResult.message = "login success.";
                    bindResult.hasResult = true;
                    bindResult.result = "success";
                    bindResult.hasStatus = true;
                    bindResult.status = "success";
                    respondArk = new Blob();
                    respondArk.setPayload(bindResult.toByteArray(), null);
                    respondArk.payloadType = 2;
                    respondArk.setChannelId(99999);
                    respondArk.setCommand("BIND", null);
                    respondArk.setPacketId(packet.getPacketId());
                    respondArk.extension = null;
                    respondArk.setUserId(packet.getUserId());
                } else if (!"UBND".equals(commandStr) && "SECMSG".equals(commandStr)) {
                    // A SECMSG is echoed back with the same user, packet id, payload type and
                    // extension, its payload replaced by the decoded one; UBND and any other
                    // command get no reply.
                    respondArk = new Blob();
                    respondArk.setChannelId(99999);
                    respondArk.setCommand("SECMSG", null);
                    respondArk.setUserId(packet.getUserId());
                    respondArk.setPacketId(packet.getPacketId());
                    respondArk.payloadType = packet.payloadType;
                    respondArk.extension = packet.extension;
                    respondArk.setPayload(packet.decodePayload(o0_2.b().a(String.valueOf(99999), packet.getUserId()).i), null);
                }
            }
            if (respondArk != null) {
                // The reply goes to every registered listener except the one stored under this
                // connection's own key, compared by reference.
                Iterator it = xmConnection.owner.listeners.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
                    if (xmConnection.ownKey != entry.getKey()) {
                        ((BlobDispatcher) entry.getValue()).dispatch(respondArk);
                    }
                }
            }
        }
    }

    /**
     * Under the lock in secondary, a RuntimeException with exactly the message ImageReaderContext
     * is not initialized counts as no image and yields null, and any other exception is rethrown.
     * A returned image is wrapped in ReaderImage.
     */
    @Override
    public final ImageHandle acquireLatestImage2() {
        Image imageAcquireLatestImage;
        synchronized (this.secondary) {
            try {
                imageAcquireLatestImage = ((ImageReader) this.primary).acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                imageAcquireLatestImage = null;
            }
            if (imageAcquireLatestImage != null) {
                return new ReaderImage(imageAcquireLatestImage);
            }
            return null;
        }
    }

    /**
     * Same guard as acquireLatestImage2, but takes the next queued image instead of the newest.
     */
    @Override
    public final ImageHandle acquireNextImage2() {
        Image imageAcquireNextImage;
        synchronized (this.secondary) {
            try {
                imageAcquireNextImage = ((ImageReader) this.primary).acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                imageAcquireNextImage = null;
            }
            if (imageAcquireNextImage != null) {
                return new ReaderImage(imageAcquireNextImage);
            }
            return null;
        }
    }

    /**
     * Kind 5: cancels the event channel with an onBack CancellationException, then cancels the job
     * launched by the constructor.
     */
    public final void cancelOnBack() {
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        ((EventChannel) this.primary).cancelWith(cancellationException, true);
        ((LaunchedTask) this.secondary).cancel(null);
    }

    /**
     * Closing under the same lock keeps it from interleaving with acquires, getters and listener
     * changes.
     */
    @Override
    public final void close() {
        synchronized (this.secondary) {
            ((ImageReader) this.primary).close();
        }
    }

    /**
     * Compares the raw offsets: start 2, end 5 gives NOT_CROSSED; start 5, end 2 gives CROSSED;
     * equal offsets give COLLAPSED.
     */
    public final CrossState getCrossedState() {
        SelectableInfo textLayoutResult = (SelectableInfo) this.secondary;
        int layoutInput = textLayoutResult.rawStartOffset;
        int i = textLayoutResult.rawEndOffset;
        if (layoutInput < i) {
            return CrossState.NOT_CROSSED;
        }
        if (layoutInput > i) {
            return CrossState.CROSSED;
        }
        return CrossState.COLLAPSED;
    }

    /**
     * Each ImageReader getter reads under the lock in secondary, like every other call on the
     * reader.
     */
    @Override
    public final int getHeight() {
        int height;
        synchronized (this.secondary) {
            height = ((ImageReader) this.primary).getHeight();
        }
        return height;
    }

    @Override
    public final int getImageFormat2() {
        int imageFormat;
        synchronized (this.secondary) {
            imageFormat = ((ImageReader) this.primary).getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final int getMaxImages2() {
        int maxImages;
        synchronized (this.secondary) {
            maxImages = ((ImageReader) this.primary).getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.secondary) {
            surface = ((ImageReader) this.primary).getSurface();
        }
        return surface;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.secondary) {
            width = ((ImageReader) this.primary).getWidth();
        }
        return width;
    }

    /**
     * Kind 0: scans the container's pointers in order for the first entry whose id matches; an
     * unknown id returns false rather than throwing.
     */
    public final boolean isActiveHover(long id) {
        Object next;
        ArrayList arrayList = (ArrayList) ((ViewContainer) this.secondary).pointers;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i < size) {
                next = arrayList.get(i);
                if (PointerId.equalsImpl(((PointerInputEventData) next).id, id)) {
                    break;
                }
                i++;
            } else {
                next = null;
                break;
            }
        }
        PointerInputEventData data = (PointerInputEventData) next;
        return data != null ? data.activeHover : false;
    }

    @Override
    public final void removeOnImageAvailableListener() {
        // flag is set to true under the lock before the listener is cleared, marking the listener
        // as removed; setOnImageAvailableListener2 sets it back to false.
        synchronized (this.secondary) {
            this.flag = true;
            ((ImageReader) this.primary).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final void setOnImageAvailableListener2(ImageListener listener, Executor executor) {
        // The listener is wrapped in an ImageAvailableForwarder holding this holder and the
        // executor, and registered with the handler from CameraHelpers.
        ImageAvailableForwarder listener2;
        synchronized (this.secondary) {
            this.flag = false;
            listener2 = new ImageAvailableForwarder(this, executor, listener);
            ((ImageReader) this.primary).setOnImageAvailableListener(listener2, CameraHelpers.handler());
        }
    }

    @Override
    public final String toString() {
        // Only kind 2 has its own text; every other kind falls back to Object.toString.
        int i = this.kind;
        switch (i) {
            case 2:
                return "SingleSelectionLayout(isStartHandle=" + this.flag + ", crossed=" + getCrossedState() + ", info=\n\t" + ((SelectableInfo) this.secondary) + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Applies the span in primary to the manager only while flag is true; once
     * updateCursorPosition clears it, this does nothing.
     */
    public final void updateSelection() {
        boolean zIsStartHandle = this.flag;
        if (zIsStartHandle) {
            TextSelectionManager.applySelection((TextSelectionManager) this.secondary, (TextSpan) this.primary);
        }
    }

    /**
     * Cancellation is expected and stays silent; any other failure is logged under the
     * VideoCapture tag without the throwable.
     */
    @Override
    public final void onFailure(Throwable t) {
        if (!(t instanceof CancellationException)) {
            CameraHelpers.log("VideoCapture");
        }
    }

    /**
     * The result is ignored unless primary is still the recorder's pending future, so a stale
     * future cannot change state. State 3 is never overwritten. Otherwise flag true maps to state
     * 1 and false to state 2, and the observer is told only of a real change. Example: flag false
     * with state 1 sets state 2 and calls onStateChanged(2); a second call then does nothing.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void voidR = (Void) obj;
        VideoRecorder recorder = (VideoRecorder) this.secondary;
        FutureHandle pending = recorder.pendingFuture;
        if (((FutureHandle) this.primary) == pending) {
            int i = recorder.state;
            if (i != 3) {
                int i2 = this.flag ? 1 : 2;
                if (i2 != i) {
                    recorder.state = i2;
                    recorder.getObserver().onStateChanged(i2);
                }
            }
        }
    }

    /**
     * Kind 0: primary holds the input source and secondary the container whose pointers
     * isActiveHover searches.
     */
    public MultiModeHolder(InputSource inputSource, ViewContainer viewContainer) {
        this.kind = 0;
        this.primary = inputSource;
        this.secondary = viewContainer;
    }

    /**
     * Kind 1: secondary is a fresh lock object for every ImageReader call.
     */
    public MultiModeHolder(ImageReader imageReader) {
        this.kind = 1;
        this.secondary = new Object();
        this.flag = true;
        this.primary = imageReader;
    }

    /**
     * Kind 8: flag true marks the receiving direction; both flag and the label in primary shape
     * what onBlob does.
     */
    public MultiModeHolder(SlimConnection connection, boolean z) {
        this.kind = 8;
        this.secondary = connection;
        this.flag = z;
        this.primary = z ? " RCV " : " Sent ";
    }

    /**
     * Kind 7: secondary holds the dynamic range profiles from these characteristics, and flag
     * records whether the available capabilities contain 18; a missing capabilities array leaves
     * it false.
     */
    public MultiModeHolder(CharacteristicsCompat mVar) {
        this.kind = 7;
        this.primary = mVar;
        this.secondary = DynamicRangeProfiles.from(mVar);
        int[] iArr = (int[]) mVar.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean z = false;
        if (iArr != null) {
            int length = iArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (iArr[i] != 18) {
                    i++;
                } else {
                    z = true;
                    break;
                }
            }
        }
        this.flag = z;
    }

    /**
     * Kind 5: creates the event channel, then launches a BackEventJob that gets the callback
     * holder, the block and this holder; cancelOnBack later stops both.
     */
    public MultiModeHolder(CoroutineScope coroutineScope, boolean z, SuspendBlock block, BackCallbackHolder callbackHolder) {
        this.kind = 5;
        this.flag = z;
        this.primary = ChannelFactory.create(-2, 4, OverflowStrategy.SUSPEND);
        this.secondary = CoroutineLauncher.launch(coroutineScope, null, null, new BackEventJob(callbackHolder, block, this, null), 3);
    }

    /**
     * Kind 2: flag marks whether this layout is for the start handle, as toString prints it.
     */
    public MultiModeHolder(boolean z, LayoutSource layoutSource, SelectableInfo info) {
        this.kind = 2;
        this.flag = z;
        this.primary = layoutSource;
        this.secondary = info;
    }

    /**
     * Kind 3: flag starts true, so updateSelection acts until updateCursorPosition first sees a
     * changed range; primary is not set here.
     */
    public MultiModeHolder(TextSelectionManager textSelectionManager) {
        this.kind = 3;
        this.secondary = textSelectionManager;
        this.flag = true;
    }

    /**
     * Kind 4: primary is the future whose completion onSuccess checks against the recorder's
     * pending one, and flag picks the target state.
     */
    public MultiModeHolder(VideoRecorder recorder, FutureHandle future, boolean z) {
        this.kind = 4;
        this.secondary = recorder;
        this.primary = future;
        this.flag = z;
    }

    /**
     * Asks the manager to update the range for the new cursor position, clears flag when the
     * result differs from the span in primary, and switches the mode to Cursor for a collapsed
     * range or to Selection otherwise. Example: a result of 4 to 4 sets Cursor; 2 to 6 sets
     * Selection.
     */
    public final long updateCursorPosition(TextFieldValue value, long cursorPos, boolean isStartHandle, AdjustmentRule offsetProvider) {
        long selectionCursorPos = TextSelectionManager.updateSelectionRange((TextSelectionManager) this.secondary, value, cursorPos, isStartHandle, false, offsetProvider, false);
        if (!TextSpan.equalsBoxed(selectionCursorPos, (TextSpan) this.primary)) {
            this.flag = false;
        }
        SelectionMode cursor = TextSpan.isCollapsed(selectionCursorPos) ? SelectionMode.Cursor : SelectionMode.Selection;
        ((TextSelectionManager) this.secondary).setSelectionMode(cursor);
        return selectionCursorPos;
    }

    /**
     * The deque is created lazily under the lock in primary, so concurrent enqueue and drain calls
     * see one queue.
     */
    public final void enqueue(PendingAction action) {
        synchronized (this.primary) {
            if ((ArrayDeque) this.secondary == null) {
                this.secondary = new ArrayDeque<>();
            }
            ((ArrayDeque) this.secondary).add(action);
        }
    }

    // Runs queued actions one by one; only one caller drains at a time.
    public final void drain(ActionTarget target) {
        synchronized (this.primary) {
            // Returns at once when nothing was ever queued or another call is already draining;
            // flag is the draining marker.
            if ((ArrayDeque) this.secondary == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        // Each action runs outside the lock, so other threads can enqueue meanwhile and an action
        // may enqueue more. flag is cleared under the same lock that finds the queue empty, so
        // anything added after that waits for the next drain call.
        while (true) {
            PendingAction action;
            synchronized (this.primary) {
                action = (PendingAction) ((ArrayDeque) this.secondary).poll();
                if (action == null) {
                    this.flag = false;
                    return;
                }
            }
            action.run(target);
        }
    }
}
