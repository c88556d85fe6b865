/*
 * Builds a chat route from four untyped arguments and navigates to it, reading them by the index
 * fixed at construction. Index 0 reads an id, name, avatar and chat type. Any other index reads
 * four arguments, passes the last three with a fixed "group" chat type, and never uses the first.
 */
package app.navigation

import O5.e_2
import androidx.navigation.NavController

class ChatMessageSender(val navController: NavController, val index: Int) : e_2 {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (index) {
            0 -> {
                // These casts throw ClassCastException if a caller passes the arguments in another
                // order or type, so navigation only happens after all four casts succeed.
                val contactId = first as Int
                val contactName = second as String
                val contactAvatar = third as String
                val chatType = fourth as String
                val targetRoute = ChatRoute.buildChatRoute(
                    contactId,
                    contactName,
                    contactAvatar,
                    chatType
                )
                navController.navigate(targetRoute)
                // Unit is returned explicitly to satisfy the Any? return type of the four-argument
                // invoke.
                return Unit
            }
            else -> {
                val ownerId = first as Int
                val peerId = second as Int
                val peerName = third as String
                val peerAvatar = fourth as String
                val targetRoute = ChatRoute.buildChatRoute(
                    peerId,
                    peerName,
                    peerAvatar,
                    chatType = "group",
                )
                navController.navigate(targetRoute)
                return Unit
            }
        }
    }
}
