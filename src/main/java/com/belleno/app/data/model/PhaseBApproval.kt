/*
 * Immutable record tying an order, company and applicant to an optional approver; status defaults
 * to "pending", and both timestamps are nullable strings.
 */
package com.belleno.app.data.model

data class PhaseBApproval(
    val id: Int = 0,
    val orderId: Int = 0,
    val companyId: Int = 0,
    val applicantUserId: Int = 0,
    val approverUserId: Int? = null,
    val status: String = "pending",
    val reason: String? = null,
    val comment: String? = null,
    val amount: Double = 0.0,
    val createdAt: String? = null,
    val approvedAt: String? = null,
)
