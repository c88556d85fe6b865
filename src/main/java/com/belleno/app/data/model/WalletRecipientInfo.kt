/*
 * A wallet recipient's id, nickname, avatar and bellenoId.
 */
package com.belleno.app.data.model

data class WalletRecipientInfo(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val bellenoId: String? = null
)
