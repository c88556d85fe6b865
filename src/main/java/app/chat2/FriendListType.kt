/*
 * Gson type token that keeps the generic type List<Friend> available at runtime.
 */
package app.chat2

import com.belleno.app.data.model.Friend
import com.google.gson.reflect.TypeToken

internal class FriendListType : TypeToken<List<Friend>>()
