/*
 * Runs one request as a resumable state machine. invoke builds a fresh copy through create and
 * starts it, while label records whether the request call has already been made. preview is the
 * request text handed to RequestCoroutine, and onSuccess is invoked on every path that reaches the
 * end.
 */
package app.ui3

import com.belleno.app.data.model.ApiResponse

// Runs the request on the IO dispatcher, ignores any failure, then calls the callback.
class ApiCallCoroutine(
    completion: F5.d_2?,
    val onSuccess: O5.a_2,
    val preview: String
) : H5.j_2(2, completion), O5.d_2 {
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        val coroutine = ApiCallCoroutine(completion, onSuccess, preview)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Y5.x_2, p2 as F5.d_2) as ApiCallCoroutine).invokeSuspend(B5.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G5.a_2.COROUTINE_SUSPENDED
        var response = result
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 throws here.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // On resume, the delivered value goes to a.a_2.d and is then cast to ApiResponse;
                // a throw from either step is passed to a.a_2.a and goes no further.
                a.a_2.d(response)
                response as ApiResponse
            } catch (e: Throwable) {
                a.a_2.a(e)
            }
        } else {
            a.a_2.d(response)
            val request = preview
            try {
                val io = f6.d_2.b
                val call = RequestCoroutine(request, null)
                // label becomes 1 before the call, so a resume after suspension takes the other
                // branch instead of issuing the request again.
                label = 1
                response = Y5.z.E(io, call, this)
                if (response === suspended) {
                    return suspended
                }
                response as ApiResponse
            } catch (e: Throwable) {
                a.a_2.a(e)
            }
        }
        // Reached after success, after a caught failure, and after a resume alike.
        onSuccess.invoke()
        return B5.C_2.a
    }
}
