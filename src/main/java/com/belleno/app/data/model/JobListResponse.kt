package com.belleno.app.data.model

data class JobListResponse(
    val jobs: List<Job>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 0
)
