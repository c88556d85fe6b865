/*
 * Renders one of two column contents chosen by variant, and both use the same two actions,
 * qaPattern and secondaryAction. Variant 0 gives two dropdown menu items split by a divider, and
 * each click is wrapped by StateAction together with assistDeadline and a fixed number. Any other
 * variant gives the cooling-off status page: a settings row, then a centred block with a circular
 * icon, a title, the deadline text and two buttons. On that page, assistDeadline.value is read as
 * a String.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch2.CoolingOffIcon
import app.ui.HourglassBottomIcon
import app.ui.SettingsItem
import app.ui2.StateAction
import app.ui.theme.AppColors

private class SettingsMenuContent(
    private val qaPattern: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val assistDeadline: MutableState<*>,
    private val variant: Int
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val columnScope = columnScope
        // Only 0 selects the menu; every other value, negatives included, selects the status page.
        when (variant) {
            // 下拉菜单项
            0 -> {
                val menuState = assistDeadline
                // The StateAction wrapper is remembered with only the action as its key. It is
                // rebuilt when qaPattern changes, and it keeps the menuState it captured across
                // recompositions.
                DropdownMenuItem(
                    text = ComposableSingletons3.topBarLambda,
                    onClick = remember(qaPattern) { StateAction(qaPattern, menuState, 7) },
                    contentPadding = PaddingValues(
                        horizontal = 12.dp, vertical = 4.dp
                    )
                )
                // The divider uses the same 12 dp horizontal inset as the items' content padding.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = AppColors.getHintColor()
                )
                // Follows the same pattern as the first item, with secondaryAction and 8 in place
                // of qaPattern and 7.
                DropdownMenuItem(
                    text = ComposableSingletons3.secondItemLambda,
                    onClick = remember(secondaryAction) { StateAction(secondaryAction, menuState, 8) },
                    contentPadding = PaddingValues(
                        horizontal = 12.dp, vertical = 4.dp
                    )
                )
            }

            // 冷静期页面
            else -> {
                // The status row sits above the centred block, separated from it by a 40 dp
                // spacer.
                SettingsItem(
                    icon = HourglassBottomIcon.getIcon(),
                    title = "冷静期已启动",
                    subtitle = "账号会在截止时间前保持可恢复状态"
                )
                Spacer(modifier = Modifier.height(40.dp))
                // A full-width Box with centred alignment keeps the narrower Column in the
                // horizontal middle of the page.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 申请期大图标提示
                        Box(
                            modifier = Modifier.size(90.dp).background(Color(0xFFFFF7ED), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // contentDescription is null, so screen readers skip the icon; the
                            // title text below it carries the meaning.
                            Icon(
                                imageVector = CoolingOffIcon.getIcon(),
                                contentDescription = null,
                                modifier = Modifier.size(44.dp),
                                tint = Color(0xFFF97316)
                            )
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = "注销申请已提交",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The cast requires assistDeadline to hold a String; any other value
                        // throws ClassCastException during composition. The text comes out as two
                        // lines, the deadline followed by the fixed seven-day note, centred with a
                        // 22 sp line height.
                        Text(
                            text = "冷静期截止：" + (assistDeadline.value as String) + "\n7 天内可在设置中取消申请",
                            color = AppColors.textSecondary,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                        // The primary button is inset 40 dp on each side and filled red. Its click
                        // calls qaPattern directly, without the StateAction wrapper used in the
                        // menu.
                        Button(
                            onClick = qaPattern,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFEF4444)),
                            content = composableLambdas3.primaryButtonContent
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The secondary text button runs secondaryAction, also without a wrapper.
                        TextButton(
                            onClick = secondaryAction,
                            content = composableLambdas3.secondaryButtonContent
                        )
                    }
                }
            }
        }
    }
}
