package com.belleno.app.data.model

/** 票据及其有效期。 */
data class BellenoIdTicket(
    val ticket: String? = null,
    val expiresIn: Int = 0
)
