/*
 * Loads the profile from the auth API as a two-step state machine and returns what that call
 * produced. The value comes back either directly or as the resumed value passed to invokeSuspend.
 * invoke starts a new instance each time.
 */
package app.ui3

import app.api.SessionManager
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Fetches the profile through the auth API and returns the result.
class ApiUserFetcher(arity: Int, completion: F5.d_2?) : H5.j_2(arity, completion), O5.d_2 {
    var label = 0

    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        // create ignores the arity given to the original instance and always passes 2.
        return ApiUserFetcher(2, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Y5.x_2, p2 as F5.d_2) as ApiUserFetcher).invokeSuspend(B5.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G5.a_2.COROUTINE_SUSPENDED
        var outcome = result
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a.a_2.d(outcome)
        } else {
            a.a_2.d(outcome)
            val api = SessionManager.getAuthApi()
            // Set before the call, so a resume lands in the state-1 branch and returns the
            // delivered value.
            label = 1
            outcome = suspend { api.getProfile() }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Returns the profile result unchanged, with no cast or check.
        return outcome
    }
}
