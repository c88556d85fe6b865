package app.ui3

/**
 * A loading page's state, as SearchResultsLoadTask sets it: loading, no results, results, or failed;
 * IDLE (SubmitMessageAction's LoadStatus) when a blank text search cleared the results.
 */
enum class PageState { LOADING, EMPTY, CONTENT, ERROR, IDLE }
