/*
 * Gson type token for a List<ConversationItem>, letting fromJson rebuild the generic list.
 */
package app.chat2

import com.google.gson.reflect.TypeToken

class ConversationKeyListType : TypeToken<List<ConversationItem>>() {
}
