/*
 * Bundles a target, a kind number and a payload into one parameterless function. invoke casts both
 * to the types that kind needs and runs its branch. Kinds 0, 1, 2, 5 and 6 pass a payload value to
 * a target callback. Any kind other than 0 to 7 uses the last branch.
 */
package app.video

import com.belleno.app.data.model.FollowUserListItem
import com.belleno.app.data.model.HotKeywordItem
import com.belleno.app.data.model.VideoCollection

/** Shared parameterless callback; [kind] selects what it does with [target] and [payload]. */
class CallbackAction(
    private val target: Any?,
    private val kind: Int,
    private val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> { (target as (String) -> Unit).invoke((payload as SearchCategory).name) }
            1 -> { (target as (String) -> Unit).invoke((payload as HotKeywordItem).keyword) }
            2 -> { @Suppress("UNCHECKED_CAST")
                (target as (Int?) -> Unit).invoke((payload as VideoCollection).id) }
            // Yields true when the last entry's a, or 0 with no entry, is at least payload size
            // minus 3: size 20 with a 17 is true, a 16 false.
            3 -> { val last = ((target as q0.y_2).h().k as List<*>).lastOrNull() as q0.p_2?
                val total = (payload as e1.r_2).size
                (last?.a ?: 0) >= total - 3 }
            4 -> {
                val videos = target as e1.r_2
                // Removes the last element, or runs the payload callback when the list is empty.
                if (!videos.isEmpty()) {
                    videos.removeAt(videos.lastIndex)
                } else {
                    (payload as () -> Unit)()
                }
                Unit
            }
            5 -> { (target as (CallbackPayload) -> Unit).invoke(payload as CallbackPayload) }
            6 -> { (target as (Int?) -> Unit).invoke((payload as FollowUserListItem).id) }
            7 -> { val incoming = target as W1.y_2; val mutable = payload as S0.c0_2<Any?>
                // The incoming value replaces the held one unless the R1.O_2.b check on both b
                // values passes and their c values match.
                if (R1.O_2.b(incoming.b, (mutable.value as W1.y_2).b) && incoming.c != (mutable.value as W1.y_2).c) { mutable.value = incoming } else if (!R1.O_2.b(incoming.b, (mutable.value as W1.y_2).b)) { mutable.value = incoming }
                Unit }
            else -> {
                val defaults = target as y0.z0_2?
                if (defaults != null) {
                    val observers = defaults.c
                    // A builder seeded with b is passed to each c entry in order, then its b is
                    // written back; an empty c keeps b.
                    defaults.b = if (observers.isEmpty()) defaults.b else {
                        val builder = y0.c0_2(defaults.b)
                        for (i in 0 until observers.size) (observers.get(i) as (y0.c0_2) -> Unit).invoke(builder)
                        builder.b
                    }
                }
                // A null target returns the payload.
                defaults?.b ?: payload as R1.g_2?
            }
        }
}
