/*
 * Runs one of many small deferred jobs behind a single Runnable: the constructor stores an integer
 * kind and a target object, and run() picks a branch by kind, casts the target to the type that
 * branch needs, and does that step. Branches cover audio playback from a shared buffer queue,
 * request queue hand-off, emoji font loading, layout passes, text input and keyboard updates,
 * activity recreation, and completing, cancelling or closing other objects. No state is shared
 * between instances beyond each target itself and the static AudioStream queue read by kind 0.
 */
package app.call

import android.app.Activity
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.O_2
import androidx.lifecycle.p_2
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper

import app.account.ui.ThriftObject
import app.capture.ResultHolder
import app.chat.ActionModeController
import app.ui.view.EditorKeyHandler

import async.Completer
import device.DeviceController
import device.StateWatcher
import dispatch.DeferredRunner
import dispatch.QueueDrainer
import display.DisplayUpdate
import effects.EffectCallback
import emoji.EmojiFontLoader
import events.EventCallback
import futures.CallbackRunnable
import futures.PendingFuture
import input.TextInputCommand
import input.TextInputService
import jobs.PairRunnable
import keyboard.KeyboardController
import layout.HostView
import mapping.Mapper
import mapping.MappingTask
import metadata.FontMetadata
import render.FrameLoop
import render.NodeMap
import render.RenderSession
import render.RenderTarget
import scheduling.FrameScheduler
import support.LazyRef
import tasks.RequestTask
import tracing.Tracing
import typeface.TypefaceFactory
import values.ObjectTriple
import work.Request
import work.RequestQueue
import work.RequestWorker
import work.WorkItem

import java.util.concurrent.TimeUnit

/**
 * The kind and the target must match: each branch casts target to one concrete type, so a
 * mismatched pair throws ClassCastException when run() is called, not at construction. Any kind
 * outside 0 to 28 falls to the else branch, which expects an EventCallback.
 */
class DispatchRunnable(val kind: Int, val target: Any?) : Runnable {
    // The request is not kept; only the task becomes the target.
    constructor(task: RequestTask, request: Request) : this(3, task)

