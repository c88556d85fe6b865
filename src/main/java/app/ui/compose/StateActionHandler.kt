/*
 * One-argument lambda used as a callback, layout step or list builder, with its behavior picked by
 * kind. Its branches fill lazy lists of shops or hotel details, record derived-state reads, place
 * row children or a horizontally scrolled text field, navigate to chat settings, register a
 * lifecycle observer, update chat mute or friend permissions in coroutines, and set boolean
 * states. The four generic fields hold different types per kind, and each branch casts them to
 * what its constructor stored. Constructors that take kind as a parameter let callers choose kinds
 * that have no dedicated constructor.
 */
package app.ui.compose

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.chat2.ChatMuteUpdate
import app.chat.ChatViewModel
import app.effects.DisposeLambda
import app.order.Shop
import app.rooms.IndexedContentType
import app.rooms.RoomItemContent
import app.screens.BooleanCallback
import app.ui3.FriendPermissionSaver
import app.screens.HotelLambdas
import app.screens.HotelSection
import app.screens.RecentItemContent
import app.ui3.StringResumeObserver
import app.chat.ComposeCardLambda
import collection.ObjectIntMap
import com.belleno.app.data.model.FriendPermissions
import com.belleno.app.data.model.Hotel
import app.gesture.Orientation
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ComposableLambdaImpl
import lambdas.IntRef
import layout.RowColumnParentData
import layout.RowMeasurePolicy
import lazy.LazyListContent
import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope
import navigation.NavController
import runtime.DerivedState
import runtime.DisposableEffectScope
import app.snapshot.MutableState
import snapshot.CartManager
import snapshot.StateObject
import textfield.HorizontalScrollLayoutModifier
import textfield.TextFieldScrollKt
import textfield.TextLayoutResultProxy
import unit.LayoutDirection

class StateActionHandler : (Any?) -> Any? {
    /**
     * Dedicated constructors fix 2, 3, 6 and 8, and the other two take kind as a parameter. Any
     * value not matched in invoke runs the text-field placement branch.
     */
    @JvmField val kind: Int
    @JvmField val state: Any?
    @JvmField val data: Any?
    @JvmField val extra: Any?
    @JvmField val argument: Int

    constructor(argument: Int, kind: Int, state: Any?, data: Any?, extra: Any?) {
        this.kind = kind
        this.state = state
        this.data = data
        this.extra = extra
        this.argument = argument
    }

    /**
     * Kind 8 constructor: argument picks which of the three states a boolean is written into.
     */
    constructor(argument: Int, state: MutableState<*>, data: MutableState<*>, extra: MutableState<*>) {
        kind = 8
        this.argument = argument
        this.state = state
        this.data = data
        this.extra = extra
    }

    /**
     * Kind 3 constructor: data and extra are the two strings encoded into the route after
     * argument.
     */
    constructor(state: NavController, argument: Int, data: String, extra: String) {
        kind = 3
        this.state = state
        this.argument = argument
        this.data = data
        this.extra = extra
    }

    constructor(state: MutableState<*>, extra: CoroutineScope, data: MutableState<*>, argument: Int) {
        kind = 6
        this.extra = extra
        this.argument = argument
        this.state = state
        this.data = data
    }

    constructor(data: Any?, extra: Any?, argument: Int, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.data = data
        this.extra = extra
        this.argument = argument
        this.state = state
    }

