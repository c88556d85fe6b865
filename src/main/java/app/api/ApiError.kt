package app.api

/** The error body of a failed API call. */
data class ApiError(
    val success: Boolean = false,
    val error: String? = null,
    val message: String? = null,
    val code: String? = null
)
