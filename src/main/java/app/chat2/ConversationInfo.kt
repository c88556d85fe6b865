package app.chat2

import com.google.gson.reflect.TypeToken

/** ConversationCacheViewModel's name of the conversation list's items, cached under the same key as ChatViewModel's. */
typealias ConversationInfo = ConversationItem

class ConversationListTypeToken : TypeToken<List<ConversationInfo>>()
