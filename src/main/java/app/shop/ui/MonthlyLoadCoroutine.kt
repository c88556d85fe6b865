/*
 * Suspending block, run as a resumable state machine, that turns a target year and month into a
 * month count from the base year and passes it with the repository to y_2.j. invoke builds a fresh
 * copy through create and starts it, and label records whether the one suspension point has been
 * passed.
 */
package app.shop.ui

import a.a_2
import q0.j
import q0.y_2
import T5.d_2
import P0.Q_2

// Scrolls the list to the index of the target month, counted from the first year of the range.
class MonthlyLoadCoroutine(
    val repository: y_2,
    val targetYear: Int,
    val baseDate: d_2,
    val targetMonth: Q_2,
    completion: F5.d_2?
) : H5.j_2(2, completion), O5.d_2 {
    var label = 0

    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        return MonthlyLoadCoroutine(repository, targetYear, baseDate, targetMonth, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as F5.d_2) as MonthlyLoadCoroutine).invokeSuspend(B5.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G5.a_2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a_2.d(result)
        } else {
            a_2.d(result)
            val yearsDifference = targetYear - baseDate.a
            // Months are zero-based within the year, so a base year two years earlier and month 3
            // give 2 * 12 + 2 = 26.
            val monthsDifference = yearsDifference * 12 + (targetMonth.b - 1)
            // Set before the call so that a later resume takes the label 1 branch instead of
            // computing again.
            this.label = 1
            if (y_2.j(repository, monthsDifference, this) == suspended) {
                return suspended
            }
        }
        return B5.C_2.a
    }
}
