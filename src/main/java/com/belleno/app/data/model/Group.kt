/*
 * Models a group and its settings; only id and name are required, memberCount defaults to zero,
 * and every other field may be null.
 */
package com.belleno.app.data.model

data class Group(
    val id: Int,
    val name: String,
    val avatar: String? = null,
    val ownerId: Int? = null,
    val memberCount: Int = 0,
    val announcement: String? = null,
    val description: String? = null,
    val muteAll: Boolean? = null,
    val status: String? = null,
    val myRole: String? = null,
    val isMember: Boolean? = null,
    val createdAt: String? = null,
    val filterRules: Map<String, Any>? = null
)
