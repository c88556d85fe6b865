package com.belleno.app.data.model

/** The envelope of every API answer: success flag, payload, message and optional error code. */
data class ApiResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val message: String? = null,
    val code: String? = null
)
