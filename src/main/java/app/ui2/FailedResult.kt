package app.ui2

/**
 * toString prints "Failed(...)", not the data class default.
 */
data class FailedResult(val message: String) : SearchResult {
    override fun toString(): String = "Failed(message=$message)"
}
