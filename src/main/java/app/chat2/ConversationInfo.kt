package app.chat2

/** ConversationCacheViewModel's name of the conversation list's items, cached under the same key as ChatViewModel's. */
typealias ConversationInfo = ConversationItem

/** ConversationCacheViewModel's name of the token of that list. */
typealias ConversationListTypeToken = ConversationKeyListType
