/*
 * Pairs a username with a password; neither is nullable or defaulted, so both must be given.
 */
package com.belleno.app.data.model

data class LoginRequest(
    val username: String,
    val password: String
)
