/*
 * Bundles many unrelated zero-argument actions behind one Function0, picking the action by an
 * integer tag and casting the single stored target to the type that action needs. A caller builds
 * an instance with a tag and a target, then calls invoke(); the when block runs the matching
 * branch and returns either that branch's value or Unit. Branches share no state with each other;
 * each works only through its target object. A target of the wrong type for its tag fails with a
 * ClassCastException at the cast, and every tag above 28 falls to the final branch.
 */
package app.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.b0_2
import androidx.lifecycle.n0_2
import app.account.ui.BundleFactory
import app.account.ui.buildStructureDescriptor
import app.attach.AttachHelper
import app.attach.AttachableView
import app.cache.CacheEntry
import app.cache.ClaimedCouponMap
import app.cache.FriendStatusCache
import app.car.ui.DescriptorBuilderAction
import app.chat.ScopeFactory
import app.coroutines.CoroutineScope
import app.descriptor.PolymorphicSerializer
import app.descriptor.SerialDescriptorBuilder
import app.descriptor.SerializerDescriptor
import app.descriptor.SerializerDescriptorHolder
import app.geometry.SizeUtils
import app.group.ui.ViewContainer
import app.group.ui.ViewHolderSource
import app.handle.ReleasableHandle
import app.image.ImageFetchResult
import app.imaging.DoneActionHolder
import app.imaging.ImageRequestKeys
import app.imaging.ImageRequestState
import app.imaging.RequestParams
import app.imaging.RequestSnapshot
import app.lifecycle.LifecycleObserverAdapter
import app.lifecycle.LifecycleOwnerHolder
import app.presentation.DisplayState
import app.presentation.PresentationState
import app.proxy.ProxyResolver
import app.request.RequestUtils
import app.resource.Disposable
import app.resource.EmptyResult
import app.serialization.PolymorphicSerializerHolder
import app.shop.ui.ActionHolder
import app.shop.ui.ScrollState2
import app.shop.ui.SliderState
import app.stream.Closeable2
import app.task.ChatState
import app.task.SavedStateHolder
import app.ui.home.AnimationFactory
import app.ui.home.SizeTracker
import coil.decode.BitmapFactoryDecoder
import coil.decode.GifDecoder
import com.belleno.sdk.BellenoActivity
import java.util.Objects

/**
 * Both fields are fixed at construction: tag selects the branch and target is that branch's only
 * input, so the pair must match or the cast in invoke() throws.
 */
