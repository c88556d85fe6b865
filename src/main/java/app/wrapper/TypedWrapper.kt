/*
 * Adapts one stored object, `target`, to many unrelated callback, reader and writer interfaces,
 * using the integer `kind` fixed at construction to pick what `target` holds. Each constructor
 * sets up one shape, such as a big-endian ByteBuffer (2), an animation spec delegate (12), a
 * vector of pending requests (15), a two-level cache map (18), a ContentInfo (24) or a quirk (26,
 * 27). Each method casts `target` to the single type it needs, so calling a method that does not
 * match the way the wrapper was built throws ClassCastException. Only `get`, `onFailure`,
 * `onSuccess` and `toString` branch on `kind` themselves.
 */
package app.wrapper

import activityresult.ActivityOutcome
import activityresult.ResultCallback

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.os.Parcel
import android.os.SystemClock
import android.provider.Settings
import android.view.ContentInfo

import androidx.fragment.app.B_2
import androidx.fragment.app.E_2
import androidx.fragment.app.F_2

import animation.AnimVector
import animation.FloatSpec
import animation.PrefetchCallback
import animation.VectorSpec

import awaiting.PendingRequest

import callbacks.TaskCallback

import camera.CameraComponent
import camera.NavActionFactory5
import camera.PendingSurface
import camera.SurfaceRequestListener

import cameraimpl.ActionLambda
import cameraimpl.CameraConfig
import cameraimpl.MutableConfig
import cameraimpl.TaggedListener

import app.ui.JobDetailUi
import checks.Preconditions

import collection.ItemVector

import com.google.android.gms.internal.mlkit_vision_face_bundled.B7
import com.google.android.gms.internal.mlkit_vision_face_bundled.D7
import com.google.android.gms.internal.mlkit_vision_face_bundled.J7
import com.google.android.gms.internal.mlkit_vision_face_bundled.T4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.U4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.V4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.W4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.X4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.Y4
import com.google.android.gms.internal.mlkit_vision_face_bundled.p5_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.q5_2
import com.google.crypto.tink.internal.r_2
import com.google.mlkit.common.sdkinternal.MLTaskExecutor
import com.xiaomi.push.service.O0_2

import compat.ContentInfoSource
import compat.FontTableReader

import core.NavActionFactory4
import core.ValuePair

import coroutines.CancellableWaiter
import coroutines.ResumableContinuation

import descriptors.TypeDescriptor

import encoder.DeferredTask
import encoder.InputBuffer
import encoder.MediaEncoder

import engine.ConfigSource

import executors.ContextExecutors

import app.concurrent.BackgroundTask
import futures.CallbackRunnable
import futures.FutureUtils

import http.CallCallback
import http.HttpCall
import http.HttpError
import http.HttpResponse

import inject.InstanceSource

import install.VersionReader

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.NoSuchPaddingException

import kotlin.jvm.internal.A_2

import lazylayout.ListState
import lazylayout.MeasureResult

import logging.TraceLog

import mathutil.MathUtils

import pager.PageCallback

import preconditions.InternalChecks

import preview.PreviewImplementation
import preview.PreviewLayout
import preview.StreamStateObserver
import preview.SurfaceViewImplementation
import preview.TextureViewImplementation

import push.OaidServiceConnection
import push.PushLog

import quirk.DeviceQuirk
import quirk.DeviceQuirkRegistry
import quirk.ProcessingQuirk

import quirkset.QuirkCollection

import results.ResultFailures

import security.AlgorithmSource
import security.ProviderLookup

import serialization.CacheKey

import snapshot.ConversationRepository

import store.EventSchemaManager
import store.SchemaVersionModule

import support.EventPayload
import support.PlainFloatSpec
import app.push3.PushHelper
import support.SpecDelegate

import app.group.ui.ViewContainer

import units.PackedConstraints
import units.TextUnitPacking
import units.TextUnitTypes

