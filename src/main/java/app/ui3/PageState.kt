package app.ui3

/** A loading page's state, as SearchResultsLoadTask sets it: loading, no results, results, or failed. */
enum class PageState { LOADING, EMPTY, CONTENT, ERROR }
