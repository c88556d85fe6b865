/*
 * Shows one month's finance statistics as a totals card and a detail card fed from a
 * MonthlyStatsData, inside a screen that owns the year and month. The screen turns year and month
 * into one month count to step either way. Every change of either key relaunches the loader in a
 * fresh effect scope and cancels the one before. Amounts print with two decimals, and null lists,
 * labels and dates fall back to fixed text.
 */
@file:JvmName("MonthlyStatsViews")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.belleno.app.data.model.MonthlyStatsData
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

// The monthly finance statistics (route financeStats): ScopeLaunchAction launches MonthlyStatsLoader, which fills the month's data,
// MonthlyStatsCard shows its totals and MonthlyStatsDetail its categories and days.

/** The month's income, expense and balance. */
@Composable
fun MonthlyStatsCard(data: MonthlyStatsData) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surface()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${data.year}年${data.month}月", color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("收入 ¥%.2f".format(data.income), color = AppColors.Income, fontSize = 14.sp)
            Text("支出 ¥%.2f".format(data.expense), color = AppColors.Danger, fontSize = 14.sp)
        }
        // The balance is computed here rather than read from data: income 100 and expense 150
        // print as ¥-50.00.
        Text("结余 ¥%.2f".format(data.income - data.expense), color = AppColors.textPrimary(), fontSize = 14.sp)
    }
}

/** The month's spending by category (share in percent) and its days. */
@Composable
fun MonthlyStatsDetail(data: MonthlyStatsData) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surface()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("分类统计", color = AppColors.textPrimary(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // A null category list is treated as empty, which shows the placeholder and no rows.
        val categories = data.categories.orEmpty()
        if (categories.isEmpty()) Text("暂无分类数据", color = AppColors.Secondary, fontSize = 13.sp)
        categories.forEach { category ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(category.label ?: "其他", color = AppColors.textPrimary(), fontSize = 13.sp)
                // The percentage is printed as given, already in percent, with one decimal. Amount
                // 12.5 and percentage 33.333 print as "¥12.50 · 33.3%".
                Text("¥%.2f · %.1f%%".format(category.amount, category.percentage), color = AppColors.Secondary, fontSize = 13.sp)
            }
        }
        Text("每日明细", color = AppColors.textPrimary(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        val days = data.daily.orEmpty()
        if (days.isEmpty()) Text("暂无每日数据", color = AppColors.Secondary, fontSize = 13.sp)
        days.forEach { day ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(day.date ?: "", color = AppColors.textPrimary(), fontSize = 13.sp)
                // Income comes first, then expense: 20 and 7.5 print as "+20.00 / -7.50".
                Text("+%.2f / -%.2f".format(day.income, day.expense), color = AppColors.Secondary, fontSize = 13.sp)
            }
        }
    }
}

/** The statistics of one month at a time, this month first; the arrows step a month back or on. */
@Composable
fun MonthlyStatsScreen(onBack: () -> Unit) {
    // Remembered once, so the starting month is fixed at first composition and does not follow the
    // clock afterwards.
    val now = remember { Calendar.getInstance() }
    val year = remember { mutableIntStateOf(now.get(Calendar.YEAR)) }
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the form used everywhere on this
    // screen.
    val month = remember { mutableIntStateOf(now.get(Calendar.MONTH) + 1) }
    val loading = remember { mutableStateOf(true) }
    val stats = remember { mutableStateOf<MonthlyStatsData?>(null) }
    // Keyed on both year and month. The action is cast to a suspend function and run in this
    // effect's scope, so stepping the month cancels a load still running.
    LaunchedEffect(year.intValue, month.intValue) {
        @Suppress("UNCHECKED_CAST")
        (ScopeLaunchAction(this as Y5.x_2, loading as S0.c0_2<*>, year as S0.b0_2, month as S0.b0_2, stats as S0.c0_2<*>, null)
            as suspend (CoroutineScope) -> Unit)(this)
    }
    fun step(by: Int) {
        // Counting months from year 0 makes rollover plain arithmetic. From year Y, month 1, a
        // step of -1 gives index Y*12 - 1, so year Y - 1 and month 12. From month 12, a step of 1
        // gives year Y + 1 and month 1.
        val index = year.intValue * 12 + month.intValue - 1 + by
        year.intValue = index / 12
        month.intValue = index % 12 + 1
    }
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("收支统计", onBack)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { step(-1) }) { Text("上个月") }
            Text("${year.intValue}年${month.intValue}月", color = AppColors.textPrimary(), fontSize = 15.sp)
            TextButton(onClick = { step(1) }) { Text("下个月") }
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val data = stats.value
            when {
                // The loading text shows only while there is no data. While loading with data
                // already held, the held data stays on screen.
                loading.value && data == null -> Text("加载中...", color = AppColors.Secondary, fontSize = 14.sp)
                data == null -> Text("暂无统计数据", color = AppColors.Secondary, fontSize = 14.sp)
                else -> {
                    MonthlyStatsCard(data)
                    MonthlyStatsDetail(data)
                }
            }
        }
    }
}
