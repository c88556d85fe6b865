package app.ui

import app.api.SessionManager
import app.cache.GroupCache
import app.chat2.ConversationItem

/** Whether the signed-in user owns this group chat (its group as the group cache holds it). */
val ConversationItem.isOwner: Boolean
    get() = chatType == "group" && GroupCache.get(id)?.group?.ownerId.let { it != null && it == SessionManager.getCurrentUser()?.id }
