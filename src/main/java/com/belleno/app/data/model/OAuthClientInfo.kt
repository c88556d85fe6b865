/*
 * Display name and icon for an OAuth client, both optional and null by default.
 */
package com.belleno.app.data.model

data class OAuthClientInfo(
    val name: String? = null,
    val icon: String? = null
)
