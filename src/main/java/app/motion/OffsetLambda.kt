package app.motion

/**
 * A slide's offset for a full size, as the navigation transitions pass it (kind 14 in
 * NavGraphLambda): the whole size, so the screen slides in from, or out past, its own edge.
 */
class OffsetLambda(val kind: Int) : (Int) -> Int {
    override fun invoke(fullSize: Int): Int = fullSize
}
