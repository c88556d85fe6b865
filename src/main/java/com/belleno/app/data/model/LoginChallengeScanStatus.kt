/*
 * A status string, with an optional operator nickname and avatar.
 */
package com.belleno.app.data.model

data class LoginChallengeScanStatus(
    val status: String,
    val operatorNickname: String? = null,
    val operatorAvatar: String? = null
)
