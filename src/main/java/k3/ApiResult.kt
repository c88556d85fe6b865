package k3

import okhttp3.Request

/**
 * A routed legacy call: either [localBody], answered without the network, or [request], the /v1
 * call to send, whose answer is converted as [kind] says.
 */
class ApiResult(val localBody: String?, val kind: ResultKind, val request: Request)
