/*
 * The ICE server list for calls, with an optional lifetime in ttl.
 */
package com.belleno.app.data.model

data class IceServersPayload(
    val iceServers: List<IceServerConfig>? = null,
    val ttl: Long? = null
)
