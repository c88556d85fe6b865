/*
 * Runs one of many small actions chosen by an integer kind, so a single callable type can stand in
 * for many different lambdas. Each instance fixes a kind, a receiver and an argument when it is
 * built. `invoke` casts both to the types that kind expects and runs the matching branch. Most
 * branches return `Unit`, while some return a computed value such as a price total, a packed
 * offset, a descriptor, a name map or a new controller. No state is shared between instances, and
 * a receiver or argument of the wrong type fails with a cast exception only when `invoke` runs.
 */
package app.chat

import accessibility.AccessibilityListeners
import accessibility.PopupStateJob
import accessibility.ServicesListenerApi
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import androidx.media3.exoplayer.ExoPlayer
import atomics.AtomicCounter
import calls.CallManager
import calls.SignalingClient
import channels.Emitter
import codecs.EnumCodec
import codecs.EnumDescriptor
import codecs.PluginDescriptor
import coil.decode.ImageDecoderDecoder
import com.belleno.app.data.model.AppVersionInfo
import com.belleno.app.data.model.Car
import compat.ListenerCasts
import descriptors.Descriptor
import descriptors.EnumKind
import drawing.LocalReaderNode
import drawing.ShapeNode
import editing.EditingConfig
import editing.EditingController
import editing.EditingSession
import fields.FieldConfig
import fields.FieldController
import fields.FieldSession
import geometry.PackedOffset
import handles.Handle
import hashing.OpenHashSet
import helpers.Packing
import helpers.SourcePaths
import holders.DerivedHolder
import holders.ObservableValue
import inspection.CompositionInspector
import inspection.InspectionResult
import inspection.SlotLocation
import jsonformat.AlternateNames
import jsonformat.JsonFormat
import jsonnames.NameIndex
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.Coordinates
import layout.LayoutLocals
import material.ItemRegistry
import material.PopupState
import material.RegistryItem
import material.SheetState
import material.SheetStateJob
import material.SheetValue
import menumodel.MenuAction
import menumodel.MenuSession
import nodes.DrawNodeScope
import nodes.NodeLocals
import notify.CallAlerts
import panels.PanelConfig
import panels.PanelController
import panels.PanelSession
import platform.LinkOpener
import platform.ThreadChecks
import pricing.PriceGroup
import results.CodeMessage
import runtime.CompositionHandle
import runtime.MutableValue
import runtime.PendingAction
import runtime.ReadableValue
import runtime.SlotTables
import runtime.ValueHolder
import saving.SaveKey
import saving.SaveRegistry
import selection.SelectionNode
import snapshots.StateMap
import sources.ValueSource
import textfield.SelectionManager
import tracking.SourceBinding
import tracking.UsageTracker
import units.PackedIntPair
import units.PackedSize
import java.util.Locale
import java.util.Objects

class DispatchingThunk : () -> Any? {
    /**
     * Selects the branch of `invoke`; any value from 0 to 28 picks its own branch, and every other
     * value falls through to the seller-id branch.
     */
    val kind: Int
    /**
     * Usually the object the action works on, or the callback it calls; its expected type depends
     * on `kind`.
     */
    val receiver: Any?
    val argument: Any?

    constructor(receiver: CoroutineScope, function: suspend () -> Unit) {
        // A scope and suspend block always mean kind 7, which launches the block in that scope.
        kind = 7
        this.receiver = receiver
        argument = function
    }

