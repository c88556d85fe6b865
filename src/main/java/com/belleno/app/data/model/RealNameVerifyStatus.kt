/*
 * Holds real-name verification state parsed by Gson, which accepts either listed JSON key for the
 * status and the rejection reason.
 */
package com.belleno.app.data.model

import com.google.gson.annotations.SerializedName

data class RealNameVerifyStatus(
    @SerializedName(value = "verifyStatus", alternate = ["status"]) val status: String = "unverified",
    val realName: String? = null,
    @SerializedName(value = "rejectReason", alternate = ["rejectedReason"]) val rejectedReason: String? = null,
    val verifiedAt: String? = null,
    val submittedAt: String? = null,
    val idCard: String? = null,
)
