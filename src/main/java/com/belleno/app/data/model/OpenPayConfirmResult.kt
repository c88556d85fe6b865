/*
 * Holds the optional redirect URL for a confirmed open payment, null by default.
 */
package com.belleno.app.data.model

data class OpenPayConfirmResult(
    val redirectUrl: String? = null
)
