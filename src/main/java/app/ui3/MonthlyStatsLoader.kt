/*
 * Loads wallet statistics for the selected year and month, setting loading around the request.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.MonthlyStatsData

class MonthlyStatsLoader(
    private val loading: MutableState<Boolean>,
    private val selectedYear: MutableIntState,
    private val selectedMonth: MutableIntState,
    private val stats: MutableState<MonthlyStatsData?>
) {

    @Suppress("DuplicatedCode")
    suspend fun load() {
        loading.value = true
        try {
            val resp = SessionManager.api.getMonthlyWalletStats(
                year = selectedYear.intValue,
                month = selectedMonth.intValue
            )
            // On success resp.data replaces stats as it is, while an unsuccessful response or an
            // exception leaves the previous stats shown.
            if (resp.success) {
                stats.value = resp.data
            }
        } catch (_: Exception) {
        }
        // This line is reached on every path, since all exceptions are caught above.
        loading.value = false
    }
}
