/*
 * Outcome of an OAuth authorization, where only code is required and redirectUri is read from the
 * JSON key redirect_uri.
 */
package com.belleno.app.data.model

import com.google.gson.annotations.SerializedName

data class OAuthAuthorizeResult(
    val code: String,
    val state: String? = null,
    @SerializedName("redirect_uri") val redirectUri: String? = null
)
