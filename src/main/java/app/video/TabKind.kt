package app.video

/** The three feeds of the short-video page, in the order of their tab buttons (FeedScreens). */
enum class TabKind(val label: String) {
    Following("关注"),
    Recommend("推荐"),
    Nearby("附近")
}
