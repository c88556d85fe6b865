package com.belleno.app.data.model

/**
 * A report as the report forms send it. The forms name their fields differently (chat, moment,
 * video, profile and group reports), so every field they set is here and each is left out of the
 * JSON when null.
 */
data class SubmitReportRequest(
    val targetId: Int? = null,
    val reportType: String? = null,
    val reportContent: String? = null,
    val reportedItems: List<String>? = null,
    val reportedUserId: Int? = null,
    val reason: String? = null,
    val description: String? = null,
    val images: List<String>? = null,
    val reported_user_id: Int? = null,
    val message_ids: List<Int>? = null,
    val category: String? = null,
    val admin_chat_id: Int? = null,
    val client_ip: String? = null,
    val priority: Int? = null,
    val evidence: List<String>? = null,
    val reasonId: Int? = null,
    val reportedId: Int? = null,
    val describe: String? = null,
    val contact: String? = null,
    val attachments: List<String>? = null
)
