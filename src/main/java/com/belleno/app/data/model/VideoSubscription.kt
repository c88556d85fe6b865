/*
 * A user's subscription to a creator, with its monthly price in diamonds, period end and renewal
 * flag; every field except id may be null.
 */
package com.belleno.app.data.model

data class VideoSubscription(
    val id: Int = 0,
    val userId: Int? = null,
    val creatorId: Int? = null,
    val monthlyPriceDiamond: Int? = null,
    val status: String? = null,
    val currentPeriodEnd: String? = null,
    val autoRenew: Boolean? = null,
    val creator: VideoAuthor? = null,
    val subscriber: VideoAuthor? = null
)
