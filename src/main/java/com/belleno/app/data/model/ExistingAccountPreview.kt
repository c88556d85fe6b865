package com.belleno.app.data.model

/** The account already registered under a phone number, as the register check shows it. */
data class ExistingAccountPreview(
    val nickname: String? = null,
    val avatar: String? = null,
    val bellenoId: String? = null
)
