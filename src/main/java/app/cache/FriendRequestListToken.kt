/*
 * Captures List<FriendRequest> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.FriendRequest
import com.google.gson.reflect.TypeToken

internal class FriendRequestListToken : TypeToken<List<FriendRequest>>()
