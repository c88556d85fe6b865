/*
 * Packs many different click handlers into one callable: the branch number picks the behaviour,
 * and the three untyped fields captured, item and callback carry whatever that behaviour needs,
 * cast back on each call. Most branches hide a keyboard, push values into Compose states or hand a
 * built model to a caller-supplied function, while several launch work on a captured
 * CoroutineScope. Branch 9 also writes the shared WalletTxSelection.transaction before calling its
 * function. A field holding the wrong type for its branch fails with a ClassCastException only
 * when the handler is invoked, not when it is constructed.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat2.ChatViewModel
import app.chat2.ConversationItem
import app.common.WalletTxSelection
import app.ui3.DeleteStickerCoroutine
import app.ui3.MomentCard
import app.ui3.performEventLifecycle
import app.ui3.toggleMomentLike
import app.ui3.PhoneContact
import app.ui3.RemoveFavoriteTask
import app.ui3.SendFriendRequestAction
import app.video.CommentRepliesLoadJob
import com.belleno.app.data.model.FavoriteItem
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.GlobalSearchHit
import com.belleno.app.data.model.HotelOrder
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.PaymentNotificationItem
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.StickerData
import com.belleno.app.data.model.VideoComment
import com.belleno.app.data.model.WalletTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClickAction(
    val captured: Any?,
    val item: Any?,
    val callback: Any?,
    val branch: Int
) : () -> Unit {

    /**
     * Builds the branch 2 handler; note the order: keyboardController goes to captured, the friend
     * to item and the function to callback.
     */
    constructor(keyboardController: SoftwareKeyboardController?, onItemClick: (Friend) -> Unit, item: Friend) :
        this(keyboardController, item, onItemClick, 2)

    override fun invoke() {
        // Any branch value without its own case, negative ones included, falls to the
        // comment-replies loader at the end.
        when (branch) {
            0 -> {
                val friend = item as Friend
                @Suppress("UNCHECKED_CAST")
                val action = captured as (Int?, String, String) -> Unit
                val name = callback as String
                // Here callback holds the name string rather than a function; a missing avatar is
                // passed as an empty string, and the possibly null id is passed as is.
                action(friend.id, name, friend.avatar ?: "")
            }
            1 -> {
                val check = captured as PhoneContact
                val targetId = check.appUserId
                // A contact without an app user id does nothing at all.
                if (targetId != null) {
                    @Suppress("UNCHECKED_CAST")
                    val statusMap = callback as MutableState<Set<Int>>
                    // The contact's id is added to the set before the coroutine starts, so the
                    // state shows it at once; adding an id already present leaves the set
                    // unchanged.
                    statusMap.value = statusMap.value + setOf(check.id)
                    val scope = item as CoroutineScope
                    scope.launch {
                        SendFriendRequestAction(targetId, check, statusMap)()
                    }
                }
            }
            2 -> {
                // The keyboard is hidden first, and only if a controller was given.
                val handle = captured as SoftwareKeyboardController?
                handle?.hide()
                @Suppress("UNCHECKED_CAST")
                val onItemClick = callback as (Friend) -> Unit
                onItemClick(item as Friend)
            }
            3 -> {
                val handle = captured as SoftwareKeyboardController?
                handle?.hide()
                @Suppress("UNCHECKED_CAST")
                val onCreateGroup = item as (ConversationItem) -> Unit
                onCreateGroup(callback as ConversationItem)
            }
            4 -> {
                val handle = captured as SoftwareKeyboardController?
                handle?.hide()
                val searchHit = callback as GlobalSearchHit
                val targetId = searchHit.targetId
                val chatType = searchHit.chatType
                val rawConvName = searchHit.convName
                // A blank conversation name is replaced by a fixed label, and a null avatar
                // becomes an empty string.
                val displayName = if (rawConvName.isBlank()) "聊天" else rawConvName
                val convAvatar = searchHit.convAvatar
                val avatarStr = convAvatar ?: ""
                val content = searchHit.content
                // Only the target id, chat type, name, avatar and last message come from the hit;
                // every other field gets a fixed default, such as id 0, no unread count and
                // category friend.
                val convItem = ConversationItem(
                    conversationId = targetId,
                    id = 0,
                    chatType = chatType,
                    name = displayName,
                    avatar = avatarStr,
                    lastMessage = content,
                    time = "",
                    unread = 0,
                    isOnline = false,
                    isPinned = false,
                    isMuted = false,
                    isVip = false,
                    ipCity = "",
                    hideIP = false,
                    category = "friend",
                    hasMention = false
                )
                @Suppress("UNCHECKED_CAST")
                val inner = item as (ConversationItem) -> Unit
                inner(convItem)
            }
            5 -> {
                val favoriteItem = item as FavoriteItem
                val state = callback as MutableState<*>
                val scope = captured as CoroutineScope
                scope.launch {
                    @Suppress("UNCHECKED_CAST")
                    RemoveFavoriteTask(favoriteItem, state as MutableState<List<FavoriteItem>>)
                }
            }
            6 -> {
                val order = captured as HotelOrder
                // Only the exact status locked goes to item; every other status goes to callback,
                // and both receive the order number.
                if (order.status == "locked") {
                    @Suppress("UNCHECKED_CAST")
                    val rateAction = item as (String) -> Unit
                    rateAction(order.orderNo)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val otherAction = callback as (String) -> Unit
                    otherAction(order.orderNo)
                }
            }
            7 -> {
                val conv = item as ConversationItem
                val convId = conv.id
                val chatVm = captured as ChatViewModel
                // The unread count is cleared before the chat is opened.
                chatVm.clearUnreadCount(convId)
                @Suppress("UNCHECKED_CAST")
                val openChat = callback as (ConversationItem) -> Unit
                openChat(conv)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val targetItem = item as MutableState<ConversationItem>
                // The conversation is stored before the dialog flag is raised, so the dialog can
                // read it when it appears.
                targetItem.value = captured as ConversationItem
                @Suppress("UNCHECKED_CAST")
                val showDialogState = callback as MutableState<Boolean>
                showDialogState.value = true
            }
            9 -> {
                // With no payment callback, the optional scroll callback in item runs instead and
                // nothing is built.
                @Suppress("UNCHECKED_CAST")
                val onPaymentNotificationChat = captured as ((Int) -> Unit)?
                if (onPaymentNotificationChat == null) {
                    @Suppress("UNCHECKED_CAST")
                    val onConversationListScroll = item as (() -> Unit)?
                    if (onConversationListScroll != null) {
                        onConversationListScroll()
                    }
                    return
                }
                val paymentNotification = callback as PaymentNotificationItem
                val nType = paymentNotification.type
                // received maps to transfer_in, refund stays refund, and any other type, including
                // an unknown one, becomes transfer_out.
                val mappedType = when (nType) {
                    "received" -> "transfer_in"
                    "refund" -> "refund"
                    else -> "transfer_out"
                }
                val notifTimestamp = paymentNotification.timestamp
                // Formats in the device's default time zone with US locale rules; a new formatter
                // is made on every click.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val formattedTime = sdf.format(Date(notifTimestamp))
                val rawCounterparty = paymentNotification.counterpartName
                val resolvedCounterparty = if (rawCounterparty != null) {
                    // The prefix depends only on whether the mapped type is transfer_in; a null
                    // counterpart name gives a null counterparty.
                    val prefix = if (mappedType == "transfer_in") "转账来自" else "转账给"
                    prefix + rawCounterparty
                } else {
                    null
                }
                // Masking with 0x7FFFFFFF clears the sign bit, so the id is never negative; a
                // hashCode of -5 becomes 2147483643. Different ids may share a hash.
                val notifId = paymentNotification.id.hashCode() and 0x7FFFFFFF
                val amount = paymentNotification.amount
                val remarkStr = paymentNotification.remark
                // Null, blank or the literal text null all give no remark.
                val resolvedRemark = if (remarkStr != null && !remarkStr.isBlank() && remarkStr != "null") {
                    remarkStr
                } else {
                    null
                }
                val tx = WalletTransaction(
                    id = notifId,
                    type = mappedType,
                    amount = amount,
                    counterparty = resolvedCounterparty,
                    remark = resolvedRemark,
                    status = "completed",
                    createdAt = formattedTime
                )
                // The transaction is published before the callback runs, so whoever handles the id
                // can read it from WalletTxSelection.
                WalletTxSelection.transaction = tx
                val txId = tx.id
                onPaymentNotificationChat(txId)
            }
            10 -> {
                val event = item as NearbyEvent
                val loadingState = callback as MutableState<*>
                val scope = captured as CoroutineScope
                scope.launch {
                    // The scope that launched the coroutine is passed in as well, along with the
                    // untyped loading state.
                    performEventLifecycle(event, scope, loadingState)
                }
            }
            11 -> {
                val stickerData = item as StickerData
                val stickersList = callback as MutableState<*>
                val scope = captured as CoroutineScope
                scope.launch {
                    @Suppress("UNCHECKED_CAST")
                    DeleteStickerCoroutine(stickerData, stickersList as MutableState<List<StickerData>>).run()
                }
            }
            12 -> {
                val moment = captured as Moment
                // In this branch the moment is in captured and the scope is in item.
                // MomentCard's own like tap (toggleMomentLike) over the state's map of likes.
                @Suppress("UNCHECKED_CAST")
                val likes = (callback as MutableState<*>).value as MutableMap<Int, Pair<Boolean, Int>>
                // A moment without an entry in the map starts from its own isLiked and likeCount.
                val (liked, count) = likes[moment.id] ?: Pair(moment.isLiked, moment.likeCount)
                (item as CoroutineScope).launch { toggleMomentLike(moment, likes, liked, count) }
            }
            13 -> {
                val selectedAddress = captured as ShopAddress
                @Suppress("UNCHECKED_CAST")
                val addressItem = item as MutableState<ShopAddress>
                @Suppress("UNCHECKED_CAST")
                val label = callback as MutableState<Boolean>
                // The address is set before the flag, as in branch 8.
                addressItem.value = selectedAddress
                label.value = true
            }
            else -> {
                val comment = item as VideoComment
                val replies = callback
                val scope = captured as CoroutineScope
                // The replies loader gets the launched coroutine's own scope, not the captured
                // one.
                scope.launch {
                    CommentRepliesLoadJob(comment, replies as androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>)(this)
                }
            }
        }
    }
}
