package app.ui2

/**
 * toString prints "LoadError(...)", not the data class default.
 */
data class LoadErrorResult(val message: String) : SearchResult {
    override fun toString(): String = "LoadError(message=$message)"
}
