/*
 * Implements many unrelated callback, provider and factory interfaces in one class, where an
 * integer kind and an untyped delegate decide what each instance wraps, and each override casts
 * delegate to the type it needs. The constructors fill delegate with, for example, a logging
 * holder built from a context, a capture-session wrapper chosen by API level, a copied quirk
 * holder, or a growable long list. The image path sends a processing input by pixel format to a
 * JPEG-encoding or JPEG-cleanup step and closes the source image either way. The other overrides
 * forward menu, fling, insets, activity-result, HTTP and cipher-engine events to the delegate.
 */
package app.capture

import activityresult.ActivityResultCallback
import activityresult.LaunchResult

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraCaptureSession
import android.media.MediaCodec
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.B_2
import androidx.fragment.app.E_2
import androidx.fragment.app.F_2
import androidx.lifecycle.K_2
import androidx.profileinstaller.ProfileInstallReceiver

import animation.AnimSpec
import animation.AnimationStates
import animation.DecaySpec
import animation.SpecProvider

import appcompat.DelegateImpl
import appcompat.ToolbarActionBarImpl

import arrays.ArrayCopy

import camera.ImageCaptureException
import camera.ImageProxy

import capture.ProcessingInput

import checks.Checks

import codec.EncodeException

import collection.LongArrayList

import com.google.android.gms.internal.mlkit_vision_face_bundled.A7
import com.google.android.gms.internal.mlkit_vision_face_bundled.D7
import com.google.android.gms.internal.mlkit_vision_face_bundled.z7
import com.google.mlkit.common.sdkinternal.SharedPrefManager
import com.xiaomi.push.service.O0_2
import com.xiaomi.push.service.b0_2

import common.Holder

import compat.QuirkHolder

import components.ComponentContainer
import components.ComponentFactory

import concurrent.Completer
import concurrent.CompleterResolver

import contexts.ContextHelper

import coroutines.PendingContinuation

import crypto.EngineFactory
import crypto.EngineWrapper

import diagnostics.DiagnosticsCallback

import emoji.EmojiEntry
import emoji.EmojiMatchCallback

import encoding.ErrorListener

import exif.ExifReader

import failures.Failures

import fling.FlingAnimations
import fling.FlingContinuation
import fling.FlingHandler
import fling.FlingProgress
import fling.FlingResult

import focus.FocusState
import focus.FocusTarget

import futures.FutureCallback
import futures.ListFuture

import graphics.InsetValues

import http.Call
import http.Callback
import http.HttpException
import http.Invocation
import http.Response

import imaging.JpegEncoder

import inject.Provider as ValueProvider

import insets.InsetsBuilderApi29
import insets.InsetsBuilderApi30
import insets.InsetsBuilderApi34
import insets.InsetsBuilderBase
import insets.InsetsBuilderImpl
import insets.InsetsListener
import insets.RootInsetsHelper
import insets.ViewApi20
import insets.ViewRegistry
import insets.WindowInsetsWrapper

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.Serializable
import java.nio.Buffer
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Objects

import javax.crypto.NoSuchPaddingException

import menu.MenuCallback
import menu.MenuModel

import outcome.Outcomes

import processing.Packet

import prompt.PromptFragment

import quirks.JpegQuirk

import results.NullBodyException

import runtime.FlingScope

import sessioncompat.SessionCompatApi28

import sessionimpl.SessionCompatBase

import storage.EventStore
import storage.SchemaHelper
import storage.StoreConfig

import suspension.CoroutineMarker

import timing.TimeSource

import utils.Exif
import utils.TransformUtils

import widget.ViewUtils
import widget.ViewUtilsApi29

import wrappers.ItemList
import wrappers.ToolbarCallbackWrapper
import wrappers.ToolbarMenuListener

/**
 * Calling an override whose delegate cast does not match the constructor used throws
 * ClassCastException, so each instance should only be used through the interface its constructor
 * was built for.
 */
