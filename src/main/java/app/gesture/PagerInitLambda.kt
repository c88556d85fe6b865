/*
 * Hands the nested scroll scope and scrolling logic to forEachDelta as a BranchLambda with opcode
 * 1, whose branch scrolls the scope by each delta's axis component.
 */
package app.gesture

class PagerInitLambda(
    val forEachDelta: ForEachDelta,
    val scrollingLogic: ScrollingLogic,
) : suspend (NestedScrollScope) -> Unit {

    override suspend fun invoke(scope: NestedScrollScope) {
        val lamb = BranchLambda(scope, 1, scrollingLogic)
        forEachDelta.invoke(lamb)
    }
}
