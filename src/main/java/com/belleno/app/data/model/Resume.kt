/*
 * Holds a résumé's contact details, background, skills and job preferences, each of them optional.
 */
package com.belleno.app.data.model

/**
 * Every field defaults to null, so an empty Resume() is valid.
 */
data class Resume(
    val id: Int? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val education: String? = null,
    val experience: String? = null,
    val skills: List<String>? = null,
    val introduction: String? = null,
    val expectedSalary: String? = null,
    val expectedCity: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
