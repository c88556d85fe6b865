/*
 * One ICE server entry for a call: its URLs and optional username and credential.
 */
package com.belleno.app.data.model

data class IceServerConfig(
    val urls: List<String>? = null,
    val username: String? = null,
    val credential: String? = null
)
