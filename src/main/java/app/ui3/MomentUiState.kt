package app.ui3

/**
 * The World feed's sort tabs (ProviderLookup 2 starts the tab state at HOT; HomeContentLambda and
 * locationPermissionCoroutine ask for the location on NEARBY). The lower-case name is the feed's
 * `sort`, as the API bridge passes it on ("hot", "nearby").
 */
enum class MomentUiState {
    HOT,
    NEARBY,
}
