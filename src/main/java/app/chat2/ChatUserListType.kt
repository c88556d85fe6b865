/*
 * Gson type token for reading a List<ConversationItem> from JSON.
 */
package app.chat2

import com.google.gson.reflect.TypeToken

class ChatUserListType : TypeToken<List<ConversationItem>>()