class ResultHolder :
    FutureCallback, EmojiMatchCallback, CompleterResolver, Callback, EngineWrapper, ValueProvider,
    ComponentFactory, DiagnosticsCallback, ActivityResultCallback, SpecProvider, InsetsListener,
    FlingHandler, MenuCallback, K_2 {

    /**
     * Only onSuccess and onFailure branch on this value; constructors that take no kind set a
     * fixed one, such as 25, 29, 3 or 16.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped on purpose: each override casts it to its own expected type, and obtain replaces it
     * lazily.
     */
    @JvmField
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Builds the logging holder from the context and a shared-preferences manager, with kind 25.
     */
    constructor(context: Context) {
        kind = 25
        // Bits 1 and 2 are both set, giving 3, so the holder branch runs; the message branch lists
        // each property whose bit is clear.
        val setFlags: Byte = (1 or 2).toByte()
        if (setFlags.toInt() == 3) {
            val z = z7()
            delegate = Holder(20, D7(context, SharedPrefManager(context), A7(context, z, 0)))
            return
        }
        val builder = StringBuilder()
        if ((setFlags.toInt() and 1) == 0) {
            builder.append(" enableFirelog")
        }
        if ((setFlags.toInt() and 2) == 0) {
            builder.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + builder.toString())
    }

    /**
     * API 28 and above use SessionCompatApi28 with no handler; older levels use SessionCompatBase,
     * with the handler wrapped in a Holder of kind 23.
     */
    constructor(session: CameraCaptureSession, handler: Handler) {
        kind = 29
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = SessionCompatApi28(session, null)
        } else {
            delegate = SessionCompatBase(session, Holder(23, handler))
        }
    }

    /**
     * Stores a new QuirkHolder built from the source, not the source itself; processJpeg later
     * reads its quirk.
     */
    constructor(source: QuirkHolder) {
        kind = 3
        delegate = QuirkHolder(source)
    }

    /**
     * Builds a LongArrayList holding the given values, or an empty list with capacity 16 when
     * values is null.
     */
    constructor(values: LongArray?) {
        kind = 16
        val list: LongArrayList
        if (values != null) {
            // Copying first means later writes to the caller's array do not reach the list.
            val copy = Arrays.copyOf(values, values.size)
            list = LongArrayList(copy.size)
            // Inserting at the current size means the values are appended after any existing
            // entries.
            val index = list.size
            if (index < 0) {
                Failures.throwIllegalArgument("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                // Capacity the list must have after the insert: current size plus the number of
                // new values.
                val needed = copy.size + index
                val content = list.content
                if (content.size < needed) {
                    // Grows to the larger of the needed size and one and a half times the old
                    // size; for example old 8 and needed 10 gives 12, while old 4 and needed 10
                    // gives 10.
                    val grown = Arrays.copyOf(content, Math.max(needed, content.size * 3 / 2))
                    list.content = grown
                }
                val target = list.content
                val size = list.size
                // Only when inserting before the end are the existing entries from index onward
                // shifted right by the number of new values.
                if (index != size) {
                    ArrayCopy.copyInto(target, target, copy.size + index, index, size)
                }
                ArrayCopy.copyInto(copy, target, index, 0, copy.size)
                // The size grows only after the copy, so the list never reports entries that are
                // not yet written.
                list.size += copy.size
            }
        } else {
            list = LongArrayList(16)
        }
        delegate = list
    }

    companion object {
        /**
         * Volatile so that a thread reading the field sees the instance after getInstance has
         * published it.
         */
        @Volatile
        @JvmField
        var instance: ResultHolder? = null

        /**
         * Lazily creates one shared instance of kind 0 with no delegate, under the class lock, so
         * concurrent first calls still create only one.
         */
        @JvmStatic
        fun getInstance(): ResultHolder {
            synchronized(ResultHolder::class.java) {
                if (instance == null) {
                    instance = ResultHolder(0)
                }
                return instance!!
            }
        }

        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun processYuv(input: ProcessingInput): Packet {
            val packet = input.packet
            val image = packet.data as ImageProxy
            val cropRect = packet.cropRect
            val jpegBytes = try {
                JpegEncoder.encode(image, cropRect, input.jpegQuality, packet.rotationDegrees)
            } catch (e: EncodeException) {
                // Encoding failures are rethrown as ImageCaptureException so callers handle one
                // exception type.
                throw ImageCaptureException("Failed to encode the image to JPEG.", e)
            }
            val exif = try {
                val stream = ByteArrayInputStream(jpegBytes)
                Exif(ExifReader(stream))
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e)
            }
            // A crop of (100, 50, 740, 530) gives a size of 640 by 480 and a rect of (0, 0, 640,
            // 480).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val sensorTransform = packet.transform
            val normalizedRect: RectF = TransformUtils.NORMALIZED_RECT
            val matrix = Matrix(sensorTransform)
            // The encoded image starts at the crop corner, so the sensor transform is shifted by
            // it; with left 100 and top 50 the matrix is post-translated by (-100, -50).
            matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            return Packet(jpegBytes, exif, 256, size, rect, packet.rotationDegrees, matrix, packet.metadata)
        }
    }

    /**
     * Copies the JPEG bytes out of the first plane; when a quirk is present it first cuts away
     * bytes before a start-of-image marker, then rebuilds the packet with the original Exif, size,
     * crop and transform.
     */
    fun processJpeg(input: ProcessingInput): Packet {
        val packet = input.packet
        val image = packet.data as ImageProxy
        // Requires the delegate to be a QuirkHolder, which only the kind-3 constructor sets.
        val quirk = (delegate as QuirkHolder).quirk as JpegQuirk?
        var start = 0
        var bytes: ByteArray
        if (quirk != null) {
            val buffer = image.planes()[0].buffer()
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(bytes)
            // Walk the JPEG segments; if they do not lead to the scan marker,
            // drop everything before the next start-of-image marker.
            var searchPos = 2
            var segmentPos = 2
            while (true) {
                // A segment header needs four bytes: the 0xFF marker byte, the marker type and a
                // two-byte big-endian length.
                if (segmentPos + 4 <= capacity && bytes[segmentPos] == (-1).toByte()) {
                    if (bytes[segmentPos + 1] != (-38).toByte()) {
                        // The length counts its own two bytes but not the two marker bytes, hence
                        // the extra 2; bytes FF E0 00 10 at position 2 move the walk to 2 + 16 + 2
                        // = 20.
                        segmentPos += ((bytes[segmentPos + 2].toInt() and 0xff) shl 8 or
                                (bytes[segmentPos + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // A linear scan from position 2 for the byte pair FF D8; if none is found
                    // before the end, start becomes -1.
                    while (true) {
                        val next = searchPos + 1
                        if (next > capacity) {
                            start = -1
                            break
                        }
                        if (bytes[searchPos] == (-1).toByte() && bytes[next] == (-40).toByte()) {
                            start = searchPos
                            break
                        }
                        searchPos = next
                    }
                    // When no marker is found, the buffer is kept unchanged.
                    if (start == -1) {
                        break
                    }
                }
                // Copies from start up to the buffer's limit; if the walk reached the scan marker,
                // start is still 0 and only bytes beyond the limit are dropped.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
                break
            }
        } else {
            // Without a quirk the whole capacity is copied as-is.
            val buffer = image.planes()[0].buffer()
            bytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(bytes)
        }
        val exif = packet.exif
        // A JPEG input must already carry Exif; a null value fails here with NullPointerException.
        Objects.requireNonNull(exif)
        val size = packet.size
        val transform = packet.transform
        val metadata = packet.metadata
        val cropRect = packet.cropRect
        val rotationDegrees = packet.rotationDegrees
        return Packet(bytes, exif, 256, size, cropRect, rotationDegrees, transform, metadata)
    }

    @Throws(ImageCaptureException::class)
    fun process(value: Any?): Any {
        // Routes by the packet's format: 35 goes to the YUV encoding path, 256 to the JPEG path,
        // and anything else throws IllegalArgumentException.
        val input = value as ProcessingInput
        val packet = input.packet
        val result: Packet
        try {
            val format = packet.format
            result = if (format != 35) {
                if (format != 256) {
                    throw IllegalArgumentException("Unexpected format: $format")
                }
                processJpeg(input)
            } else {
                processYuv(input)
            }
        } catch (e: Throwable) {
            (packet.data as ImageProxy).close()
            throw e
        }
        (packet.data as ImageProxy).close()
        return result
    }

    /**
     * Synchronized so that concurrent callers share one lazily created instance; once created, it
     * is returned even for a null context.
     */
    @Synchronized
    fun obtain(context: Context?): b0_2? {
        val current = delegate as b0_2?
        if (current != null) {
            return current
        }
        // Without a context nothing can be built, so null is returned and nothing is cached.
        if (context == null) {
            return null
        }
        if (current == null) {
            // Uses the application context, so the cached object does not hold a shorter-lived
            // context.
            val appContext = ContextHelper.wrap(context.applicationContext)
            delegate = b0_2(appContext, 5)
        }
        return delegate as b0_2?
    }

    /**
     * Returns true only for an in-range index whose node's state record holds FocusState.ACTIVE;
     * negative or too-large indexes give false.
     */
    fun isActiveAt(index: Int): Boolean {
        var active = false
        if (index >= 0) {
            val list = delegate as ItemList
            if (index < list.size) {
                val record = (list.itemAt(index).node as FocusTarget).stateRecord
                if (record != null && record.value as FocusState === FocusState.ACTIVE) {
                    active = true
                }
            }
        }
        return active
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            2 -> {
                val result = value as Void?
            }

            else -> {
                val result = value as Void?
            }
        }
    }

    /**
     * Kind 2 just closes the delegate image; other kinds report to the holder's ErrorListener,
     * with code 1 for a MediaCodec.CodecException and 0 for any other error.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> {
                (delegate as ImageProxy).close()
            }

            else -> {
                val isCodecError = t is MediaCodec.CodecException
                val holder = delegate as Holder
                if (isCodecError) {
                    val listener = holder.target as ErrorListener
                    val codecError = t as MediaCodec.CodecException
                    listener.onError(codecError.message, 1, codecError)
                } else {
                    (holder.target as ErrorListener).onError(t.message, 0, t)
                }
            }
        }
    }

    /**
     * Takes the first queued record from the manager's C; if there is one, it looks up a fragment
     * by the record's a through c.u and, if found, calls its o with the record's b, the result
     * code and the data. Otherwise the result is dropped.
     */
    override fun onActivityResult(value: Any?) {
        val result = value as LaunchResult
        val manager: E_2 = delegate as F_2
        val info = manager.C.pollFirst() as B_2?
        if (info != null) {
            val who = info.a
            val fragment = manager.c.u(who)
            if (fragment != null) {
                val resultCode = result.resultCode
                fragment.o(info.b, resultCode, result.data)
            }
        }
    }

    /**
     * Starts a decay fling from a state with value 0 and the given velocity, using the delegate's
     * DecaySpec.
     */
    override fun performFling(
        scope: FlingScope,
        distance: Float,
        velocity: Float,
        progress: FlingProgress,
        continuation: FlingContinuation
    ): Any? {
        val state = AnimationStates.create(0.0f, velocity, 28)
        // The target keeps the distance's size but takes the velocity's sign; distance -300 with
        // velocity 1200 gives 300.
        val abs = Math.abs(distance)
        val result = FlingAnimations.animate(
            scope, Math.signum(velocity) * abs, distance, state, delegate as DecaySpec, progress, continuation
        )
        // A suspension marker is passed back as-is so the caller's coroutine can suspend; any
        // other value is a FlingResult.
        return if (result !== CoroutineMarker.COROUTINE_SUSPENDED) result as FlingResult else result
    }

    /**
     * Builds a new EventStore on each call, using the schema taken from the delegate Holder.
     */
    override fun get(): Any {
        val clock = O0_2(12)
        val timeSource = TimeSource(12)
        val config = StoreConfig.DEFAULT
        val schema = (delegate as Holder).get()
        return EventStore(clock, timeSource, config, schema as SchemaHelper)
    }

    /**
     * The index is ignored: every index gets the same delegate spec.
     */
    override fun get(index: Int): AnimSpec {
        return delegate as AnimSpec
    }

    override fun create(container: ComponentContainer?): Any? {
        return delegate
    }

    override fun unwrap(): Any {
        return this
    }

    /**
     * Forwards mode changes to the ActionMenuView's Q when it is set.
     */
    override fun onMenuModeChange(menu: MenuModel?) {
        val callback = (delegate as ActionMenuView).Q
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Returns true when the toolbar's s0.a() reports true, or else when the wrapped window
     * callback handles the item with feature id 0; it returns false when there is no listener or
     * callback.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener = (delegate as ActionMenuView).m0
        var handled = false
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuListener).toolbar as Toolbar
            val consumed: Boolean
            if (toolbar.s0.a()) {
                consumed = true
            } else {
                val callback = toolbar.u0
                consumed = if (callback != null) {
                    ((callback as ToolbarCallbackWrapper).actionBar as ToolbarActionBarImpl)
                        .windowCallback.wrapped.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (consumed) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Attaches the completer to the delegate future and fails with the given message if one is
     * already attached; the returned string only serves as a label.
     */
    override fun attachCompleter(completer: Completer?): Any {
        val future = delegate as ListFuture
        Checks.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        return "ListFuture[$this]"
    }

    /**
     * Pushes the top view below the system bars using margins from the system window insets, as
     * adjusted by the sub-decor, and keeps a status guard view sized to the top margin. It may
     * consume the top inset, rebuilds the insets if the top changed, and finally lets the view
     * apply them.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        var result = insets
        val impl = insets.impl
        val originalTop = impl.getSystemWindowInsets().top
        val delegateImpl = delegate as DelegateImpl
        var newTop = impl.getSystemWindowInsets().top
        val topView = delegateImpl.topView
        val showGuard: Boolean
        if (topView != null && topView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegateImpl.topView.layoutParams as ViewGroup.MarginLayoutParams
            val marginsChanged: Boolean
            if (delegateImpl.topView.isShown) {
                // Both rects are allocated once and reused on later inset passes.
                if (delegateImpl.insetRect == null) {
                    delegateImpl.insetRect = Rect()
                    delegateImpl.localInsetRect = Rect()
                }
                val rect = delegateImpl.insetRect
                val localRect = delegateImpl.localInsetRect
                rect.set(
                    impl.getSystemWindowInsets().left, impl.getSystemWindowInsets().top,
                    impl.getSystemWindowInsets().right, impl.getSystemWindowInsets().bottom
                )
                val subDecor = delegateImpl.subDecor
                // API 29 and above use the public helper; older levels call the hidden
                // computeFitSystemWindows through reflection, looked up once.
                if (Build.VERSION.SDK_INT >= 29) {
                    val lookupDone = ViewUtils.lookupDone
                    ViewUtilsApi29.computeSystemWindowInsets(subDecor, rect, localRect)
                } else {
                    if (!ViewUtils.lookupDone) {
                        // Set before the lookup, so a missing method is not searched for again on
                        // every pass.
                        ViewUtils.lookupDone = true
                        try {
                            val parameterTypes = arrayOf<Class<*>>(Rect::class.java, Rect::class.java)
                            ViewUtils.computeFitMethod =
                                View::class.java.getDeclaredMethod("computeFitSystemWindows", *parameterTypes)
                            if (!ViewUtils.computeFitMethod.isAccessible) {
                                ViewUtils.computeFitMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            // Hidden method missing: insets are left unadjusted.
                        }
                    }
                    val method = ViewUtils.computeFitMethod
                    if (method != null) {
                        try {
                            method.invoke(subDecor, rect, localRect)
                        } catch (e: Exception) {
                            // Reflection failure is ignored; insets are left unadjusted.
                        }
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val subDecorView = delegateImpl.subDecor
                val registeredViews = ViewRegistry.views
                val rootInsets = RootInsetsHelper.getRootWindowInsets(subDecorView)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.impl.getSystemWindowInsets().left
                val rootRight = if (rootInsets == null) 0 else rootInsets.impl.getSystemWindowInsets().right
                // Layout params are written back only when a margin actually changed, which avoids
                // needless re-layout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context = delegateImpl.context
                // The guard is created only when a top inset first appears; it is added to the
                // sub-decor starting GONE, full width, as tall as the top margin, and inset by the
                // root window's side insets.
                if (top > 0 && delegateImpl.statusGuard == null) {
                    delegateImpl.statusGuard = View(context)
                    delegateImpl.statusGuard.visibility = View.GONE
                    val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    guardParams.leftMargin = rootLeft
                    guardParams.rightMargin = rootRight
                    delegateImpl.subDecor.addView(delegateImpl.statusGuard, -1, guardParams)
                } else {
                    val existingGuard = delegateImpl.statusGuard
                    if (existingGuard != null) {
                        // An existing guard is resized only when its height or side margins differ
                        // from the new values.
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegateImpl.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegateImpl.statusGuard
                showGuard = guard != null
                // A guard that is not yet visible gets its color from the light-status-bar flag,
                // one color resource for light and another for dark.
                if (showGuard && guard.visibility != 0) {
                    val guardView = delegateImpl.statusGuard
                    guardView.setBackgroundColor(
                        if ((guardView.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            context.getColor(2131099654)
                        else
                            context.getColor(2131099653)
                    )
                }
                // Without overlay mode a visible guard already covers the status area, so the top
                // inset is consumed here.
                if (!delegateImpl.overlayEnabled && showGuard) {
                    newTop = 0
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showGuard = false
                marginsChanged = true
            } else {
                showGuard = false
                marginsChanged = false
            }
            if (marginsChanged) {
                delegateImpl.topView.layoutParams = layoutParams
            }
        } else {
            showGuard = false
        }
        val statusGuard = delegateImpl.statusGuard
        if (statusGuard != null) {
            // 0 shows the guard and 8 hides it, so it is hidden whenever the top view has no
            // usable margin params.
            statusGuard.visibility = if (showGuard) 0 else 8
        }
        // Insets are rebuilt only when the top changed; an original top of 63 with newTop 0 gives
        // insets with top 0 and the same left, right and bottom.
        if (originalTop != newTop) {
            val left = impl.getSystemWindowInsets().left
            val right = impl.getSystemWindowInsets().right
            val bottom = impl.getSystemWindowInsets().bottom
            val sdk = Build.VERSION.SDK_INT
            // The builder is chosen by API level so the insets are built with that level's
            // implementation.
            val builder: InsetsBuilderImpl = if (sdk >= 34) {
                InsetsBuilderApi34(insets)
            } else if (sdk >= 30) {
                InsetsBuilderApi30(insets)
            } else if (sdk >= 29) {
                InsetsBuilderApi29(insets)
            } else {
                InsetsBuilderBase(insets)
            }
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom))
            result = builder.build()
        }
        val registeredViews = ViewRegistry.views
        val platformInsets = result.toWindowInsets()
        if (platformInsets != null) {
            // Runs the view's own inset handling; the result is rewrapped only if the view
            // returned different insets.
            val applied = ViewApi20.onApplyWindowInsets(view, platformInsets)
            if (!applied.equals(platformInsets)) {
                result = WindowInsetsWrapper.fromPlatform(view, applied)
            }
        }
        return result
    }

    /**
     * Shows the text in the help view, then restarts the reset task so it runs 2000 ms after the
     * latest message; removing the task first keeps rapid messages from resetting the text early.
     */
    override fun l(value: Any?) {
        val text = value as CharSequence
        val fragment = delegate as PromptFragment
        val handler = fragment.handler
        val resetTask = fragment.resetTask
        handler.removeCallbacks(resetTask)
        val helpView = fragment.helpText
        if (helpView != null) {
            helpView.text = text
        }
        fragment.handler.postDelayed(resetTask, 2000L)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createEngine(algorithm: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (i in 0 until 2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        val iterator = providers.iterator()
        var firstError: Exception? = null
        while (true) {
            val hasNext = iterator.hasNext()
            val factory = delegate as EngineFactory
            if (!hasNext) {
                return factory.create(algorithm, null)
            }
            val provider = iterator.next()
            try {
                return factory.create(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
    }

    /**
     * Hands the code to the ProfileInstallReceiver as its result code; codes 6, 7 and 8 carry a
     * Throwable in data.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * When the matched span equals the delegate string, it keeps the entry's low two flag bits,
     * sets bit 4 and returns false; flags 11 become 3 or 4, which is 7. Any other span returns
     * true.
     */
    override fun handleMatch(text: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        if (TextUtils.equals(text.subSequence(start, end), delegate as String?)) {
            entry.flags = entry.flags and 3 or 4
            return false
        }
        return true
    }

    /**
     * Resumes the pending continuation with the body on success, with NullBodyException when a
     * successful response has no body, and with HttpException for any unsuccessful status.
     */
    override fun onResponse(call: Call, response: Response) {
        val successful = response.raw.isSuccessful()
        val continuation = delegate as PendingContinuation
        if (successful) {
            val body = response.body
            if (body == null) {
                val tag = Invocation::class.java.cast(call.request().tags.get(Invocation::class.java))
                // Relies on the request carrying an Invocation tag, which names the service and
                // method in the error text; without it this throws NullPointerException.
                val invocation: Invocation = tag!!
                continuation.resumeWith(
                    Outcomes.createFailure(
                        NullBodyException(
                            "Response from " + invocation.service.name + "." + invocation.method.name +
                                    " was null but response body type was declared as non-null"
                        )
                    )
                )
            } else {
                continuation.resumeWith(body)
            }
        } else {
            continuation.resumeWith(Outcomes.createFailure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call, t: Throwable) {
        // Transport failures resume the continuation with the same throwable wrapped as a failure
        // outcome.
        val failure = Outcomes.createFailure(t)
        (delegate as PendingContinuation).resumeWith(failure)
    }
}
