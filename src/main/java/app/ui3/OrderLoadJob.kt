/*
 * Loads up to 50 hotel orders through the auth API, optionally filtered by status, and writes them
 * into the orders state. The loading state is set to true before the request and back to false on
 * every exit. The label field records whether the job is starting (0) or resuming after
 * searchOrders (1).
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.HotelOrder
import com.belleno.app.data.model.HotelOrderListResponse
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Coroutine body that loads hotel orders, filtered by status, into the given states. */
class OrderLoadJob(
    @JvmField val loading: S0.c0_2<Boolean>,
    @JvmField val statusFilter: S0.c0_2<String>,
    @JvmField val orders: S0.c0_2<List<HotelOrder>>,
    completion: F5.d_2?,
) : H5.j_2(2, completion), O5.d_2 {
    /**
     * 0 means not yet started, 1 means waiting for searchOrders; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED
        val state = label
        var outcome: Any? = result
        // On resume, if a.a_2.d throws on the result, the job clears loading and ends without
        // touching orders.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                a.a_2.d(outcome)
            } catch (e: Exception) {
                loading.value = false
                return B5.C_2.a
            }
        } else {
            a.a_2.d(outcome)
            loading.value = true
            try {
                // Example: a filter of "all" sends only limit 50, while any other string is added
                // as status.
                val params = C5.D_2.i(B5.l_2("limit", "50"))
                if (statusFilter.value != "all") {
                    params["status"] = statusFilter.value
                }
                val authApi = SessionManager.getAuthApi()
                // The label is set before the call, so a suspended call resumes in the state 1
                // branch.
                label = 1
                outcome = suspend { authApi.getHotelOrders(params as Map<String, String>) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === coroutineSuspended) {
                    return coroutineSuspended
                }
            } catch (e: Exception) {
                loading.value = false
                return B5.C_2.a
            }
        }
        try {
            val response = outcome as ApiResponse<*>
            // Orders are replaced only on a successful response with non-null data. In every other
            // case the old list stays, and loading is still cleared below.
            if (response.success && response.data != null) {
                orders.value = (response.data as HotelOrderListResponse).list.orEmpty()
            }
        } catch (e: Exception) {
            // A failed or malformed response leaves the current list unchanged.
        }
        loading.value = false
        return B5.C_2.a
    }

    /**
     * The copy shares the same three states, so results land in the caller's states.
     */
    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        return OrderLoadJob(loading, statusFilter, orders, completion)
    }

    /**
     * Each invocation builds a fresh copy whose label starts at 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as F5.d_2) as OrderLoadJob).invokeSuspend(B5.C_2.a)
    }
}
