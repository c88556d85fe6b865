/*
 * Renders the account-termination screen body as a run of composables with no wrapping layout, so
 * they stack in whatever parent the caller provides. All state is hoisted. Balance and points are
 * only read, and the three checkboxes write straight into caller-owned states. The button's
 * enabled flag comes only from the enabled parameter. A click launches the stage-one termination
 * request on the supplied scope, sets the submitting flag around it, and reports the outcome
 * through the message, success and cooldown states.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.dispatch2.OrdersIcon
import app.ui.SettingsItem
import app.ui.cardBackgroundColor
import app.ui.theme.themeAwareSecondaryTextColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun TerminateAccountContent(
    enabled: Boolean,
    scope: CoroutineScope,
    balanceState: MutableState<Double>,
    pointsState: MutableState<Int>,
    agreedState: MutableState<Boolean>,
    confirmedState: MutableState<Boolean>,
    exportedState: MutableState<Boolean>,
    submittingState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    successState: MutableState<Boolean>,
    cooldownEndsAtState: MutableState<String?>
) {
    // The header subtitle announces the seven-day cooling-off period that the default success
    // message later refers to.
    SettingsItem("终止账号轨道", "请逐项确认数据、资产与 7 天冷静期规则", OrdersIcon())
    // 不可逆回提示
    Spacer(modifier = Modifier.height(12.dp))
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFEF2F2))
    ) {
        Text("不可逆回", color = Color(0xFFC62828), fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 6.dp))
        Text("终止后您的账号、订单、钱包、注册画像等数据将被永久抹除，无法恢复。请在导出数据后再终止。", color = Color(0xFF424242), fontSize = 11.sp)
    }
    // 资产：仍有余额时以红色边框提示
    Spacer(modifier = Modifier.height(12.dp))
    // The border depends on the balance. Any value above 0.0, such as 0.01, draws a translucent 1
    // dp outline, while 0.0 or a negative balance passes null and leaves the card without a
    // border.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        border = if (balanceState.value > 0.0) BorderStroke(1.dp, Color(0xFFEF4444).copy(alpha = 0.4f)) else null
    ) {
        Text("资产确认", color = app.ui.theme.AppColors.Purple, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 6.dp))
        // The balance is interpolated from a Double, so a balance of 10 shows as 10.0, with no
        // currency formatting or rounding.
        Text("余额：${balanceState.value}", color = Color(0xFF424242), fontSize = 11.sp)
        Text("点数：${pointsState.value}", color = Color(0xFF424242), fontSize = 11.sp)
    }
    // 数据保留说明
    Spacer(modifier = Modifier.height(12.dp))
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        border = BorderStroke(1.dp, themeAwareSecondaryTextColor().copy(alpha = 0.12f))
    ) {
        Text("数据保留说明", color = app.ui.theme.AppColors.Purple, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 6.dp))
        // The four bullets are one string joined with newline characters, so they wrap as a single
        // Text rather than as separate items.
        Text(
            "• 优惠券历史：必留档、可导出。源自派券且已到期、已终止的优惠券记录会长期保留，支持后续导出，不随账号删除而丢失。\n" +
            "• 其余数据：终止或冷静期到期后立即删除，不保留。\n" +
            "• 累计注册用户：冷静期到期后归零，不保留。\n" +
            "• 冷静期内仅可导出 A 类优惠券历史数据，不提供额度信息、AI 画像与智能推荐，也不提供其他行程数据导出。冷静期到期后 AI 画像、消费记录、兑换历史等仍立即删除且不保留。",
            color = Color(0xFF424242),
            fontSize = 10.sp
        )
    }
    // 警告原因
    Spacer(modifier = Modifier.height(12.dp))
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF7ED))
    ) {
        Text("警告原因", color = Color(0xFFE65100), fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 6.dp))
        Text("仅对源自派券且已到兑换到期日、未兑换的 A 类券，平台将回收其份额对应的累计注册用户价值免费获得额度（7 天宽限后）。该额度用于兑换邮轮优惠券，用户可选择有效期与份数，到期未用则失效。\n注册用户价值仅用于获得/兑换邮轮优惠券，不发放现金、不兑换现金。\n不保证任何 AI 画像与智能推荐相关服务。\n冷静期仅可导出 A 类优惠券历史数据，不提供 AI 画像与智能推荐，也不提供其他行程数据导出。", color = Color(0xFF424242), fontSize = 10.sp)
    }
    // 用户逐项勾选确认
    Spacer(modifier = Modifier.height(12.dp))
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        border = BorderStroke(1.dp, themeAwareSecondaryTextColor().copy(alpha = 0.12f))
    ) {
        // The checkbox is aligned to the top so it stays beside the first line when the long
        // disclosure text wraps.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // Ticking writes the new value straight into the caller's state. This function reads
            // it back only to redraw the box, not to enable the button.
            Checkbox(checked = agreedState.value, onCheckedChange = { agreedState.value = it })
            Text(
                "我已知悉：数据清除与保留范围（优惠券历史必留档，其余数据立即删除、累计注册用户归零）、抵扣份额将被回收且不返现、信用额度会下降，且平台不保证任何 AI 画像或智能推荐相关服务。我确认不保证（包括但不限于）任何 AI 画像、智能推荐等相关服务，并确认相关优惠券与累计注册用户仅限用于获得/兑换邮轮优惠券，不发放现金、不兑换现金，不参与任何形式的买卖、抵押或转让。",
                color = Color.Black, fontSize = 11.sp, modifier = Modifier.padding(start = 8.dp)
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Checkbox(checked = confirmedState.value, onCheckedChange = { confirmedState.value = it })
            Text(
                "已知悉：因到期冻结与清理，您将无法访问历史订单、钱包与数据。若已清理将尽量提供可导出的残留信息。如需恢复请在 7 天内刷脸登录。我已知悉：有关证照的证明文件，邮轮港口可接受电子版（电子证件）；若未随身携带电子证件而被要求离岛或离船，由此产生的位移费由客人承担，承担具体费用以邮轮港口现场操作和收费为准。",
                color = Color.Black, fontSize = 11.sp, modifier = Modifier.padding(start = 8.dp)
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Checkbox(checked = exportedState.value, onCheckedChange = { exportedState.value = it })
            Text(
                "确认终止前已完成数据导出。",
                color = Color.Black, fontSize = 11.sp, modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
    Spacer(modifier = Modifier.height(20.dp))
    // 创建终止请求
    Button(
        colors = ButtonDefaults.buttonColors(
            containerColor = themeAwareSecondaryTextColor(),
            disabledContainerColor = themeAwareSecondaryTextColor().copy(alpha = 0.28f)
        ),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(52.dp),
        shape = RoundedCornerShape(14.dp),
        onClick = remember(enabled, scope) {
            {
                // The handler is remembered with enabled and scope as keys, so it is rebuilt only
                // when those change, and state values are read at click time. Both checks must
                // pass: a tap on a disabled button, or while a request is in flight, does nothing.
                if (enabled && !submittingState.value) {
                    // The flag is set before launching, so a second tap that arrives before the
                    // coroutine starts already sees it and is ignored.
                    submittingState.value = true
                    scope.launch {
                        val res = SessionManager.requestTerminateAccountStage1()
                        // Success is recorded before either branch runs, so it matches the message
                        // written just after.
                        successState.value = res.success
                        if (res.success) {
                            // A null server message falls back to the default text about the
                            // seven-day OTP check.
                            messageState.value = (res.message ?: "终止请求已创建，7 天内平台将发送校验 OTP")
                            // The cooldown end is taken directly from the response field.
                            cooldownEndsAtState.value = res.cooldown_ends_at
                        } else {
                            messageState.value = (res.error ?: "创建失败")
                            // Clearing it on failure stops a value left by an earlier success from
                            // remaining alongside the new error.
                            cooldownEndsAtState.value = null
                        }
                        // The flag is reset only after the response is handled, which makes taps
                        // effective again and switches the label back.
                        submittingState.value = false
                    }
                }
            }
        },
        enabled = enabled
    ) {
        // The label follows submittingState and shows the in-progress text while the request is
        // outstanding.
        Text(if (submittingState.value) "提交中…" else "创建终止请求", color = Color.White)
    }
    Spacer(modifier = Modifier.height(40.dp))
}
