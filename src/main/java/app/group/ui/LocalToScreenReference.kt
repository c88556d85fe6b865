/*
 * Two-way function object: branch 0 maps a transform matrix to screen space using the holder's
 * current layout coordinates, and branch 1 appends a page item to a tracked list. Each constructor
 * fixes the branch and the single captured target that invoke casts back.
 */
package app.group.ui

import app.core.UnitResult
import app.graphics.TransformMatrix
import app.layout.Coordinates
import app.snapshot.TrackedList
import app.video.VideoPageItem

class LocalToScreenReference : kotlin.jvm.internal.j_2, Function1<Any?, Any?> {

    val branch: Int
    val target: Any?

    constructor(node: TextInputSessionHolder) : super(
        1,
        kotlin.jvm.internal.k::class.java,
        "localToScreen",
        "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
        0
    ) {
        // The holder is kept so that coordinates are read at call time rather than at
        // construction.
        branch = 0
        target = node
    }

    constructor(pages: TrackedList) : super(
        1,
        kotlin.jvm.internal.k::class.java,
        "push",
        "VideoFeedMainScreen\$push(Landroidx/compose/runtime/snapshots/SnapshotStateList;Lcom/belleno/app/ui/video/SubPage;)V",
        0
    ) {
        // Pages added through this reference go straight into the captured list.
        branch = 1
        target = pages
    }

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // The matrix's values array is passed to toScreen in place of the matrix object.
                val matrix = (p1 as TransformMatrix).values
                val coordinates = (target as TextInputSessionHolder).node.value as Coordinates?
                // only attached coordinates can be mapped to the screen
                if (coordinates != null && coordinates.isAttached()) {
                    coordinates.toScreen(matrix)
                }
                return UnitResult.INSTANCE
            }

            else -> {
                (target as TrackedList).add(p1 as VideoPageItem)
                return UnitResult.INSTANCE
            }
        }
    }
}
