/*
 * Verification payload requiring name, ID number and face image; the three ID-card images are
 * optional.
 */
package com.belleno.app.data.model

data class RealNameVerifyRequest(
    val realName: String,
    val idCard: String,
    val faceImage: String,
    val idCardFront: String? = null,
    val idCardBack: String? = null,
    val holdingIdCard: String? = null
)
