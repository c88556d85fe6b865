/*
 * One Function1 class serves many unrelated callbacks, chosen by the integer kind fixed when it is
 * built. Each secondary constructor maps its typed arguments onto the same seven untyped slots
 * (state, extraState, owner, callback, scope, extra, item), and invoke casts those slots back
 * according to kind. Kinds 4, 5, 6, 8 and 10 fill a LazyListBuilder with headers and rows. Kind 0
 * checks a digit-only field, and kinds 1, 7 and the tap branch launch coroutines. Kinds 2 and 9
 * return disposables for effect cleanup. A slot's meaning changes with kind, so a constructor and
 * its branch must be edited together, or a cast fails at runtime.
 */
package app.shop.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import app.chat2.CallViewModel
import app.chat2.ChatViewModel2
import app.chat2.ConversationItem
import app.compose.TrackedLambda
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.functions.Action
import app.geometry.PointerOffset
import app.hotel.screen.ClaimedCouponMap
import app.hotel.screen.LocaleHolder
import app.hotel.screen.LocaleInfo
import app.hotel.screen.MessageList
import app.lazy.LazyListBuilder
import app.platform.DisposeAction
import app.platform.FriendsItem
import app.rows.IndexedRowContent
import app.snapshot.DisposableScope
import app.snapshot.KeyMapper
import app.snapshot.MutableIntHolder
import app.snapshot.MutableState
import app.snapshot.ReadableState
import app.snapshot.StateHolder
import app.text.input.FieldValue
import app.ui2.CachedMediaLoader
import app.ui2.DelayedAction2
import app.ui2.ItemKeys
import app.ui2.ListItemContent
import app.ui2.PermissionGuide
import app.ui2.PlayerStateListener
import app.ui2.SectionContent
import app.ui3.AvatarUploadCoroutine
import app.ui3.HeaderLambdas
import app.ui3.IndexLambda
import app.ui3.KeyedItems
import app.ui3.LambdaSwitch
import app.ui3.ListIndexAction
import app.ui3.ListRowContent
import app.ui3.ProductInfoLambda
import app.ui3.SearchHitItem
import app.ui3.SearchLambdas
import app.ui3.SectionHeader
import app.ui3.ShopLambdas
import app.ui3.VideoRendererDisposable
import app.video.CachedLambdas
import app.video.ItemAccessor
import app.video.LikeVideoCoroutine
import app.video.VideoComposables
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.ShopReview
import com.belleno.app.data.model.ShopSku
import com.belleno.app.data.model.VideoItem
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The primary constructor is private, so instances come only from the secondary constructors. The
 * two shared ones (kinds 3/9 and 1/5/7) take kind as a parameter, so their callers pick which
 * branch runs and must pass slot values whose types match that branch's casts.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val state: MutableState<Any?>,
    val extraState: Any?,
    val owner: Any?,
    val callback: Any?,
    val scope: Any?,
    val extra: Any?,
    val item: Any?
) : Function1<Any?, Any?> {

    // kind = 0:
    constructor(
        locale: LocaleInfo,
        state: MutableState<Any?>,
        onMatched: Function1<Any?, Any?>,
        matcher: LocaleHolder,
        localeId: Locale,
        model: LocaleFieldModel,
        digitsOnly: MutableState<Any?>
    ) : this(
        kind = 0,
        state = state,
        extraState = digitsOnly,
        owner = locale,
        callback = onMatched,
        scope = matcher,
        extra = localeId,
        item = model
    )

    // kind = 4:
    constructor(
        items: MutableState<Any?>,
        viewModel: ChatViewModel2,
        onEdit: Function1<Any?, Any?>,
        onDelete: Function3<Any?, Any?, Any?, Any?>,
        menuExpanded: MutableState<Any?>,
        tappedIndex: MutableState<Any?>,
        hapticCount: MutableState<Any?>
    ) : this(
        kind = 4,
        state = items,
        extraState = menuExpanded,
        owner = viewModel,
        callback = onEdit,
        scope = onDelete,
        extra = tappedIndex,
        item = hapticCount
    )

    // kind = 11:
    constructor(
        coroutineScope: CoroutineScope,
        tapPosition: MutableState<Any?>,
        tapCount: StateHolder,
        heartVisible: MutableState<Any?>,
        liked: MutableState<Any?>,
        likeCount: MutableState<Any?>,
        video: VideoItem
    ) : this(
        kind = 11,
        state = tapPosition,
        extraState = heartVisible,
        owner = coroutineScope,
        callback = tapCount,
        scope = liked,
        extra = likeCount,
        item = video
    )

    // kind = 2:
    constructor(
        player: ExoPlayer,
        audioRecorded: MutableState<Any?>,
        listener: MutableState<Any?>,
        coroutineScope: CoroutineScope,
        filePath: String,
        duration: String,
        resolution: String
    ) : this(
        kind = 2,
        state = audioRecorded,
        extraState = listener,
        owner = player,
        callback = coroutineScope,
        scope = filePath,
        extra = duration,
        item = resolution
    )

    // kind = 8:
    constructor(
        product: ShopProduct,
        skus: List<*>,
        sku: ShopSku,
        claimedCoupons: ClaimedCouponMap,
        selection: MutableState<Any?>,
        coupons: Map<*, *>,
        onReviews: Function1<Any?, Any?>
    ) : this(
        kind = 8,
        state = selection,
        extraState = skus,
        owner = product,
        callback = onReviews,
        scope = sku,
        extra = claimedCoupons,
        item = coupons
    )

    // kind = 10:
    constructor(
        messages: MessageList,
        loading: MutableState<Any?>,
        highlight: Int?,
        coroutineScope: CoroutineScope,
        claimedCoupons: ClaimedCouponMap,
        expanded: MutableState<Any?>,
        selected: StateHolder
    ) : this(
        kind = 10,
        state = loading,
        extraState = expanded,
        owner = messages,
        callback = highlight,
        scope = coroutineScope,
        extra = claimedCoupons,
        item = selected
    )

    // kinds 3 and 9:
    constructor(
        owner: Any?,
        callback: Any?,
        state: MutableState<Any?>,
        extraState: MutableState<Any?>,
        scope: MutableState<Any?>,
        extra: Any?,
        item: MutableState<Any?>,
        kind: Int
    ) : this(
        kind = kind,
        state = state,
        extraState = extraState,
        owner = owner,
        callback = callback,
        scope = scope,
        extra = extra,
        item = item
    )

    // kinds 1, 5 and 7:
    constructor(
        owner: Any?,
        callback: Any?,
        scope: CoroutineScope,
        state: MutableState<Any?>,
        extraState: MutableState<Any?>,
        extra: MutableState<Any?>,
        item: Any?,
        kind: Int
    ) : this(
        kind = kind,
        state = state,
        extraState = extraState,
        owner = owner,
        callback = callback,
        scope = scope,
        extra = extra,
        item = item
    )

    // kind = 6:
    constructor(
        contacts: List<*>,
        sessions: List<*>,
        keyboard: FriendsItem,
        onContactClick: Function1<Any?, Any?>,
        onOpen: Function1<Any?, Any?>,
        messages: MutableState<Any?>,
        loadingMore: MutableState<Any?>
    ) : this(
        kind = 6,
        state = messages,
        extraState = loadingMore,
        owner = contacts,
        callback = onContactClick,
        scope = sessions,
        extra = keyboard,
        item = onOpen
    )

    // ——— invoke(p1) ———
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Dispatches on kind. Any value outside 0 to 10, including the 11 set by the tap
        // constructor, falls through to the else branch.
        when (kind) {
            0 -> {
                // p1 is the new field value. When its text is longer than the locale's digit
                // pattern, nothing at all is updated.
                val fieldValue = p1 as FieldValue
                val length = fieldValue.content.text.length
                val pattern = (owner as LocaleInfo).patternDigits
                if (length <= pattern.length) {
                    val content = fieldValue.content
                    val text = content.text
                    // Only digits may be typed into the field.
                    for (index in text.indices) {
                        if (!Character.isDigit(text[index])) {
                            // Returning here skips the write to extraState, so a keystroke that
                            // brings in a non-digit leaves the previous field value in place.
                            return Unit
                        }
                    }
                    (extraState as MutableState<Any?>).value = fieldValue
                    // extraState keeps the raw field value; only parsing and matching use the
                    // trimmed copy.
                    val trimmed = content.text.trim().toString()
                    val onMatched = callback as Function1<Any?, Any?>
                    // Input shorter than the pattern counts as incomplete: state is set to an
                    // empty string and the listener gets null. For example, 3 digits against an
                    // 8-digit pattern end here.
                    if (trimmed.length == 0 || trimmed.length < pattern.length) {
                        state.value = ""
                        onMatched.invoke(null)
                        return Unit
                    }
                    val locale = extra as Locale
                    // parse may return null; validate receives the result either way, and its text
                    // decides the outcome.
                    val match = (scope as LocaleHolder).parse(trimmed, pattern, locale)
                    state.value = (item as LocaleFieldModel).validate(match, locale)
                    // The listener gets utcMillis only when validate returned an empty string and
                    // parse found a match. A non-empty validation text or a null match both give
                    // null.
                    onMatched.invoke(
                        if ((state.value as CharSequence).length == 0 && match != null) match.utcMillis
                        else null
                    )
                }
            }

            1 -> {
                // p1 is the note text. state is cleared and extraState raised before owner, a
                // three-argument function, receives the target's id, title and note.
                val note = p1 as String
                state.value = null
                (extraState as MutableState<Any?>).value = true
                val target = callback as ConversationItem
                (owner as Function3<Any?, Any?, Any?, Any?>).invoke(target.id, target.title, note)
                val coroutineScope = scope as CoroutineScope
                // The DelayedAction2 is launched only after the owner callback has returned. It
                // gets the same scope, the extra state and the item action.
                CoroutineLauncher.launch(
                    coroutineScope,
                    null,
                    null,
                    DelayedAction2(coroutineScope, extra as MutableState<Any?>, item as Action, null),
                    3
                )
            }

            2 -> {
                // Effect body for playback. It returns a disposer, unlike most kinds, which return
                // Unit.
                val playing = state
                val error = extraState as MutableState<Any?>
                val listener = PlayerStateListener(playing, error)
                val player = owner as ExoPlayer
                // The listener is attached before the loader coroutine is launched, so it is
                // already registered when loading starts.
                player.addListener(listener)
                // error is reset and playing set before the launch, so each call starts from a
                // cleared error state.
                error.value = null
                playing.value = true
                val loader = CachedMediaLoader(
                    scope as String,
                    extra as String,
                    item as String,
                    player,
                    playing,
                    error,
                    null
                )
                CoroutineLauncher.launch(callback as CoroutineScope, null, null, loader, 3)
                // A new listener is created on every call, and the returned DisposeAction gets
                // that exact instance together with the player.
                return DisposeAction(player, 11, listener)
            }

            3 -> {
                // state is turned off and owner runs before the permission check, so both happen
                // whatever the permission state is.
                state.value = false
                (owner as Action).invoke()
                // If the permission state is not granted, callback runs. Otherwise scope is
                // cleared, and item is set to true only when the visited check on extra passes.
                if (!PermissionGuide.isGrantedState(extraState as MutableState<Any?>)) {
                    (callback as Action).invoke()
                } else {
                    (scope as MutableState<Any?>).value = false
                    if (PermissionGuide.isVisitedState(extra as MutableState<Any?>)) {
                        (item as MutableState<Any?>).value = true
                    }
                }
            }

            4 -> {
                val listScope = p1 as LazyListBuilder
                // The list is read from state once, so size, keys and rows all come from the same
                // list.
                val items = state.value as List<Any?>
                val size = items.size
                // Here ItemKeys goes in the third argument of items and the second is null. Kind 6
                // puts its KeyMapper second and its ItemKeys third.
                val keys = ItemKeys(items, 7)
                val row = ListRowContent(
                    items,
                    owner as ChatViewModel2,
                    callback as Function1<Any?, Any?>,
                    scope as Function3<Any?, Any?, Any?, Any?>,
                    extraState as MutableState<Any?>,
                    extra as MutableState<Any?>,
                    item as MutableState<Any?>,
                    0
                )
                listScope.items(size, null, keys, TrackedLambda(2039820996, row, true))
            }

            5 -> {
                val listScope = p1 as LazyListBuilder
                // owner and callback must be ArrayList instances here; any other List type makes
                // the cast throw.
                val results = owner as ArrayList<Any?>
                // Each section, with its header, is added only when its list is non-empty. The
                // results rows get the coroutine scope and state; the others rows get extraState.
                if (!results.isEmpty()) {
                    LazyListBuilder.addItem(listScope, null, TrackedLambda(1667814513, SectionHeader(0, results), true), 3)
                    val size = results.size
                    val keys = ListIndexAction(2, results)
                    val row = ListItemContent(results, scope as CoroutineScope, state, 4)
                    listScope.items(size, null, keys, TrackedLambda(802480018, row, true))
                }
                val others = callback as ArrayList<Any?>
                if (!others.isEmpty()) {
                    LazyListBuilder.addItem(listScope, null, TrackedLambda(1596123354, SectionHeader(1, others), true), 3)
                    val size = others.size
                    val keys = ListIndexAction(3, others)
                    val row = IndexedRowContent(others, 5, extraState as MutableState<Any?>)
                    listScope.items(size, null, keys, TrackedLambda(802480018, row, true))
                }
                // The empty placeholder is added only when the list in extra is empty and item's
                // flag is false. For example, an empty list with the flag true adds nothing.
                if (((extra as MutableState<Any?>).value as List<*>).isEmpty() &&
                    !((item as MutableState<Any?>).value as Boolean)
                ) {
                    LazyListBuilder.addItem(listScope, null, SearchLambdas.empty, 3)
                }
            }

            6 -> {
                // Builds up to three sections in order: contacts, sessions, then messages. Each
                // header is added with a fixed string key.
                val listScope = p1 as LazyListBuilder
                val contacts = owner as List<Any?>
                val keyboard = extra as FriendsItem
                if (!contacts.isEmpty()) {
                    LazyListBuilder.addItem(listScope, "hdr_contacts", HeaderLambdas.contacts, 2)
                    val keyFactory = LambdaSwitch(7)
                    val size = contacts.size
                    // Each section uses its own LambdaSwitch variant and number pair (17 contacts,
                    // 18 sessions, 16 messages) for its keys and content types.
                    val keys = KeyMapper(keyFactory, 17, contacts)
                    val contentTypes = ItemKeys(contacts, 17)
                    val onContactClick = callback as Function1<Any?, Any?>
                    val row = SearchHitItem(contacts, keyboard, onContactClick, 1)
                    listScope.items(size, keys, contentTypes, TrackedLambda(802480018, row, true))
                }
                val sessions = scope as List<Any?>
                // Session and message rows share onOpen; only contact rows use onContactClick.
                val onOpen = item as Function1<Any?, Any?>
                if (!sessions.isEmpty()) {
                    LazyListBuilder.addItem(listScope, "hdr_sessions", HeaderLambdas.sessions, 2)
                    val keyFactory = LambdaSwitch(8)
                    val size = sessions.size
                    val keys = KeyMapper(keyFactory, 18, sessions)
                    val contentTypes = ItemKeys(sessions, 18)
                    val row = SearchHitItem(sessions, keyboard, onOpen, 2)
                    listScope.items(size, keys, contentTypes, TrackedLambda(802480018, row, true))
                }
                val noMessages = (state.value as List<*>).isEmpty()
                val loading: ReadableState<Any?> = extraState as MutableState<Any?>
                // The message section appears when there are messages or loading is true.
                if (!noMessages || loading.value as Boolean) {
                    LazyListBuilder.addItem(listScope, "hdr_msgs", HeaderLambdas.messages, 2)
                    val messages = state.value as List<Any?>
                    val keyFactory = LambdaSwitch(9)
                    val size = messages.size
                    val keys = KeyMapper(keyFactory, 16, messages)
                    val contentTypes = ItemKeys(messages, 16)
                    val row = SearchHitItem(messages, keyboard, onOpen, 0)
                    listScope.items(size, keys, contentTypes, TrackedLambda(802480018, row, true))
                    // When loading is true and the list is empty, the header is followed by zero
                    // rows and then the loading item.
                    if (loading.value as Boolean && (state.value as List<*>).isEmpty()) {
                        LazyListBuilder.addItem(listScope, "loading", HeaderLambdas.loading, 2)
                    }
                }
            }

            7 -> {
                // A null Uri does nothing: no toast and no upload.
                val selectedUri = p1 as Uri?
                if (selectedUri != null) {
                    val appContext = callback as Context
                    // The message text is read through callback's context, but the toast is shown
                    // with owner's context. The upload coroutine receives both.
                    val message = appContext.getString(2131820830)
                    val context = owner as Context
                    Toast.makeText(context, message, 0).show()
                    val upload = AvatarUploadCoroutine(
                        context,
                        selectedUri,
                        state,
                        appContext,
                        extraState as MutableState<Any?>,
                        extra as MutableState<Any?>,
                        item as MutableState<Any?>,
                        null
                    )
                    // The upload is launched on scope after the toast is shown, and it gets state,
                    // extraState, extra and item so it can write back its results.
                    CoroutineLauncher.launch(scope as CoroutineScope, null, null, upload, 3)
                }
            }

            8 -> {
                // Lays out the product page in a fixed order: info, sku section, divider, two more
                // info blocks, optional tags, optional sku and coupon section, another info block,
                // optional reviews, then a bottom spacer.
                val listScope = p1 as LazyListBuilder
                val product = owner as ShopProduct
                LazyListBuilder.addItem(listScope, null, TrackedLambda(984668178, ProductInfoLambda(2, product), true), 3)
                val sku = scope as ShopSku
                LazyListBuilder.addItem(
                    listScope,
                    null,
                    TrackedLambda(-1018678199, ProductSectionLambda(sku, 14, product), true),
                    3
                )
                LazyListBuilder.addItem(listScope, null, ShopLambdas.sectionDivider, 3)
                LazyListBuilder.addItem(listScope, null, TrackedLambda(-1935949237, ProductInfoLambda(3, product), true), 3)
                LazyListBuilder.addItem(listScope, null, TrackedLambda(1900382540, ProductInfoLambda(4, product), true), 3)
                val tags: Collection<String>? = product.tags
                // The tags block is added only when tags is both non-null and non-empty.
                if (tags != null && !tags.isEmpty()) {
                    LazyListBuilder.addItem(listScope, null, TrackedLambda(-200844691, ProductInfoLambda(5, product), true), 3)
                }
                // In this kind, extraState holds the plain sku list, not a state object, and scope
                // holds the selected sku.
                val skus = extraState as List<Any?>
                if (!skus.isEmpty()) {
                    val claimedCoupons = extra as ClaimedCouponMap
                    val coupons = item as Map<Any?, Any?>
                    // The selection state, skus, claimed coupons, current sku, product and coupon
                    // map all go into one SectionContent.
                    val section = SectionContent(11, state, skus, claimedCoupons, sku, product, coupons)
                    LazyListBuilder.addItem(listScope, null, TrackedLambda(-2130211868, section, true), 3)
                }
                LazyListBuilder.addItem(listScope, null, TrackedLambda(1441747021, ProductInfoLambda(6, product), true), 3)
                val reviews: Collection<ShopReview>? = product.reviews
                // && binds tighter than ||, so reviews show when the list has entries or
                // reviewCount is positive. For example, an empty list with reviewCount 3 still
                // adds the section.
                if (reviews != null && !reviews.isEmpty() || product.reviewCount > 0) {
                    val onReviews = callback as Function1<Any?, Any?>
                    LazyListBuilder.addItem(
                        listScope,
                        null,
                        TrackedLambda(1706119909, ProductSectionLambda(onReviews, 15, product), true),
                        3
                    )
                }
                LazyListBuilder.addItem(listScope, null, ShopLambdas.bottomSpacer, 3)
            }

            9 -> {
                // The shared constructor leaves these slots untyped. For this kind, owner must be
                // an AtomicReference, callback an AtomicBoolean and extra a CallViewModel, or the
                // casts throw.
                val effectScope = p1 as DisposableScope
                // Returns a VideoRendererDisposable built from the stored slots and the
                // DisposableScope passed in as p1.
                return VideoRendererDisposable(
                    owner as AtomicReference<Any?>,
                    callback as AtomicBoolean,
                    state,
                    extraState as MutableState<Any?>,
                    scope as MutableState<Any?>,
                    extra as CallViewModel,
                    item as MutableState<Any?>,
                    effectScope
                )
            }

            10 -> {
                val listScope = p1 as LazyListBuilder
                val messages = owner as MessageList
                // The empty placeholder appears only when there are no messages and the flag in
                // state is false. An empty list with the flag true adds zero rows and then the
                // loadingMore item.
                if (messages.isEmpty() && !(state.value as Boolean)) {
                    LazyListBuilder.addItem(listScope, null, CachedLambdas.empty, 3)
                } else {
                    val indexKey = IndexLambda(15)
                    val size = messages.size
                    val keys = KeyedItems(indexKey, 12, messages)
                    val contentTypes = ItemAccessor(messages, 2)
                    // messages is passed twice, and callback carries the nullable Int given as
                    // highlight in the constructor.
                    val row = ListRowContent(
                        messages,
                        callback as Int?,
                        scope as CoroutineScope,
                        extra as ClaimedCouponMap,
                        extraState as MutableState<Any?>,
                        messages,
                        item as StateHolder,
                        1
                    )
                    listScope.items(size, keys, contentTypes, TrackedLambda(802480018, row, true))
                    // The loadingMore item goes after the rows whenever the flag is true, even if
                    // rows exist.
                    if (state.value as Boolean) {
                        LazyListBuilder.addItem(listScope, null, CachedLambdas.loadingMore, 3)
                    }
                }
            }

            else -> {
                // Tap handler: records the tap position, bumps the tap counter and shows the
                // heart, then likes the video only if it is not already liked.
                val position = p1 as PointerOffset
                // The offset packs x in the high 32 bits and y in the low 32 bits.
                val x = Float.fromBits((position.packedValue shr 32).toInt())
                // Masking keeps the low 32 bits. For example, packed 0x3F800000_40000000 gives x =
                // 1.0f and y = 2.0f.
                val y = Float.fromBits((0xffffffffL and position.packedValue).toInt())
                state.value = Pair(x, y)
                val tapCount = callback as MutableIntHolder
                // The counter goes up on every tap, even when the video is already liked.
                tapCount.writeInt(tapCount.readInt() + 1)
                (extraState as MutableState<Any?>).value = true
                val liked = scope as MutableState<Any?>
                if (!VideoComposables.isLiked(liked)) {
                    // liked and likeCount change before LikeVideoCoroutine is launched, so the
                    // local state already shows the like while the coroutine runs.
                    liked.value = true
                    val likeCount = extra as MutableState<Any?>
                    likeCount.value = VideoComposables.likeCount(likeCount) + 1
                    val video = item as VideoItem
                    CoroutineLauncher.launch(
                        owner as CoroutineScope,
                        null,
                        null,
                        LikeVideoCoroutine(video, liked, likeCount, null),
                        3
                    )
                }
            }
        }

        // Every branch except 2 and 9 ends here with Unit; those two return their disposables
        // earlier.
        return Unit
    }
}