    /**
     * Kind 2 constructor: the placeables and the IntArray of x positions are indexed in parallel.
     */
    constructor(state: Array<Placeable?>, data: RowMeasurePolicy, argument: Int, extra: IntArray) {
        kind = 2
        this.state = state
        this.data = data
        this.argument = argument
        this.extra = extra
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // For each shop group in the state, emits one header item and then one item per
                // entry. The state is read while this builder runs, so the list reflects its value
                // at that time.
                val scope = p1 as LazyListContent
                for (group in (state as MutableState<List<Shop>>).value) {
                    val header = ComposeCardLambda(3, group)
                    LazyListContent.item(scope, null, ComposableLambdaImpl(550905979, header, true), 3)
                    val entries = group.items
                    val size = entries.size
                    val contentType = ComposeFactory(entries, 3)
                    val coroutineScope = extra as CoroutineScope
                    val cartManager = data as CartManager
                    val content = ShopItemContent(entries, cartManager, coroutineScope, argument)
                    scope.items(size, null, contentType, ComposableLambdaImpl(-632812321, content, true))
                }
                Unit
            }
            1 -> {
                // Read observer for a derived state: a read of the state itself is rejected, and
                // for every other state object the lowest nesting level seen is kept. For example,
                // with a current depth of 3 and an argument of 1, level 2 is stored unless a lower
                // level is already recorded, and a missing entry counts as Int.MAX_VALUE.
                if (p1 === (state as DerivedState)) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (p1 is StateObject) {
                    val level = (data as IntRef).element - argument
                    val readLevels = extra as ObjectIntMap
                    val index = readLevels.indexOf(p1)
                    readLevels.set(Math.min(level, if (index >= 0) readLevels.values[index] else Int.MAX_VALUE), p1)
                }
                Unit
            }
            2 -> {
                val scope = p1 as PlacementScope
                val placeables = state as Array<Placeable?>
                var index = 0
                for (placeable in placeables) {
                    val next = index + 1
                    // Every slot must already hold a measured placeable; a null entry throws here.
                    placeable!!
                    val parentData = placeable.parentData
                    val rowColumnData = if (parentData is RowColumnParentData) parentData else null
                    val policy = data as RowMeasurePolicy
                    val crossAxisAlignment = rowColumnData?.crossAxisAlignment
                    // A child's own cross-axis alignment overrides the row's vertical alignment;
                    // both compute y from argument, the row's cross-axis size, and the child's
                    // height.
                    val y = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(argument, placeable.height, LayoutDirection.Ltr)
                    } else {
                        policy.verticalAlignment.align(placeable.height, argument)
                    }
                    // The x position comes from the positions array at the same index as the
                    // placeable.
                    PlacementScope.place(scope, placeable, (extra as IntArray)[index], y)
                    index = next
                }
                Unit
            }
            3 -> {
                val settingsChatType = p1 as String
                val uid = data as String
                val userId = extra as String
                // A blank user id is replaced by "none", so this path segment always has visible
                // text.
                val safeUser = if (userId.isBlank()) "none" else userId
                // Each part is URL-encoded so that slashes or spaces in the values cannot split
                // the route; a space, for example, becomes +.
                val encodedChatId = URLEncoder.encode(uid, "UTF-8")
                val encodedUserId = URLEncoder.encode(safeUser, "UTF-8")
                val encodedType = URLEncoder.encode(settingsChatType, "UTF-8")
                val chatRoute = "chatSettings/$argument/$encodedChatId/$encodedUserId/$encodedType"
                NavController.navigate(state as NavController, chatRoute, null, 6)
                Unit
            }
            4 -> {
                // Adds the observer to the owner's lifecycle; the returned DisposeLambda receives
                // both the owner and the observer, so disposal can reach them.
                p1 as DisposableEffectScope
                val observer = StringResumeObserver(argument, state as MutableState<*>, extra as Context)
                val lifecycleOwner = data as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                DisposeLambda(lifecycleOwner, 14, observer)
            }
            5 -> {
                // The local boolean state is set before any chat lookup, so it changes even when
                // no view model is present.
                val flag = p1 as Boolean
                (state as MutableState<Boolean>).value = flag
                val viewModel = data as ChatViewModel?
                if (viewModel != null) {
                    val chatType = extra as String
                    val callback = BooleanCallback(27)
                    val id = argument
                    val chat = viewModel.findChat(id, chatType)
                    // When no chat is found, the callback gets false and nothing is launched.
                    if (chat == null) {
                        callback.invoke(false)
                    } else {
                        // Each update gets a new version so stale results can be told apart
                        val key = chatType + "_" + id
                        val versions = viewModel.updateVersions
                        val previous = versions[key]
                        // Keeps a version counter per chat type and id: the first update for key
                        // "group_7" stores 1, the next stores 2, and that version is passed along
                        // with the launched update.
                        val version = (previous ?: 0L) + 1L
                        versions[key] = version
                        viewModel.viewModelScope.launch(
                            block = ChatMuteUpdate(chat, flag, viewModel, key, version, callback, null)
                        )
                    }
                }
                Unit
            }
            6 -> {
                val permissions = p1 as FriendPermissions
                // Saving runs in the given coroutine scope; the saver receives the new permissions
                // along with both states.
                val saver = FriendPermissionSaver(
                    argument, permissions, state as MutableState<*>, data as MutableState<*>, null
                )
                (extra as CoroutineScope).launch(block = saver)
                Unit
            }
            7 -> {
                val scope = p1 as LazyListContent
                // Builds the hotel detail list in a fixed order: the sections built with 1 and 3,
                // the facilities section only when that list is non-empty, section 6, the rooms
                // header, one item per room type, the recent block, and finally the description
                // only when it is not blank.
                val hotel = data as Hotel
                LazyListContent.item(scope, null, ComposableLambdaImpl(-625290411, HotelSection(hotel, 1), true), 3)
                LazyListContent.item(scope, null, ComposableLambdaImpl(-1630983540, HotelSection(hotel, 3), true), 3)
                val facilities = hotel.facilities as Collection<String>?
                if (facilities != null && !facilities.isEmpty()) {
                    LazyListContent.item(
                        scope, null, ComposableLambdaImpl(-1685625680, HotelSection(hotel, 4), true), 3
                    )
                }
                LazyListContent.item(scope, null, ComposableLambdaImpl(184503949, HotelSection(hotel, 6), true), 3)
                LazyListContent.item(scope, null, HotelLambdas.roomsHeader, 3)
                // A null room list yields zero room items rather than failing.
                val roomTypes = hotel.roomTypes ?: emptyList()
                val size = roomTypes.size
                val roomContentType = IndexedContentType(roomTypes, 27)
                val onRoomAction = extra as Function2<*, *, *>
                val roomContent = RoomItemContent(roomTypes, onRoomAction, argument, 2)
                scope.items(size, null, roomContentType, ComposableLambdaImpl(802480018, roomContent, true))
                val recentState = state as MutableState<List<*>>
                // The recent block appears only when the state list is non-empty and shows at most
                // five entries; eight entries, for example, give a header plus five items.
                if (!recentState.value.isEmpty()) {
                    LazyListContent.item(
                        scope, null, ComposableLambdaImpl(1589039399, HotelSection(hotel, 7), true), 3
                    )
                    val recent = recentState.value.take(5)
                    val recentSize = recent.size
                    val recentContentType = IndexedContentType(recent, 28)
                    val recentContent = RecentItemContent(recent, 4)
                    scope.items(recentSize, null, recentContentType, ComposableLambdaImpl(802480018, recentContent, true))
                }
                val description = hotel.description
                if (description != null && !description.isBlank()) {
                    LazyListContent.item(
                        scope, null, ComposableLambdaImpl(-890440408, HotelSection(hotel, 9), true), 3
                    )
                }
                Unit
            }
            8 -> {
                // An argument of 0, 1 or 2 selects state, data or extra; any other value writes
                // nothing.
                val value = p1 as Boolean
                when (argument) {
                    0 -> (state as MutableState<Boolean>).value = value
                    1 -> (data as MutableState<Boolean>).value = value
                    2 -> (extra as MutableState<Boolean>).value = value
                }
                Unit
            }
            else -> {
                // Default branch places a horizontally scrolling text field child. It finds the
                // cursor rectangle, lets the scroller position update its offset from it, then
                // shifts the child by that offset.
                val scope = p1 as PlacementScope
                val scrollModifier = state as HorizontalScrollLayoutModifier
                val cursorOffset = scrollModifier.cursorOffset
                // The layout result is null when the provider returns no proxy, and that null is
                // passed on to the cursor calculation.
                val proxy = scrollModifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?
                val layoutResult = proxy?.value
                val rtl = (data as MeasureScope).layoutDirection == LayoutDirection.Rtl
                val placeable = extra as Placeable
                val width = placeable.width
                val cursorRect = TextFieldScrollKt.cursorRectInScroller(
                    scope, cursorOffset, scrollModifier.transformedText, layoutResult, rtl, width
                )
                val orientation = Orientation.Horizontal
                val placeableWidth = placeable.width
                val scrollerPosition = scrollModifier.scrollerPosition
                // argument is the container size, which the scroller weighs against the child's
                // full width.
                scrollerPosition.update(orientation, cursorRect, argument, placeableWidth)
                // The offset is negated and rounded, so an offset of 12.6 places the child at x =
                // -13.
                PlacementScope.placeRelative(scope, placeable, Math.round(-scrollerPosition.offsetState.floatValue), 0)
                Unit
            }
        }
    }
}