    /**
     * Fetches a font, builds a typeface and metadata from it, and reports the result to the
     * loader's callback; every failure, including a non-zero result code, ends in onFailed, and
     * cleanup() is called on both the success and failure paths.
     */
    private fun loadEmojiFont() {
        val b = target as EmojiFontLoader
        synchronized(b.lock) {
            // A missing callback means there is nobody to notify, so the fetch is skipped
            // entirely.
            if (b.callback == null) return
        }
        try {
            val font = b.fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(b.lock) {}
            }
            // A non-zero code is thrown here so that the catch below reports it through onFailed
            // like any other error.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                // Two trace sections are nested here; the inner finally closes the
                // createFromFontInfo section and the outer finally closes this one, so both are
                // closed in order even when an exception is thrown.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val helper = b.fontHelper
                val context = b.context
                helper.javaClass
                val fonts = arrayOf(font)
                Tracing.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface? = try {
                    TypefaceFactory.builder.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = ThriftObject.mapFile(b.context, font.uri)
                // Both the mapped file and the typeface are needed for the metadata, so either
                // being null is reported as a failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                FontMetadata.create(typeface, buffer)
            } finally {
                Trace.endSection()
            }
            synchronized(b.lock) {
                // The callback is read again under the lock rather than kept from the first check,
                // so a callback that has been cleared in between is not called.
                b.callback?.onLoaded(metadata)
            }
            b.cleanup()
        } catch (e: Throwable) {
            synchronized(b.lock) {
                b.callback?.onFailed(e)
            }
            b.cleanup()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val b = target as AudioTrack
                Process.setThreadPriority(-16)
                // The 100 ms poll timeout lets the loop re-check isRunning at least that often
                // even when no frames arrive; an interrupt ends playback.
                while (AudioStream.isRunning) {
                    val frame: ByteArray? = try {
                        AudioStream.buffers.poll(100L, TimeUnit.MILLISECONDS) as ByteArray?
                    } catch (e: InterruptedException) {
                        break
                    }
                    if (frame == null) continue
                    // Keep at most 7680 bytes queued behind the current frame.
                    while (AudioStream.buffers.sumOf { it.size } > 7680) {
                        AudioStream.buffers.poll()
                    }
                    try {
                        // A failed write is swallowed and the loop goes on to the next frame.
                        b.write(frame, 0, frame.size)
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
            1 -> {
                val b = target as RequestQueue
                // All of this runs under the queue lock; clearing scheduledTask marks that no
                // dispatch is outstanding, and the pending request is taken and cleared before
                // submit() so it is handed over exactly once.
                synchronized(b.lock) {
                    b.scheduledTask = null
                    val tmp = b.pendingRequest
                    if (tmp != null) {
                        b.pendingRequest = null
                        b.submit(tmp)
                    }
                }
            }
            2 -> {
                (target as RequestWorker).process()
            }
            3 -> {
                // Always fails.
                (target as RequestTask).javaClass
                throw NullPointerException()
            }
            4 -> {
                val b = target as StateWatcher
                // The controller is stopped only when its state is 2; every other state is left as
                // is.
                if (b.controller.state == 2) b.controller.stop(false)
            }
            5 -> {
                val b = target as ResultHolder
                // start() is called only when the held controller's state is 4.
                if ((b.result as DeviceController).state == 4) (b.result as DeviceController).start()
            }
            6 -> {
                (target as PendingFuture).cancel(true)
            }
            7 -> {
                val b = target as ActionModeController
                b.actionMode?.finish()
            }
            8 -> {
                loadEmojiFont()
            }
            9 -> {
                val b = target as HostView
                // Measure and layout run before the semantics check, each in its own trace section
                // closed in a finally block.
                Trace.beginSection("measureAndLayout")
                try {
                    b.layoutDelegate.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    b.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only after both steps return, so an exception leaves it set.
                b.layoutScheduled = false
            }
            10 -> {
                val b = target as FrameLoop
                // The stopped flag is set before update() is called.
                b.stopped = true
                b.update()
            }
            11 -> {
                val b = target as Completer
                val e = Exception("Failed to snapshot: OpenGLRenderer not ready.")
                b.setException(e)
            }
            12 -> {
                val b = target as RenderSession
                b.close()
            }
            13 -> {
                val b = target as RenderTarget
                b.release()
            }
            14 -> {
                val b = target as WorkItem
                b.execute()
            }
            15 -> {
                val b = target as ObjectTriple
                val d = b.third
                if (d != null) {
                    // A null third element means nothing is disposed. Each value is checked for
                    // the main thread, disposed, then marked disposed.
                    for (x in (d as NodeMap).values) {
                        app.ui.JobDetailUi.checkMainThread()
                        x.dispose()
                        x.disposed = true
                    }
                }
            }
            16 -> {
                val b = target as FrameScheduler
                FrameScheduler.onFrame(b)
            }
            17 -> {
                val b = target as MappingTask
                b.refresh()
            }
            18 -> {
                val b = target as Mapper
                val f = b.completer as Completer
                f.set(null)
            }
            19 -> {
                val b = target as TextInputService
                // Clearing the scheduled dispatch first lets commands arriving from now on
                // schedule a new one.
                b.scheduledDispatch = null
                val view = b.view
                val focused = view.isFocused
                val commands = b.commands
                if (!focused) {
                    // Another text editor holds focus: drop the queued commands.
                    val focusedView = view.rootView.findFocus()
                    // If nothing holds focus, or the focused view is not a text editor, the
                    // commands are still applied.
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }

                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null

                // The queue is folded into two tri-state flags where the last Start or Stop wins.
                // Example: StartInput then HideKeyboard gives startInput true and showKeyboard
                // false; StopInput then ShowKeyboard gives false and false.
                val items = commands.content
                for (i in 0 until commands.size) {
                    val command = items[i] as TextInputCommand
                    when (command) {
                        TextInputCommand.StartInput -> {
                            startInput = true
                            showKeyboard = true
                        }
                        TextInputCommand.StopInput -> {
                            startInput = false
                            showKeyboard = false
                        }
                        TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                            // Keyboard requests are ignored once input was stopped.
                            if (startInput != false) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }
                    }
                }

                // The commands are cleared before any IME call, so an exception there does not
                // replay them.
                commands.clear()

                val ime = b.imeBridge
                // When starting, input is restarted before the keyboard is shown; when stopping,
                // the keyboard is hidden before the restart. An empty queue leaves both flags null
                // and makes no IME call.
                if (startInput == true) {
                    ((ime.second as LazyRef).value as InputMethodManager).restartInput(ime.first as View)
                }
                if (showKeyboard != null) {
                    val handler = (ime.third as KeyboardController).handler as EditorKeyHandler
                    if (showKeyboard) handler.show() else handler.hide()
                }
                if (startInput == false) {
                    ((ime.second as LazyRef).value as InputMethodManager).restartInput(ime.first as View)
                }
            }
            20 -> {
                val b = target as DisplayUpdate
                b.commit()
            }
            21 -> {
                val b = target as Activity
                // A finishing activity is not recreated. From API 28 the plain recreate() is used
                // directly.
                if (b.isFinishing) return
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 28) {
                    b.recreate()
                    return
                }
                // On API 26 and 27 the relaunch goes through the reflected method.
                val relaunchThroughMethod = sdkInt == 26 || sdkInt == 27
                val relaunch = androidx.core.app.d_2.f
                var recreated = false
                // Below API 26 and from API 28 onward the relaunch method is not needed, but at
                // least one of e or d must be non-null before the manual path is tried.
                if ((!relaunchThroughMethod || relaunch != null)
                    && (androidx.core.app.d_2.e != null || androidx.core.app.d_2.d != null)
                ) {
                    try {
                        // Both looked-up values must be non-null; otherwise recreated stays false
                        // and the plain recreate() below runs.
                        val activityThreadValues = androidx.core.app.d_2.c[b]
                        if (activityThreadValues != null) {
                            val activityToken = androidx.core.app.d_2.b[b]
                            if (activityToken != null) {
                                val application = b.application
                                val cb = androidx.core.app.c_2(b)
                                // The lifecycle callback is registered and the first runnable is
                                // posted before the relaunch, and the finally block posts the
                                // second runnable whether or not the relaunch throws.
                                application.registerActivityLifecycleCallbacks(cb)
                                val mainHandler = androidx.core.app.d_2.g
                                mainHandler.post(PairRunnable(cb, 4, activityThreadValues))
                                try {
                                    if (relaunchThroughMethod) {
                                        relaunch.invoke(
                                            activityToken,
                                            activityThreadValues,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false,
                                        )
                                    } else {
                                        b.recreate()
                                    }
                                } finally {
                                    mainHandler.post(CallbackRunnable(application, 5, cb))
                                }
                                // Set only when the relaunch returns normally; a throw skips this
                                // line, is swallowed by the catch, and leads to the fallback.
                                recreated = true
                            }
                        }
                    } catch (ignored: Throwable) {
                        // Handled by the plain recreate() below.
                    }
                }
                if (!recreated) b.recreate() // Fall back on normal recreate()
            }
            22 -> {
                val b = target as O_2
                val e = b.b
                val f = b.f
                // When e is 0, c is set and ON_PAUSE is passed to f.c; ON_STOP follows only when a
                // is also 0 and c is set, and then d is set.
                if (e == 0) {
                    b.c = true
                    f.c(p_2.ON_PAUSE)
                }
                if (b.a == 0 && b.c) {
                    f.c(p_2.ON_STOP)
                    b.d = true
                }
            }
            23 -> {
                val b = target as DefaultAnalyticsCollector
                DefaultAnalyticsCollector.Q(b)
            }
            24 -> {
                val b = target as androidx.media3.exoplayer.source.preload.DefaultPreloadManager
                DefaultPreloadManager.h(b)
            }

            25 -> {
                val b = target as androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
                PlaybackVideoGraphWrapper.b(b)
            }

            26 -> {
                val b = target as DeferredRunner
                val e = b.action
                // The action is cleared only after it returns, so a later dispatch of the same
                // runner does nothing, while a throwing action stays in place.
                if (e != null) {
                    e.run()
                    b.action = null
                }
            }

            27 -> {
                val b = target as QueueDrainer
                QueueDrainer.drain(b)
            }

            28 -> {
                val b = target as EffectCallback
                b.invoke()
            }

            else -> {
                val b = target as EventCallback
                b.invoke()
            }
        }
    }
}
