/*
 * Builds several small Compose layouts from one list, with the integer kind choosing which layout
 * to emit. Callers hold a PageContent as a three-argument function and call it with a layout
 * scope, the current Composer and the change flags. invoke wraps Content in a composable lambda
 * and runs it with those last two arguments. Content then casts the first argument to the scope
 * its branch needs. Kind 3 shows the kind 2 list inside a card by building a second PageContent
 * over the same items.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.SettingsScreens
import app.ui.theme.AppColors

/**
 * items is loosely typed and each kind reads it differently: only its size for kinds 0 and 1,
 * string pairs for kinds 2 and 3, and strings for kind 5 and the default; kind 4 passes it on
 * unchanged.
 */
class PageContent(
    val items: List<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 must be the scope the chosen kind expects, p2 a Composer and p3 a Number, otherwise the
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Capturing p1 in the lambda leaves only the composer and flags to be passed when it runs.
        val content: @Composable () -> Unit = { Content(p1) }
        // A composable lambda runs as a plain function of the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2 as Composer, (p3 as Number).toInt())
    }

    @Composable
    private fun Content(p1: Any?) {
        // Any kind outside 0 to 5, including a negative one, falls through to the bulleted list in
        // the else branch.
        when (kind) {
            0 -> {
                // Kinds 0 and 1 need p1 to be a LazyItemScope, so they only work when invoked as
                // an item of a lazy list.
                val scope = p1 as LazyItemScope
                with(scope) {
                    // The formatted string resource receives items.size as its argument, so a list
                    // of 3 items passes 3; an empty list passes 0 and still draws the header.
                    Text(stringResource(2131820733, items.size), modifier = Modifier.background(AppColors.headerBackground).fillMaxWidth().padding(start = 16.dp, top = 12.dp, bottom = 4.dp), color = AppColors.borderColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                with(scope) {
                    Box(Modifier.fillMaxWidth().background(AppColors.headerBackground).padding(16.dp)) {
                        Text(stringResource(2131820734, items.size), color = AppColors.borderColor, fontSize = 11.sp)
                    }
                }
            }
            2 -> {
                val scope = p1 as ColumnScope
                with(scope) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(stringResource(2131821290), color = AppColors.warningTint, fontSize = 13.sp, lineHeight = 20.sp)
                        Spacer(Modifier.height(16.dp))
                        // Each entry must be a Pair of two Strings: the left one is the id and the
                        // right one is the url. Any other element type throws at the cast.
                        items.forEachIndexed { index, item ->
                            val (id, url) = item as Pair<String, String>
                            // Dividers go only between rows, so 3 pairs get dividers before
                            // indices 1 and 2, which makes 2 in total.
                            if (index > 0) {
                                HorizontalDivider(Modifier.padding(vertical = 2.dp), color = AppColors.dividerColor)
                            }
                            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                Text(id, color = AppColors.titleColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                Text(url, color = AppColors.pressedColor, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
            3 -> {
                val scope = p1 as ColumnScope
                with(scope) {
                    SettingsScreens.SettingsItem("开源星图", "感谢这些项目共同构成柚子的技术轨道", Icons.Filled.Code)
                    Spacer(Modifier.height(12.dp))
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = SettingsScreens.cardColor()),
                        border = BorderStroke(1.dp, AppColors.accentColor.copy(alpha = 0.12f)),
                    ) {
                        // A fresh kind 2 instance reuses that branch. Calling Content directly,
                        // not invoke, keeps it inside the current composition, with the card's
                        // ColumnScope as its scope.
                        PageContent(items, 2).Content(this)
                    }
                }
            }
            4 -> {
                val scope = p1 as ColumnScope
                with(scope) {
                    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("我的凭证图", color = Color.Gray, fontSize = 13.sp)
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // items is handed over unchanged together with this LazyListScope, and
                            // the row's elements come from that call.
                            ImageRowContent(items, 1).invoke(this)
                        }
                    }
                }
            }
            5 -> {
                val scope = p1 as ColumnScope
                with(scope) {
                    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("视频凭证", color = Color.Gray, fontSize = 13.sp)
                        // Each element must be a String; maxLines = 1 keeps every entry to a
                        // single line.
                        items.forEach { subtitle -> Text(subtitle as String, color = Color.Blue, fontSize = 12.sp, maxLines = 1) }
                    }
                }
            }
            else -> {
                val scope = p1 as ColumnScope
                with(scope) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each element must be a String. An empty list leaves only the padded
                        // column with nothing in it.
                        items.forEach {
                            Row(verticalAlignment = Alignment.Top) {
                                // Bullet dot in front of each line
                                Box(Modifier.padding(top = 7.dp).size(5.dp).clip(CircleShape).background(AppColors.accentColor))
                                Spacer(Modifier.width(10.dp))
                                Text(it as String, color = AppColors.borderColor, fontSize = 13.sp, lineHeight = 20.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}
