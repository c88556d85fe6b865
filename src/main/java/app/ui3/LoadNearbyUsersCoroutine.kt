/*
 * Fetches nearby users and the caller's city into Compose states, with loading raised during the
 * request. The class exposes this suspend function as a launchable block: it receives untyped
 * states and casts them back before calling it.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.NearbyUser
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun loadNearbyUsersCoroutine(locationText: MutableState<String>, loading: MutableState<Boolean>, nearbyUsers: MutableState<List<NearbyUser>>) {
    loading.value = true
    try {
        val response = SessionManager.getAuthApi().getNearbyUsers(20)
        val data = response.data
        if (response.success && data != null) {
            // A successful response with a null list shows an empty list instead of keeping old
            // entries.
            nearbyUsers.value = data.list ?: emptyList()
            val myLocation = data.myLocation
            // Default label, kept when city is null or blank; a city of "Paris" yields the prefix
            // followed by "Paris".
            var location = "IP定位·未知"
            val city = myLocation?.city
            if (city != null && !city.isBlank()) {
                location = "IP定位·" + myLocation!!.city
            }
            locationText.value = location
        } else {
            nearbyUsers.value = emptyList()
            locationText.value = "IP定位·未知"
        }
    } catch (e: Exception) {
        // On failure only the label changes; the previously shown users stay in place.
        locationText.value = "IP定位·获取失败"
    }
    loading.value = false
}

/**
 * The load above as a coroutine block in the compiled form (continuation last), as PublishAndResetLambda (the nearby
 * screen's refresh) launches it.
 */
@Suppress("UNCHECKED_CAST")
class LoadNearbyUsersCoroutine(
    private val locationText: MutableState<Any?>, private val loading: MutableState<Any?>, private val nearbyUsers: MutableState<Any?>,
    continuation: Any?,
) : O5.d_2 {
    /**
     * The scope argument is ignored; the block runs directly on the given continuation, returning
     * the suspension marker if the request suspends.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend {
            loadNearbyUsersCoroutine(locationText as MutableState<String>, loading as MutableState<Boolean>, nearbyUsers as MutableState<List<NearbyUser>>)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
