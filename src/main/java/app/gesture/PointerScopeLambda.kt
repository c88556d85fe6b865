/*
 * Runs a pointer-handling block in a new coroutine scope built from the owner's intercept and
 * dispatcher. The block is wrapped so that owner.pressed is true only while it runs and is reset
 * when it returns or throws.
 */
package app.gesture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.pointerScope(
    owner: PointerOwner,
    pointerState: i0.y0_2,
    block: suspend (UpperCaseLambda) -> Unit
) {
    val intercept = owner.intercept
    val dispatcher = owner.dispatcher
    // coroutineScope suspends the caller until the block and any coroutines it launched have
    // finished.
    coroutineScope(
        i0.C0_2(pointerState, intercept, wrap(owner, block), dispatcher, null)
            as suspend CoroutineScope.() -> Unit
    )
}

// Marks the owner as pressed while the block runs, also when it fails
private fun wrap(owner: PointerOwner, block: suspend (UpperCaseLambda) -> Unit): suspend (UpperCaseLambda) -> Unit {
    return { pointerEvent ->
        owner.pressed.value = true
        try {
            block(pointerEvent)
        } finally {
            owner.pressed.value = false
        }
    }
}
