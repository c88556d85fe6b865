/*
 * Bundles many callbacks into one Function1 selected by caseId, using the target and payload given
 * at construction. Most cases truncate arg to an Int index, take that element of payload and hand
 * it, sometimes with the index, to target cast to a callback type; unlisted case ids fall into the
 * LambdaSwitch2 lookup. Case 1 draws a number from a locked counter, case 0 removes from a locked
 * list, case 8 writes to a map and case 9 picks one of two Function0s.
 */
package app.snapshot

import app.api.MappingFunction
import app.navigation.NavigationLambda
import app.ui3.LambdaSwitch2
import app.ui3.UiCallback2
import com.belleno.app.data.model.Message

class VerifyHintProvider(val target: Any?, val caseId: Int, val payload: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            1 -> {
                val x: Long
                // Reads and bumps the counter under the lock on e1.m_2.c, so callers that take the
                // same lock get distinct values: with e at 7, this call uses 7 and leaves 8.
                synchronized(e1.m_2.c) {
                    x = e1.m_2.e
                    e1.m_2.e = x + 1
                }
                return e1.b_2(
                    x,
                    arg as e1.j_2,
                    target as Function1<Any?, Any?>,
                    payload as Function1<Any?, Any?>
                )
            }

            0 -> {
                // Removes payload from target.c while holding target.b; a payload not in the list
                // leaves it unchanged.
                synchronized((target as J.h_2).b) {
                    (target.c as ArrayList<Any?>).remove(payload as Y5.k)
                }
                return Unit
            }

            2, 3, 4 -> {
                // toInt truncates, so 2.9 reads element 2; an index outside payload throws
                // IndexOutOfBoundsException.
                val index = (arg as Number).toInt()
                return (target as MappingFunction).invoke(
                    (payload as List<*>)[index],
                )

            }

            5 -> {
                val index = (arg as Number).toInt()
                return (target as d6.u_2).invoke(index, (payload as List<*>)[index])
            }

            6, 7 -> {
                val index = (arg as Number).toInt()
                return (target as NavigationLambda).invoke((payload as List<*>)[index])
            }

            8 -> {
                val item = arg as E1.x_2

                // The value is stored under the message's id, so a second call with the same
                // message replaces the earlier value.
                val value = E1.A_2.f(item, true)
                (target as MutableMap<Any?, Any?>)[(payload as Message).id] = value
                return Unit
            }

            // Only the exact string "video" runs target; any other string runs payload, and both
            // must be Function0.
            9 -> {
                ((if ((arg as String) == "video") target else payload) as Function0<*>).invoke()
                return Unit
            }

            10 -> {
                val index = (arg as Number).toInt()
                val obj = (payload as ArrayList<*>)[index]
                return (target as d6.u_2).invoke(index, obj)
            }

            11 -> {
                val index = (arg as Number).toInt()
                val obj = (payload as List<*>)[index]
                return (target as d6.u_2).invoke(index, obj)
            }

            12 -> {
                val index = (arg as Number).toInt()
                val navId = (payload as ArrayList<*>)[index]
                return (target as NavigationLambda).invoke(navId)
            }

            13 -> {
                val index = (arg as Number).toInt()
                return (target as NavigationLambda).invoke((payload as List<*>)[index])
            }

            14, 15, 16, 17, 18, 19, 20, 21 -> {
                val index = (arg as Number).toInt()
                return (target as UiCallback2).invoke(
                    (payload as List<*>)[index],
                )

            }

            22, 23, 24, 25, 26, 27 -> {
                val index = (arg as Number).toInt()
                return (target as LambdaSwitch2).invoke((payload as List<*>)[index])
            }

            28 -> {
                val index = (arg as Number).toInt()
                return (target as LambdaSwitch2).invoke((payload as ArrayList<*>)[index])
            }

            else -> {
                val index = (arg as Number).toInt()
                return (target as LambdaSwitch2).invoke((payload as List<*>)[index])
            }
        }
    }

}
