package app.ui2

/**
 * A search's outcome, which FailedResult and LoadErrorResult stand for when it fails.
 */
interface SearchResult
