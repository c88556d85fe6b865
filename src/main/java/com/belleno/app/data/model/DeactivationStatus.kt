package com.belleno.app.data.model

data class DeactivationStatus(
    val status: String? = null,
    val expiresAt: String? = null
)
