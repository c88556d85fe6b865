package com.belleno.app.data.model

data class JobListResponse(
    val jobs: List<Job>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 0,
    // The AI match's answer (POST /api/jobs/match) adds why the jobs fit and a summary.
    val reasons: List<String>? = null,
    val summary: String? = null
)
