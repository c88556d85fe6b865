package com.belleno.app.data.model

/** A job posting. */
data class Job(
    val id: Int,
    val title: String = "",
    val companyName: String? = null,
    val companyLogo: String? = null,
    val salaryMin: Int? = null,
    val salaryMax: Int? = null,
    val city: String? = null,
    val district: String? = null,
    val address: String? = null,
    val description: String? = null,
    val requirements: String? = null,
    val benefits: List<String>? = null,
    val tags: List<String>? = null,
    val isActive: Boolean = true,
    val hasApplied: Boolean = false,
    val publisher: User? = null,
    val createdAt: String? = null
)
