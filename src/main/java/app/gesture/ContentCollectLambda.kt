/*
 * Hands the drag scope and node to forEachDelta as a BranchLambda with opcode 0, whose branch
 * applies a delta along the node's axis.
 */
package app.gesture

import O0.E5_2

class ContentCollectLambda(
    val forEachDelta: ForEachDelta,
    val node: DraggableNode,
) : suspend (E5_2) -> Unit {

    override suspend fun invoke(dragScope: E5_2) {
        val y = BranchLambda(dragScope, 0, node)
        forEachDelta.invoke(y)
    }
}