class TypedWrapper(
    val kind: Int,
    var target: Any?,
) : SurfaceRequestListener, BackgroundTask, ConfigSource, CallCallback, InstanceSource, AlgorithmSource,
    CameraComponent, ResultCallback, VectorSpec, ContentInfoSource, FontTableReader, OaidServiceConnection,
    PageCallback {

    companion object {
        @JvmStatic
        fun create(action: ActionLambda): TypedWrapper {
            // Kind 0 goes to the `else` branch of the one-argument constructor, so the returned
            // wrapper's target is a fresh MutableConfig before the completion runnable is
            // registered.
            val wrapper = TypedWrapper(0)

            action.onComplete(CompletionRunnable(wrapper, 0, action))
            return wrapper
        }
    }

    /**
     * Target starts null here and the Boolean is never read.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(quirks: QuirkCollection) : this(26, null) {
        // Target ends up as the quirk's value, or null when the collection holds no
        // ProcessingQuirk.
        val quirk = quirks.get(ProcessingQuirk::class.java) as ProcessingQuirk?
        if (quirk == null) {
            target = null
        } else {
            target = quirk.value
        }
    }

    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // Each kind gets the empty container that its methods cast to: 15 for
            // `resumeAll`/`cancelAll`, 18 for `getCached`. Kind 27 can hold null if the registry
            // has no DeviceQuirk, and every other kind falls back to a new MutableConfig.
            15 -> target = ItemVector(arrayOfNulls<PendingRequest>(16))
            18 -> target = ConcurrentHashMap<Any?, Any?>(16)
            27 -> target = DeviceQuirkRegistry.quirks.get(DeviceQuirk::class.java) as DeviceQuirk?
            else -> target = MutableConfig.create()
        }
    }

    constructor(buffer: ByteBuffer) : this(2, buffer) {
        // This changes the byte order of the caller's own buffer, so `readTag`, `readUnsignedInt`
        // and `readUnsignedShort` decode big-endian values and the caller sees the new order too.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(info: ContentInfo) : this(24, info)

    constructor(dampingRatio: Float, stiffness: Float, vector: AnimVector?) : this(12, null) {
        // A non-null vector selects PushHelper and null selects PlainFloatSpec. Both are wrapped
        // in the SpecDelegate that the four animation getters forward to.
        val spec: FloatSpec = if (vector != null) PushHelper(dampingRatio, stiffness, vector) else PlainFloatSpec(dampingRatio, stiffness)
        target = SpecDelegate(spec)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun newInstance(algorithm: String): Any? {
        // The second lookup argument is always null here, and the checked exceptions from the
        // lookup pass through to the caller.
        return (target as ProviderLookup).lookup(algorithm, null)
    }

    // Values whose low six bits are 16 or more get those bits decremented by one.
    fun writePackedLong(value: Long) {
        val low = 0x3fL and value
        // XOR with Long.MIN_VALUE turns the signed compare into an unsigned test of `low >= 16`.
        // For example, 0x55 has low bits 21, so it is written as 0x54, while 0x4F has low bits 15
        // and is written unchanged.
        val adjusted = if (java.lang.Long.compare(Long.MIN_VALUE xor low, Long.MIN_VALUE + 16L) >= 0) value and 0x3fL.inv() or (low - 1L) else value
        (target as Parcel).writeLong(adjusted)
    }

    fun getCached(descriptor: TypeDescriptor, key: CacheKey): Any? {
        // This is a two-step lookup, first by descriptor and then by key, and it returns null when
        // either level is missing.
        val entries = (target as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return entries?.get(key)
    }

    fun resumeAll() {
        val requests = target as ItemVector
        // The loop runs from `range.first` through `range.last` inclusive and is skipped entirely
        // when the range is empty. Every request is resumed before the vector is cleared, so none
        // stays queued.
        val range = MathUtils.until(0, requests.size)
        var index = range.first
        val last = range.last
        if (index <= last) {
            while (true) {
                (requests.items[index] as PendingRequest).continuation.resumeWith(NavActionFactory4.INSTANCE)
                if (index == last) {
                    break
                }
                index++
            }
        }
        requests.clear()
    }

    fun schedulePrefetch(index: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val state = target as ListState
        val frame = ConversationRepository.currentFrame()
        val observer = frame?.readObserver()
        // Reads of the list state happen inside this entered frame, and the `finally` restores the
        // previous frame and observer even if prefetch scheduling throws.
        val previous = ConversationRepository.enter(frame)
        try {
            // `useCached` selects the cached measure result over the state value. When neither
            // exists, no prefetch is scheduled and an empty list is returned.
            val measureResult = if (state.useCached) state.cachedResult else state.resultState.value as MeasureResult?
            if (measureResult != null) {
                val remaining = A_2()
                // One counter, starting at 1, is shared by every PrefetchCallback built for this
                // call.
                remaining.a = 1
                val items = measureResult.prefetchInfo.invoke(index) as List<*>
                val size = items.size
                for (position in 0 until size) {
                    val item = items[position] as ValuePair
                    val prefetcher = state.prefetcher
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = (item.second as PackedConstraints).value
                    // Each pair gives an item index and packed constraints. For example, two pairs
                    // produce two scheduled requests and two handles in the same order.
                    handles.add(prefetcher.schedule(itemIndex, constraints, false, PrefetchCallback(null, remaining, items, index, measureResult)))
                }
            }
        } finally {
            ConversationRepository.leave(frame, previous, observer)
        }
        return handles
    }

    fun logModuleEvent(options: J7, eventType: q5_2, status: p5_2) {
        val builder = r_2()
        // For each option field, only the value 2 selects the "all"/accurate setting. Any other
        // value selects none/fast.
        if (options.c == 2) {
            builder.b = U4_2.ALL_CLASSIFICATIONS
        } else {
            builder.b = U4_2.NO_CLASSIFICATIONS
        }
        if (options.b == 2) {
            builder.a = W4_2.ALL_LANDMARKS
        } else {
            builder.a = W4_2.NO_LANDMARKS
        }
        if (options.d == 2) {
            builder.d = V4_2.ALL_CONTOURS
        } else {
            builder.d = V4_2.NO_CONTOURS
        }
        if (options.a == 2) {
            builder.c = X4_2.ACCURATE
        } else {
            builder.c = X4_2.FAST
        }
        builder.f = options.f
        builder.e = options.e
        val faceOptions = Y4(builder)
        // This is 1 only for the create event type and 0 for every other event.
        val isCreateEvent = if (eventType == q5_2.OPTIONAL_MODULE_FACE_DETECTION_CREATE) 1 else 0
        val logger = target as D7
        val lastLogged = logger.i
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Each event type is logged at most once every 30 seconds.
        if (lastLogged.get(eventType) == null || elapsedRealtime - (lastLogged.get(eventType) as Long) > TimeUnit.SECONDS.toMillis(30L)) {
            lastLogged.put(eventType, elapsedRealtime)
            val event = com.google.android.gms.internal.mlkit_vision_face_bundled.z()
            val container = ViewContainer(12)
            container.primary = faceOptions
            container.secondary = status
            event.c = T4_2(container)
            val payload = EventPayload(event, isCreateEvent)
            val configuredVersion = logger.e
            // A version present in `logger.e` wins, and otherwise it is read from `logger.g`. The
            // send itself runs on the ML Kit worker executor, not on the calling thread.
            val versionName = if (configuredVersion.isPresent()) configuredVersion.get() as String else VersionReader.shared.read(logger.g)
            MLTaskExecutor.workerThreadExecutor().execute(B7(logger, payload, eventType, versionName, 0))
        }
    }

    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (target as SpecDelegate).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun onSurfaceRequested(request: PendingSurface) {
        val onMainThread = JobDetailUi.isMainThread()
        val previewView = target as PreviewLayout
        // Off the main thread, the request is posted back to this same method on the context's
        // main executor, so everything below runs on the main thread.
        if (!onMainThread) {
            ContextExecutors.mainExecutor(previewView.context).execute(DeferredTask(this, 8, request))
            return
        }
        TraceLog.mark("PreviewView")
        val cameraHandle = request.camera
        previewView.cameraInfo = cameraHandle.getCameraInfo()
        request.setInfoListener(ContextExecutors.mainExecutor(previewView.context), TaggedListener(this, cameraHandle, request, 3))
        val currentImplementation = previewView.implementation
        val mode = previewView.implementationMode
        // The current implementation is kept only if it is already a SurfaceViewImplementation and
        // no texture view is needed. Otherwise it is replaced before the stream observer is built
        // from it.
        if (currentImplementation !is SurfaceViewImplementation || PreviewLayout.shouldUseTextureView(request, mode)) {
            val useTexture = PreviewLayout.shouldUseTextureView(request, previewView.implementationMode)
            val transform = previewView.transform
            val newImplementation: PreviewImplementation
            if (useTexture) {
                val texture = TextureViewImplementation(previewView, transform)
                newImplementation = texture
                // A new texture implementation starts with no frame seen and an empty listener
                // reference.
                texture.frameUpdated = false
                texture.frameListener = AtomicReference()
            } else {
                newImplementation = SurfaceViewImplementation(previewView, transform)
            }
            previewView.implementation = newImplementation
        }
        // The observer is stored on the view, subscribed to the camera's state on the main
        // executor, and handed to `startSurface`. These three steps all share one instance.
        val streamObserver = StreamStateObserver(cameraHandle.getCameraInfo(), previewView.streamState, previewView.implementation)
        previewView.streamObserverRef.set(streamObserver)
        cameraHandle.getStateObservable().addObserver(ContextExecutors.mainExecutor(previewView.context), streamObserver)
        previewView.implementation.startSurface(request, TaggedListener(this, streamObserver, cameraHandle, 4))
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun onResult(value: Any?) {
        val outcome = value as ActivityOutcome
        val manager: E_2 = target as F_2
        // Pending launch records are taken first-in-first-out. The result is dropped if no record
        // is queued or no fragment matches the record's `a`.
        val launched = manager.C.pollFirst() as B_2?
        if (launched != null) {
            val who = launched.a
            val fragment = manager.c.u(who)
            if (fragment != null) {
                val resultCode = outcome.resultCode
                // The fragment receives the record's `b` along with the outcome's result code and
                // data.
                fragment.o(launched.b, resultCode, outcome.data)
            }
        }
    }

    /**
     * The five ByteBuffer readers below need a kind-2 wrapper and advance the shared buffer
     * position, except `getPosition`.
     */
    override fun readTag(): Int {
        return (target as ByteBuffer).let { byteBuffer ->
            byteBuffer.int
        }
    }

    /**
     * Interface callback with nothing to do here, and the same goes for `onSelected` and
     * `onScrolled`.
     */
    override fun onStateChanged(state: Int) {
    }

    /**
     * Kind 5 returns target as is. Any other kind expects target to be a wrapper around a Context
     * and builds a new manager for every call.
     */
    override fun get(): Any? {
        return when (kind) {
            5 -> {
                target
            }
            else -> {
                val context = (target as TypedWrapper).target as Context
                // The provider's result is discarded, and the schema version passed on is fixed at
                // 4.
                SchemaVersionModule.provider.get()
                val schemaVersion = 4
                EventSchemaManager(context, schemaVersion, "com.google.android.datatransport.events")
            }
        }
    }

    override fun getPosition(): Long {
        return (target as ByteBuffer).let { byteBuffer ->
            byteBuffer.position().toLong()
        }
    }

    /**
     * The mask gives the range 0..4294967295, so a stored int of -1 reads as 4294967295.
     */
    override fun readUnsignedInt(): Long {
        return (target as ByteBuffer).let { byteBuffer ->
            byteBuffer.int.toLong() and 0xffffffffL
        }
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (target as SpecDelegate).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (target as SpecDelegate).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun onSelected(position: Int) {
    }

    override fun onFailure(e: Throwable) {
        // Kind 1 closes its target, and any other kind reports the failure to a MediaEncoder with
        // code 0.
        when (kind) {
            1 -> {
                (target as NavActionFactory5).close()
            }
            else -> {
                (target as MediaEncoder).reportError("Unable to acquire InputBuffer.", 0, e)
            }
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            1 -> {
                return
            }
            else -> {
                val buffer = value as InputBuffer
                val encoder = target as MediaEncoder
                val timestamp = O0_2.P()
                // The buffer is checked as still open before the timestamp is stored and again
                // before end-of-stream is set. The timestamp must also be non-negative.
                check(!buffer.terminated.get()) { "The buffer is submitted or canceled." }
                Preconditions.checkArgument(timestamp >= 0L)
                buffer.presentationTimeUs = timestamp
                val terminated = buffer.terminated
                check(!terminated.get()) { "The buffer is submitted or canceled." }
                buffer.endOfStream = true
                val resultCompleter = buffer.completer
                val data = buffer.data
                // `getAndSet(true)` makes this the only path that queues the buffer. If it was
                // already terminated, no queue happens and the completer is left alone.
                if (!terminated.getAndSet(true)) {
                    try {
                        // The final flag is 4 because `endOfStream` was set just above. The
                        // completer is resolved with null on success or with the
                        // IllegalStateException on failure.
                        buffer.codec.queueInputBuffer(
                            buffer.index, data.position(), data.limit(), buffer.presentationTimeUs, if (buffer.endOfStream) 4 else 0
                        )
                        resultCompleter.set(null)
                    } catch (e2: IllegalStateException) {
                        resultCompleter.setException(e2)
                    }
                }
                val future = FutureUtils.wrap(buffer.terminationFuture)
                val callback = TaskCallback(13, this)
                // Termination is observed on the encoder's executor with a callback built from
                // this wrapper.
                future.addListener(CallbackRunnable(future, 0, callback), encoder.executor)
                return
            }
        }
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (target as SpecDelegate).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun onCallFailed(call: HttpCall, e: Throwable) {
        // The continuation is resumed with a failure result rather than having the exception
        // thrown.
        val failure = ResultFailures.failure(e)
        (target as ResumableContinuation).resumeWith(failure)
    }

    override fun readUnsignedShort(): Int {
        return (target as ByteBuffer).let { byteBuffer ->
            byteBuffer.short.toInt() and 0xffff
        }
    }

    /**
     * This moves the position by `count` bytes without reading. ByteBuffer.position throws
     * IllegalArgumentException if the result is negative or past the limit.
     */
    override fun skip(count: Int) {
        (target as ByteBuffer).let { byteBuffer ->
            byteBuffer.position(byteBuffer.position() + count)
        }
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 24 gets the ContentInfoCompat format, and other kinds use Any.toString.
            24 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun onCallResponse(call: HttpCall, response: HttpResponse) {
        val successful = response.raw.isSuccessful()
        val continuation = target as ResumableContinuation
        if (successful)
            // A successful response resumes with its body. Any other status resumes with a failure
            // wrapping HttpError.
            continuation.resumeWith(response.body)
        else
            continuation.resumeWith(ResultFailures.failure(HttpError(response)))
    }

    override fun onScrolled(position: Int, offset: Float) {
    }

    fun cancelAll(cause: CancellationException) {
        val requests = target as ItemVector
        val count = requests.size
        // Continuations are copied out before any is cancelled, so the vector is only read before
        // the cancel calls run. The vector is expected to be empty afterwards, and any leftover
        // request raises an illegal-state error.
        val waiters = arrayOfNulls<CancellableWaiter>(count)
        for (index in 0 until count) {
            waiters[index] = (requests.items[index] as PendingRequest).continuation
        }
        for (index in 0 until count) {
            waiters[index]!!.cancel(cause)
        }
        if (requests.size != 0) {
            InternalChecks.illegalState("uncancelled requests present")
        }
    }

    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type as 0, 1 or 2, followed by the value unless the type is 0.
    fun writeTextUnit(unit: Long) {
        // The first byte is 1 or 2 for the two matched type constants and 0 otherwise. The float
        // value follows whenever the type is not 0, so a type-1 unit writes byte 1 and then its
        // float.
        val type = TextUnitPacking.typeOf(unit)
        val unspecified = TextUnitTypes.matches(type, 0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitTypes.matches(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.matches(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!TextUnitTypes.matches(TextUnitPacking.typeOf(unit), 0L)) {
            writeFloat(TextUnitPacking.valueOf(unit))
        }
    }

    override fun getCurrentPackage(): String? {
        var value: String?
        try {
            // This returns null when the setting is absent. Any exception while reading is
            // printed, logged and also turned into null.
            value = Settings.System.getString(target as ContentResolver, "com.vivo.push.cur_pkg")
        } catch (e: Exception) {
            e.printStackTrace()
            PushLog.logError("SettingsCache", "getString error by ".plus("com.vivo.push.cur_pkg"))
            value = null
        }
        return value
    }

    override fun getConfig(): CameraConfig {
        // Every call throws, so no config is ever returned.
        throw NullPointerException()
    }
}