class PushDelTagsTask(
    @JvmField val tag: Int,
    @JvmField val target: Any?
) : Function0<Any?> {
    /**
     * Branches that produce a value return early; the others fall through to the final return, so
     * tags 0, 3, 4, 11, 12, 14, 15, 25 and 28 give Unit, as does 23 explicitly.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> (target as BellenoActivity).finish()
            1 -> return (target as Array<*>).iterator()
            2 -> return (target as Closeable2).read()
            3 -> (target as Disposable).close()
            4 -> {
                val pendingIntent = (target as RemoteAction).actionIntent
                // On API 34 and above the intent is sent with ActivityOptions passed through
                // ScopeFactory.prepareOptions, and a CanceledException is caught there; below 34
                // the plain send() is used and that exception reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    val options = ScopeFactory.prepareOptions(ActivityOptions.makeBasic())
                    try {
                        pendingIntent.send(options.toBundle())
                    } catch (ex: PendingIntent.CanceledException) {
                        Objects.toString(pendingIntent)
                        ex.toString()
                    }
                } else {
                    pendingIntent.send()
                }
            }
            5 -> {
                // Sums every count by iterating the collection; an empty collection gives 0, and
                // the Int total wraps on overflow.
                val counts = (target as ClaimedCouponMap).counts
                var total = 0
                val it = counts.iterator()
                while (it.hasNext()) {
                    total += it.next()
                }
                return total
            }
            6 -> {
                // Only an attached view is resolved; a detached one yields the shared
                // EmptyResult.EMPTY rather than null.
                val attachable = target as AttachableView
                return if (attachable.isAttached()) AttachHelper.resolve(attachable) else EmptyResult.EMPTY
            }
            7 -> {
                val owner = target as ViewContainer
                // The container's view must be an android View, since its context supplies the
                // input method service.
                val context = (owner.view as View).context
                return context.getSystemService("input_method") as InputMethodManager
            }
            8 -> {
                val view = (target as ViewHolderSource).view
                // The false argument creates the connection as a non-full editor.
                return BaseInputConnection(view, false)
            }
            9 -> {
                // Clears pendingState first, then flushes and resets the owner looked up by
                // RequestUtils.ownerOf, then invalidates the state, and always returns true. Tag
                // 10 runs the same steps on a DisplayState.
                val state = target as PresentationState
                state.pendingState = null
                RequestUtils.ownerOf(state).flush()
                RequestUtils.ownerOf(state).reset()
                RequestUtils.invalidate(state)
                return true
            }
            10 -> {
                val state = target as DisplayState
                state.pendingState = null
                RequestUtils.ownerOf(state).flush()
                RequestUtils.ownerOf(state).reset()
                RequestUtils.invalidate(state)
                return true
            }
            // Invalidates the handle but, unlike tags 9 and 10, returns Unit rather than true.
            11 -> RequestUtils.invalidate(target as ReleasableHandle)
            12 -> (target as ActionHolder).action.invoke()
            13 -> return (target as ScrollState2).current
            14 -> {
                val state = target as SliderState
                // Calls range only while not dragging; draggingState.value must be a non-null
                // Boolean or the cast throws, and a null range is skipped.
                if (!(state.draggingState.value as Boolean)) {
                    state.range?.invoke()
                }
            }
            15 -> {
                val owner = target as LifecycleOwnerHolder
                // Each call builds a fresh adapter around the owner and adds it to the owner's
                // lifecycle.
                owner.getLifecycle().addObserver(
                    LifecycleObserverAdapter(owner, 0)
                )
            }
            // The target is returned unchanged.
            16 -> return target
            17 -> return b0_2.h(target as n0_2)
            18 -> {
                val result = target as ImageFetchResult
                // The packed size must differ from a fixed constant and must not be unspecified
                // per SizeUtils; only then is the fetcher called with it, and either failed check
                // returns null. The value is read from sizeState again inside let.
                val packed = (result.sizeState.value as SizeUtils).packedValue
                if (packed != 9205357640488583168L) {
                    return result.sizeState.let { state ->
                        if (!SizeUtils.isUnspecified((state.value as SizeUtils).packedValue)) {
                            val packedSize = (state.value as SizeUtils).packedValue
                            result.fetcher.fetch(packedSize)
                        } else {
                            null
                        }
                    }
                }
                return null
            }
            19 -> return BitmapFactoryDecoder.a(target as BitmapFactoryDecoder)
            20 -> return GifDecoder.a(target as GifDecoder)
            21 -> {
                val owner = target as ChatState
                // The factory receives the owner and its value; a null value throws
                // IllegalArgumentException before create runs.
                return owner.factory.create(
                    owner,
                    owner.value ?: throw IllegalArgumentException("Value should be initialized")
                )
            }
            22 -> {
                // Without a saver the result is null; otherwise a fresh bundle is filled by the
                // saver and returned only if non-empty, so an empty save also gives null.
                val saver = (target as SavedStateHolder).saver ?: return null
                val builder = BundleFactory.create(*emptyArray())
                saver.save(builder)
                return builder.takeIf { !it.isEmpty }
            }
            23 -> {
                val state = target as FriendStatusCache
                // Loops until hasPending() is false: each pass drains the queue under the lock,
                // then checks for pending work outside it, so work queued during a drain causes
                // another pass. Because synchronized is reentrant, the draining flag is what keeps
                // a nested call on the same thread from draining again.
                while (true) {
                    synchronized(state.lock) {
                        if (!state.draining) {
                            state.draining = true
                            try {
                                val queue = state.queue
                                var index = 0
                                val queueItems = queue.items
                                // The size is read once, so entries appended during this pass are
                                // not visited in it.
                                val queueSize = queue.size
                                while (index < queueSize) {
                                    val entry = queueItems[index] as CacheEntry
                                    val slotMap = entry.slots
                                    val slotKeys = slotMap.keys
                                    val controlBytes = slotMap.metadata
                                    // Each control word is a Long covering 8 slots, and lastBlock
                                    // is the index of the final word scanned, so the last array
                                    // element is never read. For example, size 3 scans words 0 and
                                    // 1. Fewer than two words makes lastBlock negative and skips
                                    // scanning, but compact still runs.
                                    val lastBlock = controlBytes.size - 2
                                    if (lastBlock >= 0) {
                                        var blockIndex = 0
                                        while (true) {
                                            var controlWord = controlBytes[blockIndex]
                                            // Each control byte below 0x80 marks an occupied slot of this 8-slot block
                                            if (((controlWord.inv() shl 7) and controlWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For an earlier word, blockIndex minus lastBlock is
                                                // negative, its inverse is non-negative and ushr 31
                                                // gives 0, so 8 slots are read. For the final word
                                                // the difference is 0, its inverse is -1 and ushr 31
                                                // gives 1, so only 7 slots are read.
                                                val blockSize = 8 - ((blockIndex - lastBlock).inv() ushr 31)
                                                for (i in 0 until blockSize) {
                                                    // The low byte is tested, then shifted out, so slot
                                                    // i is read from byte i counting from the least
                                                    // significant, and its key index is blockIndex times
                                                    // 8 plus i; block 2, slot 3 gives key 19.
                                                    if ((controlWord and 0xFFL) < 0x80L) {
                                                        val key = slotKeys[(blockIndex shl 3) + i]
                                                        entry.action.invoke(key)
                                                    }
                                                    controlWord = controlWord shr 8
                                                }
                                                // Only the final word has fewer than 8 slots, so
                                                // breaking here ends the scan just as the blockIndex
                                                // == lastBlock check would.
                                                if (blockSize != 8) {
                                                    break
                                                }
                                            }
                                            if (blockIndex == lastBlock) {
                                                break
                                            }
                                            blockIndex++
                                        }
                                    }
                                    // compact runs on every entry after its keys are visited,
                                    // including entries with no scanned words.
                                    slotMap.compact()
                                    index++
                                }
                            } finally {
                                // Reset in finally so an exception from an action or from compact
                                // does not leave the cache marked as draining; that exception then
                                // leaves invoke.
                                state.draining = false
                            }
                        }
                    }
                    if (!state.hasPending()) {
                        return Unit
                    }
                }
            }
            24 -> return AnimationFactory.wrap((target as CoroutineScope).coroutineContext)
            25 -> {
                val tracker = target as SizeTracker
                val sizeHolder = tracker.sizeHolder
                // With no size holder the last value falls back to 0; otherwise the holder's
                // current value must be a Number, converted with toLong.
                tracker.lastValue =
                    if (sizeHolder != null) (sizeHolder.current.value as Number).toLong() else 0L
            }
            26 -> {
                val polymorphicHolder = target as PolymorphicSerializerHolder
                // The descriptor takes the Polymorphic serial name, no type parameter descriptors,
                // and a DescriptorBuilderAction built with 24 and the holder as its builder
                // callback; the serializer pairs it with the holder's baseClass.
                val descriptor = buildStructureDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    SerializerDescriptorHolder.DEFAULT,
                    emptyArray<SerializerDescriptor>(),
                    DescriptorBuilderAction(24, polymorphicHolder)
                )
                return PolymorphicSerializer(descriptor, polymorphicHolder.baseClass)
            }
            27 -> {
                val owner = target as DoneActionHolder
                // onDone is optional, and true is returned whether or not it was set.
                owner.onDone?.invoke()
                return true
            }
            28 -> {
                val key = ImageRequestKeys.paramsKey
                val state = target as ImageRequestState
                // Both fields are rewritten on every call: a missing params entry sets both to
                // null, while a found one yields a snapshot built from its context, density,
                // packedValue and layoutState.
                val params = RequestUtils.lookup(state, key) as RequestParams?
                state.params = params
                state.snapshot = if (params != null) {
                    RequestSnapshot(params.context, params.density, params.packedValue, params.layoutState)
                } else {
                    null
                }
            }
            else -> {
                // Every tag not matched above lands here, so its target must be a
                // SerialDescriptorBuilder.
                val builder = target as SerialDescriptorBuilder
                return ProxyResolver.resolve(builder, builder.parameters)
            }
        }
        return Unit
    }
}
