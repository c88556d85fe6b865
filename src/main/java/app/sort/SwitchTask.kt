/*
 * Runs one of twenty-six small jobs chosen by an integer kind, reading its inputs from three
 * untyped payload slots that each branch casts to the types it needs. The jobs cover scheduling a
 * forwarding task, swapping a live-data observer, opening a floating text menu, loading emoji font
 * metadata and delivering HTTP results. They also cover configuring an effect processor,
 * cancelling a surface update, stopping or resetting a media encoder, registering state observers
 * and encoder error callbacks, and handing a preview surface request to a surface view. The rest
 * start camera focus and metering, resolve a web page callback, or forward to static helpers.
 * Callers build an instance with matching kind and payload and hand it to an executor or handler.
 */
package app.sort

import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.media.MediaCodec
import android.util.ArrayMap
import android.util.Rational
import android.util.Size
import android.view.ActionMode
import android.view.Surface
import android.webkit.WebView
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import app.async.AsyncResult
import app.async.PendingResult
import app.async.ResultHandler
import app.call.ForwardingTask
import app.camera.CanceledOperationException
import app.camera.ForwardingCallback
import app.camera.MeteringAction
import app.camera.OutputConfig
import app.camera.PreviewSurfaceRequest
import app.chat.FloatingMenuCallback
import app.chat.MenuCallback
import app.chat.MenuHandle
import app.chat.TextActionMenuBuilder
import app.completer.ResultCompleter
import app.compose.ObservableValue
import app.concurrent.DelayScheduler
import app.concurrent.TaskExecutor
import app.control.CaptureControl
import app.control.CropRegionZoom
import app.control.FocusController
import app.control.FocusResultListener
import app.control.FocusTimeoutTask
import app.effects.EffectNode
import app.effects.EffectProcessor
import app.emoji.ConsoleActivity
import app.emoji.FontMetadataLoader
import app.emoji.LoadCallback
import app.emoji.MetadataLoader
import app.encoder.CallbackTask
import app.encoder.Encoder
import app.encoder.EncoderCallback
import app.encoder.EncoderSession
import app.encoder.EncoderTask
import app.encoder.NotifyTask
import app.encoder.StateNotifier
import app.encoder.SurfaceInput
import app.futures.PendingFuture
import app.http.ExecutorCallbackCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.log.DebugLog
import app.observe.EntryProcessor
import app.observe.LiveDataSource
import app.preview.CallbackRegistry
import app.preview.SurfaceViewHost
import app.push3.SessionCallbackWrapper
import app.push3.SessionStateCallbacks
import app.render.OutputSurface
import app.state.ObservedValue
import app.util.Checks
import app.util.EmojiConfigs
import app.util.LoaderCallback
import app.util.Threads
import com.xiaomi.push.service.O0_2
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

/**
 * Runnable that switches on [kind] to run one of several small tasks,
 * using [target], [arg] and [extra] as that task's payload.
 */
