/*
 * Routes each realtime event to the view model by the handler's kind, editing its shown state in
 * place or launching reloads in its scope.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The chat view model's realtime listeners (SocketManager.on), one per event kind:
 * 0 user_online, 1 user_profile_updated, 2 typing, 3 message_read, 4 transfer_status_update,
 * 5 friend_accepted, 6 friend_request, 7 new_message, 8 notification, 9 conversation change,
 * 10 message_revoked. Kinds 1, 3 and 7 are UpdateAvatarCoroutine, markMessageRead and
 * IncomingMessageHandler.
 */
class SocketEventHandler(private val viewModel: ChatViewModel, private val kind: Int) : (JSONObject) -> Unit {
    override fun invoke(event: JSONObject) {
        val vm = viewModel
        when (kind) {
            0 -> {
                // An id that reads as 0 drops the event.
                val userId = vm.readInt("userId", "user_id", event)
                if (userId == 0) return
                // The flag is read from "isOnline", then "online", and is true when neither is
                // present.
                val online = event.optBoolean("isOnline", event.optBoolean("online", true))
                // The map is replaced with a new one holding the entry, not changed in place.
                vm.onlineStatus = vm.onlineStatus + (userId to online)
                // Only a private conversation with this user carries the flag, as a copied item.
                val index = vm.conversations.indexOfFirst { it.chatType == "private" && it.targetId == userId }
                if (index >= 0) vm.conversations[index] = vm.conversations[index].copy(isOnline = online)
            }
            1 -> {
                // UpdateAvatarCoroutine: the user's avatar from the user lookup into the list and the friends
                val userId = vm.readInt("userId", "user_id", event)
                if (userId != 0) vm.viewModelScope.launch { UpdateAvatarCoroutine(userId, vm).invoke() }
            }
            2 -> {
                val userId = vm.readInt("userId", "user_id", event)
                // The key is per user, e.g. user 42 gives "typing_42"; a missing isTyping counts
                // as typing.
                if (userId != 0) vm.chatStates["typing_" + userId] = event.optBoolean("isTyping", true)
            }
            3 -> markMessageRead(vm, event as H6.c_2, vm.readInt("messageId", "message_id", event))
            4 -> {
                // The id comes from "transferId", else "id"; with neither, the event is ignored.
                val transferId = event.opt("transferId") ?: event.opt("id") ?: return
                val status = event.optString("status", "")
                // the card reads the status from the message's content, where its transferId stands
                for (i in vm.messages.indices) {
                    val message = vm.messages[i]
                    if (message.messageType != "wallet_transfer") continue
                    // A transfer message whose content is not JSON is skipped.
                    val card = try { JSONObject(message.content) } catch (_: Exception) { continue }
                    // The ids are compared as strings, so a number 7 and the text "7" match.
                    if (card.opt("transferId")?.toString() == transferId.toString()) {
                        // put writes the status into the parsed card, which is stored back as the
                        // message's new content.
                        vm.messages[i] = message.copy(content = card.put("status", status).toString())
                    }
                }
            }
            // The friends are fetched forcibly before the conversations reload, in that order.
            5 -> vm.viewModelScope.launch {
                vm.fetchFriends(true)
                vm.loadConversations()
            }
            6 -> vm.viewModelScope.launch { vm.loadFriendRequests() }
            7 -> vm.viewModelScope.launch { IncomingMessageHandler(vm, event as H6.c_2)() }
            // Both kinds only reload the conversation list.
            8, 9 -> vm.viewModelScope.launch { vm.loadConversations() }
            10 -> {
                val messageId = vm.readInt("messageId", "message_id", event)
                val index = vm.messages.indexOfFirst { it.id == messageId }
                // A message not in the open chat is left as is, but the preview below is still
                // applied.
                if (index >= 0) {
                    vm.messages[index] = vm.messages[index].copy(isRevoked = true)
                }
                // The list preview is updated from the event's own fields, with "private" when no
                // chatType is given.
                vm.applyRevokedPreview(
                    event.optString("chatType", "private"),
                    vm.readInt("groupId", "group_id", event),
                    vm.readInt("receiverId", "receiver_id", event),
                    vm.readInt("senderId", "sender_id", event),
                    event.optString("senderName", "")
                )
            }
        }
    }
}
