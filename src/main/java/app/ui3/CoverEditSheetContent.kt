/*
 * Supplies the body of one of two Compose slots through a single Function3, picked by the mode
 * field that each constructor fixes: a column of cover-source rows for a sheet, or the label area
 * of a submit button. Both constructors store their arguments in the same fields, so each field's
 * real type depends on mode, and invoke casts it back in the matching branch. invoke builds a
 * composable lambda and runs it at once with the receiver, composer and changed flags it was
 * handed. The caller must therefore pass a ColumnScope receiver for mode 0 and a RowScope receiver
 * for mode 1.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.*
import app.ui.BankIcon
import app.ui.ImageIcon
import app.ui.RestoreIcon
import app.ui.theme.AppColors
import app.dispatch2.CameraIcon

// Mode 0: cover picker sheet content; mode 1: recharge submit button content.
class CoverEditSheetContent : Function3<Any, Composer, Int, Unit> {
    /**
     * Set only by the constructors to 0 or 1; invoke sends any value other than 0 to the button
     * branch.
     */
    private val mode: Int
    /**
     * Holds the first row's Function0 in mode 0 and the nullable Double amount in mode 1.
     */
    private val pickImageCallback: Any?
    private val restoreDefault: Boolean
    /**
     * Holds the second row's click action in mode 0 and the MutableState<Boolean> read as the
     * submitting flag in mode 1.
     */
    private val state: Any?
    private val secondary: Any?
    
    constructor(
        pickImageCallback: Function0<Unit>?,
        state: Function0<Unit>?,
        restoreDefault: Boolean,
        secondary: Function0<Unit>?
    ) {
        this.mode = 0
        this.pickImageCallback = pickImageCallback
        this.state = state
        this.restoreDefault = restoreDefault
        this.secondary = secondary
    }
    
    /**
     * Builds the button content, storing price, state and secondary in pickImageCallback, state
     * and secondary, so in this mode the field names do not match what the fields hold.
     */
    constructor(
        restoreDefault: Boolean,
        price: Double?,
        state: MutableState<Boolean>,
        secondary: MutableState<String?>
    ) {
        this.mode = 1
        this.restoreDefault = restoreDefault
        this.pickImageCallback = price
        this.state = state
        this.secondary = secondary
    }
    
    /**
     * p1 is the slot receiver, and changed is forwarded as is to the lambda built in the chosen
     * branch.
     */
    override fun invoke(p1: Any, composer: Composer, changed: Int) {
        when (mode) {                    
            0 -> {
                val sheetContent: @Composable ColumnScope.() -> Unit = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp)
                    ) {
                        Text(
                            text = "更换封面",
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                            color = AppColors.textColor,
                            fontSize = 13.sp
                        )
                        TitledRow(
                            icon = ImageIcon.icon,
                            title = "从相册选择图片",
                            subtitle = "自动裁剪为 16:9 封面尺寸",
                            OnClick = pickImageCallback as () -> Unit
                        )
                        // The divider starts 60 dp in from the left edge instead of spanning the
                        // full sheet width.
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 60.dp),
                            thickness = 0.5.dp,
                            color = AppColors.dividerColor
                        )
                        TitledRow(
                            icon = CameraIcon.icon,
                            title = "从相册选择视频",
                            subtitle = "最长 15 秒；过长可内置裁剪",
                            OnClick = state as () -> Unit
                        )
                        // The restore row and its divider appear only when restoreDefault is true,
                        // so the sheet lists either two rows or three.
                        if (restoreDefault) {
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 60.dp),
                                thickness = 0.5.dp,
                                color = AppColors.dividerColor
                            )
                            TitledRow(
                                icon = RestoreIcon.icon,
                                title = "恢复默认封面",
                                subtitle = "使用系统默认渐变",
                                OnClick = secondary as () -> Unit,
                                isDestructive = true
                            )
                        }
                    }
                }
                
                // A composable lambda is a Function3 of (receiver, composer, changed) at runtime.
                @Suppress("UNCHECKED_CAST")
                (sheetContent as Function3<ColumnScope, Composer, Int, Unit>).invoke(p1 as ColumnScope, composer, changed)
            }
            else -> {
                // The Box fills the button and paints the background itself, so the brush chosen
                // below sets the colour of the whole button.
                val buttonContent: @Composable RowScope.() -> Unit = {
                    val brush = if (restoreDefault) {
                        // When restoreDefault is true the label sits on the two-colour submit
                        // gradient; when it is false, both stops are the divider colour, which
                        // gives a flat fill.
                        Brush.horizontalGradient(listOf(SubmitButtonColors.start, SubmitButtonColors.end))
                    } else {
                        Brush.horizontalGradient(listOf(AppColors.dividerColor, AppColors.dividerColor))
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(brush),
                        contentAlignment = Alignment.Center
                    ) {
                        // These three casts undo the packing done by the second constructor: state
                        // is the submitting flag, secondary is the payment method, and
                        // pickImageCallback is the amount.
                        val submitting = state as MutableState<*>
                        val method = secondary as MutableState<*>
                        val amount = pickImageCallback as Double?
                        if (submitting.value as Boolean) {
                            // While the flag is true, the spinner and fixed text replace the
                            // label, so neither the amount nor the method is shown.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(18.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp
                                )
                                Text(
                                    text = "提交中...",
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        } else {
                            // Any method other than "offline", including null and "bank", gets the
                            // second label.
                            val str = if (method.value as String? == "offline") {
                                // The amount is appended only from 1.0 upward, at two decimals in
                                // the default locale: 12.5 becomes ¥12.50, while 0.99 or a null
                                // amount leaves the plain label.
                                if ((amount ?: 0.0) >= 1.0) {
                                    "提交充值申请 ¥${String.format("%.2f", amount)}"
                                } else {
                                    "提交充值申请"
                                }
                            } else {
                                if ((amount ?: 0.0) >= 1.0) {
                                    "立即联系客服 ¥${String.format("%.2f", amount)}"
                                } else {
                                    "立即联系客服"
                                }
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // "bank" keeps the non-offline label chosen above and only adds
                                // the icon in front of it.
                                if (method.value as String? == "bank") {
                                    Icon(
                                        imageVector = BankIcon.icon,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        tint = Color.White
                                    )
                                }
                                Text(text = str, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
                
                // A composable lambda is a Function3 of (receiver, composer, changed) at runtime.
                @Suppress("UNCHECKED_CAST")
                (buttonContent as Function3<RowScope, Composer, Int, Unit>).invoke(p1 as RowScope, composer, changed)
            }
        }
    }
}