class SwitchTask(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {

    // The int argument is ignored; this shape always runs kind 11.
    constructor(
        callback: EncoderCallback,
        ignoredKind: Int,
        message: String?,
        cause: Throwable?,
    ) : this(
        callback,
        message,
        cause,
        11,
    )

    /**
     * Puts the controller in target, the action in arg and the completer in extra, which is the
     * order the kind 23 branch casts them back in.
     */
    constructor(
        control: FocusController,
        completer: ResultCompleter<*>,
        action: MeteringAction,
    ) : this(
        control,
        action,
        completer,
        23,
    )

    /**
     * Holds no state of its own, so one instance may run more than once; each run repeats the same
     * job with the same payload.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch trusts that its payload slots hold the types it casts to, so a kind paired
        // with the wrong payload fails with a ClassCastException.
        when (kind) {
            0 -> {
                // Wraps the pending future and the completer in a ForwardingTask of kind 15 and
                // queues it on the target executor rather than running it here.
                val task = ForwardingTask(
                    arg as PendingFuture<*>,
                    15,
                    extra as ResultCompleter<*>,
                )
                (target as TaskExecutor).execute(task)
            }

            1 -> {
                val liveData: androidx.lifecycle.G_2<*> =
                    (target as LiveDataSource).liveData as androidx.lifecycle.J_2<*>
                // The previous adapter is passed to i only when one exists, so a first
                // registration with a null arg only reaches the call to f with extra.
                val previous = arg as ObserverAdapter?
                if (previous != null) {
                    liveData.i(previous)
                }
                liveData.f(extra as ObserverAdapter?)
            }

            2 -> {
                val builder = target as TextActionMenuBuilder
                // Starts a floating action mode whose callbacks go through a FloatingMenuCallback
                // wrapping the menu callback from arg.
                val mode: ActionMode? = builder.view.startActionMode(
                    FloatingMenuCallback(arg as MenuCallback),
                    ActionMode.TYPE_FLOATING,
                )
                kotlin.jvm.internal.l_2.b(builder.actionMode, mode)
                // A null mode means the view declined the action mode, so the menu handle is
                // closed instead of being left open.
                if (mode == null) {
                    (extra as MenuHandle).close()
                }
            }

            3 -> {
                val loader = target as ConsoleActivity
                val listener = arg as LoaderCallback
                val executor = extra as ThreadPoolExecutor
                // Any Throwable raised here, including the one thrown when no font provider is
                // found, is routed to the listener, and the executor is shut down only on that
                // failure path; on success it stays alive for the asynchronous load.
                try {
                    val config = EmojiConfigs.findEmojiFontProvider(loader.context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )
                    val metadataLoader = config.loader as FontMetadataLoader
                    // The executor is assigned while holding the loader's own lock so other code
                    // that synchronizes on that lock does not see it half set.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    (config.loader as MetadataLoader).load(LoadCallback(listener, executor))
                } catch (error: Throwable) {
                    listener.onFailed(error)
                    executor.shutdown()
                }
            }

            4 -> {
                val call = (target as ForwardingCallback).call as ExecutorCallbackCall<Any?>
                // Cancellation wins over a delivered response: if the underlying call was
                // canceled, the callback gets an IOException with the message "Canceled" even when
                // extra holds a response.
                val canceled = call.delegate.isCanceled()
                val callback = arg as HttpCallback<Any?>
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, extra as HttpResponse<Any?>?)
                }
            }

            5 -> {
                // Reports the throwable in extra to the callback against the same wrapped call,
                // with no check for cancellation.
                val call = (target as ForwardingCallback).call as ExecutorCallbackCall<Any?>
                (arg as HttpCallback<Any?>).onFailure(call, extra as Throwable?)
            }

            6 -> {
                // Exactly one of the two runnables runs, picked by whether the effect processor
                // reports ready at this moment.
                if ((target as EffectProcessor).ready) {
                    (arg as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }

            7 -> {
                val config = arg as OutputConfig?
                val completer = extra as ResultCompleter<Any?>
                val processor = target as EffectProcessor
                // Only RuntimeException is turned into a failed completer; any other Throwable
                // from configure escapes run and leaves the completer unset.
                try {
                    processor.delegate.configure(config)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
            }

            8 -> (target as EntryProcessor).process(
                arg as EffectNode?,
                extra as Map.Entry<*, *>?,
            )

            9 -> {
                // The check tests that this runs on the main thread; the flag is raised only after
                // it passes.
                Checks.checkState(
                    "Surface update cancellation should only occur on main thread.",
                    Threads.isMainThread(),
                )
                (target as AtomicBoolean).set(true)
                // Removes the same surface from both the owner's surface collection and the
                // pending collection so neither keeps a reference to a cancelled update.
                val surface = extra as OutputSurface?
                val registry: SurfaceRegistry = arg as SurfaceUpdateRegistry
                registry.owner.surfaces.remove(surface)
                registry.pending.remove(surface)
            }

            10 -> {
                val encoder = target as Encoder
                // Encoder state 8 skips all codec work but still runs the runnable in extra and
                // the state handling that follows.
                if (encoder.state != 8) {
                    if (!(arg as ArrayList<*>).isEmpty()) {
                        DebugLog.debug(encoder.tag)
                    }
                    val isSurfaceInput = encoder.input is SurfaceInput
                    val codec: MediaCodec = encoder.codec
                    // A surface-fed encoder whose source is still running is flushed and marked
                    // so, letting the later reset be skipped; every other case stops the codec.
                    if (isSurfaceInput && !encoder.sourceStopped) {
                        codec.flush()
                        encoder.codecFlushed = true
                    } else {
                        codec.stop()
                    }
                }
                (extra as Runnable).run()
                // The state is read only after the runnable in extra has run, so any change that
                // runnable makes decides which path follows.
                val state = encoder.state
                if (state == 7) {
                    // State 7 ends in release; all other states reset the codec unless it was just
                    // flushed, then move to state 1.
                    encoder.release()
                } else {
                    if (!encoder.codecFlushed) {
                        encoder.reset()
                    }
                    encoder.setState(1)
                    // States 5 and 6 queue an EncoderTask on the encoder's executor, and state 6
                    // additionally pauses it; for example a state of 6 read here gives reset,
                    // setState(1), the queued task and then pause.
                    if (state == 5 || state == 6) {
                        val time = O0_2.P()
                        encoder.executor.execute(EncoderTask(encoder, time, 1))
                        if (state == 6) {
                            encoder.pause()
                        }
                    }
                }
            }

            11 -> {
                // The message and cause come from arg and extra, matching the secondary
                // constructor that places them there.
                val exception = EncodeException(arg as String?, extra as Throwable?)
                (target as EncoderCallback).onEncodeError(exception)
            }

            12 -> {
                val notifier = target as StateNotifier
                val observers = notifier.observers
                val observer = arg as StateObserver
                val executor = extra as Executor
                // The observer is registered before the first notification is queued, and that
                // notification carries the notifier's state as read now, so a new observer first
                // learns the current value.
                observers.put(observer, executor)
                val state: ObservedValue = notifier.state
                executor.execute(NotifyTask(observer, state))
            }

            13 -> {
                val callbackExecutor = arg as Executor
                val callback = extra as EncoderCallback
                val encoder = (target as EncoderSession).encoder
                // Encoder state 8 sends no callback; otherwise one CallbackTask of kind 2 is
                // queued, and a rejecting executor is only logged so the failure does not leave
                // run.
                if (encoder.state != 8) {
                    try {
                        callbackExecutor.execute(CallbackTask(callback, 2))
                    } catch (exception: RejectedExecutionException) {
                        DebugLog.debug(encoder.tag)
                    }
                }
            }

            14 -> {
                val callback = (target as SurfaceViewHost).requestCallback
                val previous = callback.surfaceRequest
                // An earlier request still held by the callback is declined before it is replaced,
                // so its requester is not left waiting.
                if (previous != null) {
                    Objects.toString(previous)
                    DebugLog.debug("SurfaceViewImpl")
                    callback.surfaceRequest.willNotProvideSurface()
                }
                val needsInvalidate = callback.needsInvalidate
                val request = arg as PreviewSurfaceRequest
                // When an invalidation is pending, the flag is cleared, the new request is
                // declined and its invalidation completer is completed with null, and the request
                // is never stored.
                if (needsInvalidate) {
                    callback.needsInvalidate = false
                    request.willNotProvideSurface()
                    request.invalidationCompleter.set(null)
                } else {
                    callback.surfaceRequest = request
                    callback.releaseListener = extra as SurfaceReleaseListener?
                    val size: Size = request.resolution
                    // Records the request's resolution and marks the surface as not yet provided
                    // so the completion attempt starts fresh.
                    callback.targetSize = size
                    callback.surfaceProvided = false
                    // If completion cannot happen yet, the surface holder is fixed to the request
                    // size, for example 1920 by 1080, so a later surface change can complete it.
                    if (!callback.tryToComplete()) {
                        DebugLog.debug("SurfaceViewImpl")
                        callback.host.surfaceView.holder.setFixedSize(
                            size.width,
                            size.height,
                        )
                    }
                }
            }

            // Kinds 15 through 21 only cast the three slots and pass them in order to a static
            // helper of the named class.
            15 -> Util.c(
                target as AsyncResult<*>?,
                arg as PendingResult?,
                extra as ResultHandler?,
            )

            16 -> Util.a(
                target as PendingResult?,
                arg as Runnable?,
                extra,
            )

            17 -> AudioRendererEventListener.EventDispatcher.h(
                target as AudioRendererEventListener.EventDispatcher?,
                arg as Format?,
                extra as DecoderReuseEvaluation?,
            )

            18 -> DrmSessionEventListener.EventDispatcher.e(
                target as DrmSessionEventListener.EventDispatcher?,
                arg as DrmSessionEventListener?,
                extra as Exception?,
            )

            19 -> BasePreloadManager.d(
                target as BasePreloadManager<*>?,
                arg as PreloadException?,
                extra as MediaSource?,
            )

            20 -> EglRenderer.e(
                target as EglRenderer?,
                arg as CountDownLatch?,
                extra as EglRenderer.FrameListener?,
            )

            21 -> VideoFileRenderer.d(
                target as VideoFileRenderer?,
                arg as VideoFrame.I420Buffer?,
                extra as VideoFrame?,
            )

            22 -> {
                // The callback goes into the registry's callback set and is mapped to its
                // executor; adding the same callback again leaves the set unchanged but replaces
                // its executor in the map.
                val registry: CallbackRegistry = (target as CaptureControl).captureCallbacks
                val callbacks = registry.callbacks as HashSet<Any?>
                val callback = extra as CaptureCallback?
                callbacks.add(callback)
                (registry.executors as ArrayMap<Any?, Any?>).put(callback, arg as Executor?)
            }

            23 -> {
                val control = target as FocusController
                val completer = extra as ResultCompleter<Any?>
                val action = arg as MeteringAction
                // An inactive camera fails the completer at once and touches no listener, future
                // or region state.
                if (!control.active) {
                    completer.setException(
                        CanceledOperationException("Camera is not active."),
                    )
                    return
                }
                // The crop region is always taken from the zoom implementation; the aspect ratio
                // falls back to that region's width over height, so a 4000 by 3000 crop gives
                // Rational(4000, 3000), a 4:3 ratio.
                val cropRegion: Rect =
                    (control.cameraControl.zoomControl.zoomImpl as CropRegionZoom).getCropSensorRegion()
                val aspectRatio: Rational
                if (control.aspectRatio != null) {
                    aspectRatio = control.aspectRatio
                } else {
                    val bounds: Rect =
                        (control.cameraControl.zoomControl.zoomImpl as CropRegionZoom).getCropSensorRegion()
                    aspectRatio = Rational(bounds.width(), bounds.height())
                }

                var hasSupportedAfAeAwbRegion = false
                // Each metering list is built with the camera's maximum region count for that
                // kind, and a missing characteristic is passed as 0; the last argument, 1, 2 or 4,
                // differs per list.
                val afRegions = control.getMeteringRectangles(
                    action.afPoints as List<*>,
                    (
                        control.cameraControl.characteristics.get(
                            CameraCharacteristics.CONTROL_MAX_REGIONS_AF,
                        ) as Int?
                        )?.toInt() ?: 0,
                    aspectRatio,
                    cropRegion,
                    1,
                )
                hasSupportedAfAeAwbRegion =
                    hasSupportedAfAeAwbRegion || afRegions.isNotEmpty()

                val aeRegions = control.getMeteringRectangles(
                    action.aePoints as List<*>,
                    (
                        control.cameraControl.characteristics.get(
                            CameraCharacteristics.CONTROL_MAX_REGIONS_AE,
                        ) as Int?
                        )?.toInt() ?: 0,
                    aspectRatio,
                    cropRegion,
                    2,
                )
                hasSupportedAfAeAwbRegion =
                    hasSupportedAfAeAwbRegion || aeRegions.isNotEmpty()

                val awbRegions = control.getMeteringRectangles(
                    action.awbPoints as List<*>,
                    (
                        control.cameraControl.characteristics.get(
                            CameraCharacteristics.CONTROL_MAX_REGIONS_AWB,
                        ) as Int?
                        )?.toInt() ?: 0,
                    aspectRatio,
                    cropRegion,
                    4,
                )
                hasSupportedAfAeAwbRegion =
                    hasSupportedAfAeAwbRegion || awbRegions.isNotEmpty()

                // The request is rejected only when all three region lists came back empty; one
                // non-empty list is enough to go on.
                if (!hasSupportedAfAeAwbRegion) {
                    completer.setException(
                        IllegalArgumentException(
                            "None of the specified AF/AE/AWB MeteringPoints is " +
                                "supported on this camera.",
                        ),
                    )
                    return
                }

                (control.cameraControl.sessionCallback.resultListeners as HashSet<Any?>)
                    .remove(control.resultListener)
                // A focus request still in flight is failed with a cancellation before this one
                // takes its place, so at most one completer is running at a time.
                val running = control.runningCompleter
                if (running != null) {
                    running.setException(
                        CanceledOperationException("Cancelled by another startFocusAndMetering()"),
                    )
                    control.runningCompleter = null
                }
                (control.cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(null)
                // A pending auto-cancel from the earlier request is cancelled so it cannot end the
                // new request early.
                val pendingAutoCancel: Future<*>? = control.autoCancelFuture
                if (pendingAutoCancel != null) {
                    pendingAutoCancel.cancel(true)
                    control.autoCancelFuture = null
                }

                // The new completer is stored before the listener and timers are set up, so they
                // resolve this request rather than an earlier one.
                control.runningCompleter = completer

                val afRegion =
                    (afRegions as List<MeteringRectangle>).toTypedArray()
                val aeRegion =
                    (aeRegions as List<MeteringRectangle>).toTypedArray()
                val awbRegion =
                    (awbRegions as List<MeteringRectangle>).toTypedArray()

                val previousListener = control.resultListener
                val cameraControl: CaptureControl = control.cameraControl
                (cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(previousListener)
                val autoCancelFuture: Future<*>? = control.autoCancelFuture
                if (autoCancelFuture != null) {
                    autoCancelFuture.cancel(true)
                    control.autoCancelFuture = null
                }
                // The earlier request's timeout is also cancelled; a fresh one is scheduled
                // further down with the new counter.
                val timeoutFuture: Future<*>? = control.timeoutFuture
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(true)
                    control.timeoutFuture = null
                }

                // The converted arrays are kept on the controller before the session config is
                // updated below.
                control.afRectangles = afRegion
                control.aeRectangles = aeRegion
                control.awbRectangles = awbRegion

                // Auto-focus is only triggered when there are AF regions.
                val sessionUpdateId: Long
                // With AF regions, the focus flags are reset to pending, the session config is
                // updated and an AF trigger follows; without them, focus counts as already
                // completed and no trigger is sent.
                if (afRegion.isNotEmpty()) {
                    control.inAfAutoMode = true
                    control.autoFocusCompleted = false
                    control.focusSuccessful = false
                    sessionUpdateId = cameraControl.updateSessionConfigSynchronous()
                    control.triggerAf(true)
                } else {
                    control.inAfAutoMode = false
                    control.autoFocusCompleted = true
                    control.focusSuccessful = false
                    sessionUpdateId = cameraControl.updateSessionConfigSynchronous()
                }

                // The AF state is reset to 0 for every request, whichever branch ran.
                control.afState = 0

                // True only when the supported AF mode returned for an argument of 1 is 1 itself.
                val isAfAutoSupported =
                    cameraControl.getSupportedAfMode(1) == 1

                // The new result listener gets the session update id from the config update above,
                // and is registered in place of the one removed earlier.
                control.resultListener = FocusResultListener(
                    control,
                    isAfAutoSupported,
                    sessionUpdateId,
                )
                cameraControl.addCaptureResultListener(control.resultListener)

                // Each request increments the focus counter and gives both timeout tasks the new
                // value, for example turning 2 into 3, so tasks built for an older request carry
                // an older number.
                val counter = control.focusCounter + 1L
                control.focusCounter = counter
                val timeoutTask = FocusTimeoutTask(control, counter, 0)
                val unit = TimeUnit.MILLISECONDS
                val scheduler: DelayScheduler = control.scheduler
                // A timeout task of kind 0 is always scheduled 5000 milliseconds out; the
                // auto-cancel task of kind 1 is added only when the action asks for a positive
                // duration.
                control.timeoutFuture = scheduler.schedule(timeoutTask, 5000L, unit)
                val autoCancelMs = action.autoCancelDurationMs
                if (autoCancelMs > 0L) {
                    control.autoCancelFuture = scheduler.schedule(
                        FocusTimeoutTask(control, counter, 1),
                        autoCancelMs,
                        unit,
                    )
                }
            }

            24 -> {
                // The callback id is placed inside single quotes while the result text is inserted
                // as a bare script expression, so the result must already be valid script; if the
                // observed value holds no WebView, nothing is evaluated.
                val callbackId = target as String?
                val resultJson = arg as String?
                val webView = (extra as ObservableValue<*>).value as WebView?
                webView?.evaluateJavascript(
                    "window.BellenoApp && " +
                        "window.BellenoApp.__resolve('$callbackId', $resultJson);",
                    null,
                )
            }

            else -> SessionStateCallbacks.onSurfacePrepared(
                (target as SessionCallbackWrapper).callback,
                arg as CameraCaptureSession?,
                extra as Surface?,
            )
        }
    }
}