    constructor(receiver: Any?, kind: Int, argument: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Evaluates the supplied function and stores its result in the shared reference,
                // so a caller holding that `Ref` sees the new value.
                val next = (argument as () -> Any?)()
                (receiver as Ref.ObjectRef<Any?>).element = next
                Unit
            }
            1 -> {
                val serial = (argument as () -> Coordinates)()
                // Asks the selection node for its bounds in the supplied coordinates and packs
                // them into a single two-int value.
                PackedIntPair(Packing.pack((receiver as SelectionNode).boundsIn(serial)))
            }
            2 -> {
                (receiver as MenuAction).onClick.invoke(argument as MenuSession)
                Unit
            }
            3 -> {
                val classification = argument as TextClassification
                // The text's hash becomes the request code, so different classified texts get
                // separate pending intents, and `FLAG_UPDATE_CURRENT` refreshes an existing one
                // that shares the same code.
                val textHashCode = classification.text?.hashCode() ?: 0
                val activity =
                    PendingIntent.getActivity(
                        receiver as Context,
                        textHashCode,
                        classification.intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        // From API 34 the intent is sent with an options bundle built from basic
                        // activity options; a cancelled intent is caught here and does not
                        // propagate.
                        activity.send(StartOptions.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                    } catch (error: PendingIntent.CanceledException) {
                        Objects.toString(activity)
                        error.toString()
                    }
                } else {
                    activity.send()
                }
                Unit
            }
            4 -> {
                var total = 0
                // Adds price times count for each entry, where the key is a price rule id and the
                // value is a quantity; for example, entry 7 → 3 with a tier of id 7 priced 200
                // adds 600.
                for (entry in (receiver as StateMap<*, *>).entries) {
                    val priceRuleId = (entry.key as Number).toInt()
                    val count = (entry.value as Number).toInt()
                    val tiers =
                        ((argument as MutableValue<*>).value as List<PriceGroup>)
                            .flatMap { it.options }
                    val tier = tiers.firstOrNull { it.id == priceRuleId }
                    // A rule id that matches no tier in any group counts as price 0 and adds
                    // nothing.
                    val price = tier?.price ?: 0
                    total += price * count
                }
                total
            }
            5 -> {
                val item = (argument as StateMap<*, *>).readRecord().map
                (receiver as (Any?) -> Any?).invoke(item)
                Unit
            }
            6 -> {
                // The high 32 bits of this size give the width used for the distance check below,
                // and a value of 0 turns the check off.
                val requestSize = ((argument as MutableValue<*>).value as PackedSize).packedValue
                val receiverLayout = receiver as SelectionManager
                val position = receiverLayout.dragPosition()
                // Both 32-bit halves hold the NaN float bit pattern.
                var packed = 9205357640488583168L
                if (position != null) {
                    val text = receiverLayout.text()
                    if (text != null && text.text.length != 0) {
                        // With no handle being dragged, the result stays the unset value from
                        // above.
                        val handle = receiverLayout.draggingHandle.value as Handle?
                        if (handle != null) {
                            val line =
                                when (handle) {
                                    Handle.Cursor, Handle.SelectionStart ->
                                        (receiverLayout.fieldValue().selection shr 32).toInt()
                                    Handle.SelectionEnd ->
                                        (receiverLayout.fieldValue().selection and 0xFFFF_FFFFL).toInt()
                                }
                            val fieldState = receiverLayout.state
                            if (fieldState != null) {
                                val layoutProxy = fieldState.layoutResult()
                                if (layoutProxy != null) {
                                    val currentState = receiverLayout.state
                                    if (currentState != null) {
                                        val visibleText = currentState.textDelegate.text
                                        if (visibleText != null) {
                                            // Maps the original offset to the displayed text and
                                            // clamps it to [0, length], so the line lookup never
                                            // gets an out-of-range offset.
                                            val end =
                                                receiverLayout.offsetMapping
                                                    .originalToTransformed(line)
                                                    .coerceIn(0, visibleText.text.length)
                                            // Takes the x coordinate of the drag position in the
                                            // text layout's local space from the high 32 bits of
                                            // the packed offset.
                                            val width =
                                                java.lang.Float.intBitsToFloat(
                                                    (layoutProxy.toLocal(position.packedValue) shr 32).toInt(),
                                                )
                                            val textLayout = layoutProxy.layout
                                            val paragraphs = textLayout.paragraphs
                                            val location = paragraphs.lineForOffset(end)
                                            val cursor = textLayout.lineLeft(location)
                                            val horizontal = textLayout.lineRight(location)
                                            // Clamps the drag x to the horizontal span of the
                                            // line, and `minOf`/`maxOf` handle lines whose left
                                            // edge lies right of their right edge.
                                            val localX =
                                                width.coerceIn(minOf(cursor, horizontal), maxOf(cursor, horizontal))
                                            // Produces a position only when the drag is close
                                            // enough to the line; for example, with a width of 100
                                            // the limit is 50, and on a line spanning 0..300 a
                                            // drag at x 330 gives 300 (gap 30, accepted), while a
                                            // drag at x 360 (gap 60) leaves the result unset.
                                            if (requestSize == 0L ||
                                                !(abs(width - localX) > (requestSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraphs.lineTop(location)
                                                // The y value is the vertical middle of the line,
                                                // halfway between its top and its bottom.
                                                val centerY = (paragraphs.lineBottom(location) - lineTop) / 2 + lineTop
                                                packed =
                                                    (localX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xFFFF_FFFFL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedOffset(packed)
            }
            7 -> {
                val block = argument as suspend () -> Unit
                (receiver as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            8 -> {
                val dragHandler = receiver as SheetState
                // The sheet job is launched only if the state's confirm callback accepts the
                // partially expanded value; the branch returns `true` either way.
                if (dragHandler.draggableState.confirmValueChange.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    (argument as CoroutineScope).launch(block = SheetStateJob(dragHandler, null))
                }
                true
            }
            9 -> {
                val event = argument as ItemRegistry
                val that = event.current
                val focusModifier = receiver as RegistryItem
                // Nothing happens when the item is the registry's current one; otherwise every
                // equal entry is removed and the owning scope is invalidated, so it recomposes
                // without the item.
                if (focusModifier != that) {
                    event.items.removeAll { it == focusModifier }
                    val requester = event.scope
                    if (requester != null) {
                        requester.composition?.invalidate(requester, null)
                    }
                }
                Unit
            }
            10 -> {
                val accessibility = receiver as AccessibilityListeners
                val provider = argument as AccessibilityManager
                // Unregisters the listeners from the manager; the touch and services listeners are
                // optional, and the services one is removed only on API 33 and above.
                provider.removeAccessibilityStateChangeListener(accessibility)
                val touchListener = accessibility.touchListener
                if (touchListener != null) {
                    provider.removeTouchExplorationStateChangeListener(touchListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val serviceListener = accessibility.servicesListener
                    if (serviceListener != null) {
                        ServicesListenerApi.remove(provider, ListenerCasts.asServicesListener(serviceListener))
                    }
                }
                Unit
            }
            11 -> {
                (receiver as CoroutineScope).launch(block = PopupStateJob(argument as PopupState, null))
                true
            }
            12 -> {
                // The pending action runs only while the tracker's active count is zero; otherwise
                // the call does nothing.
                if (((receiver as UsageTracker).activeCount as AtomicCounter).get() == 0) {
                    (argument as PendingAction).invoke()
                }
                Unit
            }
            13 -> {
                // Visits every occupied entry of the open-addressing table.
                val map = receiver as OpenHashSet
                val values = map.elements
                val groups = map.metadata
                val lastGroup = groups.size - 2
                if (lastGroup >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var mask = groups[groupIndex]
                        if (((mask.inv() shl 7) and mask and -9187201950435737472L) != -9187201950435737472L) {
                            // This is 7 for the last metadata group and 8 for every other group,
                            // so the final group visits one fewer entry and the loop returns after
                            // it.
                            val entryIndex = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                            repeat(entryIndex) { entryOffset ->
                                if ((255L and mask) < 128L) {
                                    // Each metadata group covers eight element slots, so the base
                                    // index is the group index times 8.
                                    val entryBase = groupIndex shl 3
                                    val element = values[entryBase + entryOffset]
                                    val action = argument as CompositionHandle
                                    action.consume(element)
                                }
                                mask = mask shr 8
                            }
                            if (entryIndex != 8) return Unit
                        }
                        if (groupIndex == lastGroup) {
                            return Unit
                        }
                        groupIndex++
                    }
                }
                Unit
            }
            14 -> {
                ImageDecoderDecoder.a(receiver as ImageDecoderDecoder, argument as kotlin.jvm.internal.y_2)
            }
            15 -> {
                val text = (receiver as CompositionInspector).composition
                val plain = text.slotTable
                val snapshot = plain.openReader()
                // Finds the group, or the slot inside a group, that holds the target value.
                val result =
                    try {
                        var targetNode: SlotLocation? = null
                        var nodeIndex = 0
                        // Checks each group's node first, then each of its slots, and stops at the
                        // first value that is the argument itself or a holder wrapping it, with
                        // identity compared throughout.
                        search@ while (nodeIndex < plain.groupsSize) {
                            if (snapshot.isNode(nodeIndex)) {
                                val leaf = snapshot.node(nodeIndex)
                                if (leaf === argument || (leaf as? ValueHolder)?.value === argument) {
                                    targetNode = SlotLocation(null, nodeIndex)
                                    break
                                }
                            }
                            val groupData = snapshot.groups
                            val groupStart = SlotTables.slotAnchor(nodeIndex, groupData)
                            val nextIndex = nodeIndex + 1
                            // The slot count is the next group's slot anchor, or the reader's end
                            // of slots for the last group, minus this group's anchor; the anchor
                            // sits at field 4 of the five ints each group takes up.
                            val slotCount =
                                (
                                    if (nextIndex < snapshot.groupsCount) {
                                        groupData[nextIndex * 5 + 4]
                                    } else {
                                        snapshot.slotsEnd
                                    }
                                ) - groupStart
                            var slotIndex = 0
                            while (slotIndex < slotCount) {
                                val value = snapshot.slot(nodeIndex, slotIndex)
                                if (value === argument || (value as? ValueHolder)?.value === argument) {
                                    targetNode = SlotLocation(slotIndex, nodeIndex)
                                    break@search
                                }
                                slotIndex++
                            }
                            nodeIndex = nextIndex
                        }
                        targetNode
                    } finally {
                        // The reader is closed even if the search throws, and a second reader is
                        // opened below for building the path.
                        snapshot.close()
                    }
                val annotations =
                    if (result == null) {
                        // A value not found in the table gives an empty result rather than an
                        // error.
                        emptyList()
                    } else {
                        val reader = plain.openReader()
                        val path =
                            try {
                                SourcePaths.build(reader, result.group, result.slot)
                            } finally {
                                reader.close()
                            }
                        // Appends the parent composition's path after this table's path.
                        path + text.parentPath()
                    }
                InspectionResult(annotations)
            }
            16 -> {
                (receiver as Emitter).emit(argument)
                Unit
            }
            17 -> {
                val item = receiver as ShapeNode
                val interaction = item.shape
                val measured = argument as DrawNodeScope
                // Rebuilds the outline from the current draw size, the layout direction and the
                // scope as density, so it follows the latest size.
                item.outline =
                    interaction.createOutline(
                        measured.drawContext.size(),
                        measured.layoutDirection,
                        measured,
                    )
                Unit
            }
            18 -> {
                val key = LayoutLocals.localKey
                (receiver as Ref.ObjectRef<Any?>).element =
                    NodeLocals.currentValueOf(argument as LocalReaderNode, key)
                Unit
            }
            19 -> {
                val descriptor = receiver as EnumCodec
                val elementDescriptors = descriptor.values
                // Builds an enum descriptor with the given serial name, sized to the number of
                // values, and adds each value's name in order.
                val headers: PluginDescriptor = EnumDescriptor(argument as String, elementDescriptors.size)
                for (element in elementDescriptors) {
                    headers.addElement(element.name, false)
                }
                headers
            }
            20 -> {
                val result = LinkedHashMap<Any?, Any?>()
                val receiverDescriptor = argument as JsonFormat
                val caseInsensitive = receiverDescriptor.configuration.caseInsensitiveEnums
                val serialDescriptor = receiver as Descriptor
                val isEnumKind = serialDescriptor.kind == EnumKind
                // Names are lowercased only when the format is case-insensitive for enums and this
                // descriptor is an enum; for example, element "Red" is then also keyed as "red".
                val ignoreCase = caseInsensitive && isEnumKind
                NameIndex.validate(serialDescriptor, receiverDescriptor)
                val descriptors = serialDescriptor.elementsCount()
                for (index in 0 until descriptors) {
                    val annotations = serialDescriptor.elementAnnotations(index)
                    val jsonNames = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternateNames) {
                            jsonNames.add(annotation)
                        }
                    }
                    // Alternate names are used only when exactly one such annotation is present,
                    // because `singleOrNull` gives null for none or for several.
                    val jsonName = jsonNames.singleOrNull() as? AlternateNames
                    if (jsonName != null) {
                        for (name in jsonName.names()) {
                            val key =
                                if (ignoreCase) {
                                    name.lowercase(Locale.ROOT)
                                } else {
                                    name
                                }
                            // Each alternate name maps to this element's index;
                            // `NameIndex.putName` receives the map and the descriptor for every
                            // insertion.
                            NameIndex.putName(result, serialDescriptor, key, index)
                        }
                    }
                    // An element's own name is added only in the case-insensitive enum case, in
                    // lowercase.
                    val key =
                        if (ignoreCase) {
                            serialDescriptor.elementName(index).lowercase(Locale.ROOT)
                        } else {
                            null
                        }
                    if (key != null) {
                        NameIndex.putName(result, serialDescriptor, key, index)
                    }
                }
                // An empty result becomes the shared empty map rather than the mutable one.
                if (result.isEmpty()) emptyMap<Any?, Any?>() else result
            }
            21 -> {
                // Reads the current config from the receiver and the current source from the
                // session's host, then builds a new controller bound to both; kinds 26 and 28
                // follow the same pattern.
                val callback = (receiver as ReadableValue<*>).value as EditingConfig
                val settings = argument as EditingSession
                val lifecycle = settings.host.sourceState.value as ValueSource
                EditingController(
                    settings,
                    callback,
                    SourceBinding(lifecycle, callback),
                )
            }
            22 -> {
                // Creates a holder for the given key in the registry, starting from an empty map
                // of restored values.
                DerivedHolder(receiver as SaveRegistry, emptyMap(), argument as SaveKey)
            }
            23 -> {
                val downloadUrl = (argument as AppVersionInfo).downloadUrl
                val context = receiver as Context
                val direct =
                    downloadUrl?.takeIf {
                        it.startsWith("http://") ||
                            it.startsWith("https://")
                    }
                if (direct != null && LinkOpener.tryOpen(context, direct)) {
                    Unit
                } else if (LinkOpener.tryOpen(
                        context,
                        "market://details?id=${context.packageName}",
                    )
                ) {
                    Unit
                } else {
                    // If both earlier attempts fail, tries the download address when it is not
                    // blank, or else the server host's address, and ignores whether this last
                    // attempt succeeds.
                    LinkOpener.tryOpen(
                        context,
                        downloadUrl
                            ?.takeIf { !it.isBlank() }
                            ?: app.api.ServerHost.url("https://downloads.example/"),
                    )
                    Unit
                }
            }
            24 -> {
                val message = argument as CodeMessage
                (receiver as (Int?, String?) -> Any?).invoke(
                    message.code,
                    message.message,
                )
                Unit
            }
            25 -> {
                val player = receiver as ExoPlayer
                // Toggles playback, then sets the flag to `true` in both cases.
                if (player.isPlaying) {
                    player.pause()
                } else {
                    player.play()
                }
                (argument as MutableValue<Boolean>).value = true
                Unit
            }
            26 -> {
                val callback = (receiver as ReadableValue<*>).value as FieldConfig
                val settings = argument as FieldSession
                val lifecycle = (settings.host.sourceState as ObservableValue<*>).value as ValueSource
                FieldController(
                    settings,
                    callback,
                    SourceBinding(lifecycle, callback),
                )
            }
            27 -> {
                // Must run on the main thread, which this call checks before the call state is
                // read.
                ThreadChecks.ensureMainThread()
                val job = receiver as CallManager
                val registration = job.pendingCall()
                // The pending call is cleared before the reply is sent, so the same call is never
                // rejected twice.
                job.setPendingCall(null)
                if (registration != null) {
                    (argument as SignalingClient).sendReply(
                        registration.peerId,
                        registration.sessionId,
                        "rejected",
                        registration.peerId,
                        0,
                    )
                }
                // Incoming-call alerts are cancelled even when no call was pending.
                CallAlerts.cancel()
                Unit
            }
            28 -> {
                val callback = (receiver as ReadableValue<*>).value as PanelConfig
                val settings = argument as PanelSession
                val lifecycle = (settings.host.sourceState as ObservableValue<*>).value as ValueSource
                PanelController(settings, callback, SourceBinding(lifecycle, callback))
            }
            else -> {
                val seller = (argument as Car).seller
                (receiver as (Int?) -> Any?).invoke(seller!!.id)
                Unit
            }
        }
    }
}
