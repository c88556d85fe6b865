/*
 * Registration payload; every field except verifyCode must be supplied by the caller.
 */
package com.belleno.app.data.model

data class RegisterRequest(
    val username: String,
    val password: String,
    val nickname: String,
    val phone: String,
    val verifyCode: String = ""
)
