package app.video

/**
 * The three feeds of the short-video page, in the order of their tab buttons (FeedScreens); [key]
 * is the source tag that the feed hands the player.
 */
enum class TabKind(val label: String, val key: String) {
    Following("关注", "following"),
    Recommend("推荐", "recommend"),
    Nearby("附近", "nearby")
}
