/*
 * Renders one approval record in one of five layouts, chosen by kind: a status card with a
 * coloured gradient, a label and value detail list, that detail list inside a themed card, a white
 * payment-amount label, and a compact summary item for lists. Each instance is called with a
 * composer and a changed-flags integer. It first checks whether it may skip, then runs the
 * composable body for its kind. Kind 2 builds a new kind-1 instance inside its card, kind 0 hands
 * the card body to StatusCardContent, and the detail rows use the private two-column helper at the
 * end.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.StatusCardContent
import theme.cardBackgroundColor as cardContainerColor
import com.belleno.app.data.model.PhaseBApproval

/**
 * The approval and kind are fixed at construction, so one instance always draws the same layout
 * for the same record.
 */
class ApprovalContent(
    val approval: PhaseBApproval,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The second argument must be the active Composer and the third a Number holding the
        // changed flags; any other types throw ClassCastException.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (@Composable { when (kind) {
            0 -> {
                // Unknown status values show the raw status string on a flat gray gradient rather
                // than one of the three mapped labels.
                val (statusText, statusBrush) = when (approval.status) {
                    "pending" -> "待审批" to Brush.horizontalGradient(listOf(Color(0xFFFB8C00), Color(0xFFF4511E)))
                    "approved" -> "已通过 · 待支付" to Brush.horizontalGradient(listOf(Color(0xFF43A047), Color(0xFF1B5E20)))
                    "rejected" -> "已驳回" to Brush.horizontalGradient(listOf(Color(0xFFE53935), Color(0xFFB71C1C)))
                    else -> approval.status to Brush.horizontalGradient(listOf(Color.Gray, Color.Gray))
                }
                Card(shape = RoundedCornerShape(12.dp)) {
                    // The Card's column scope goes in as the first argument, and the changed flags
                    // of 0 ask for a full composition of the status body.
                    StatusCardContent(statusBrush, statusText, approval, 8).invoke(this, currentComposer, 0)
                }
            }

            1 -> {
                Column(
                    Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Order, company and applicant rows are always shown, and the rows below
                    // appear only when their field is present.
                    ApprovalDetailRow("订单号", "#${approval.orderId}")
                    ApprovalDetailRow(
                        "企业 ID",
                        approval.companyId.toString()
                    )
                    ApprovalDetailRow(
                        "申请人",
                        "用户 #${approval.applicantUserId}"
                    )
                    approval.approverUserId?.let {
                        ApprovalDetailRow(
                            "审批人",
                            "用户 #$it"
                        )
                    }
                    // Blank text is treated like null, so an empty or whitespace-only reason adds
                    // no row.
                    approval.reason?.takeIf { it.isNotBlank() }?.let {
                        ApprovalDetailRow(
                            "申请理由",
                            it
                        )
                    }
                    approval.comment?.takeIf { it.isNotBlank() }?.let {
                        ApprovalDetailRow(
                            "审批意见",
                            it
                        )
                    }
                    approval.createdAt?.let {
                        ApprovalDetailRow(
                            "提交时间",
                            it.take(19).replace("T", " ")
                        )
                    }
                    approval.approvedAt?.let {
                        ApprovalDetailRow(
                            "审批时间",
                            it.take(19).replace("T", " ")
                        )
                    }
                }
            }

            2 -> {
                Card(
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = cardContainerColor())
                ) {
                    // Passing 0 as the changed flags fails the 0x11 == 16 test above, so the
                    // nested kind-1 body is never skipped here.
                    ApprovalContent(approval, 1).invoke(this, currentComposer, 0)
                }
            }

            3 -> {
                // The amount is formatted to two decimals with the default locale, so 12.5 shows
                // as 12.50 and the decimal separator follows the device locale.
                Text("支付 ¥${"%.2f".format(approval.amount)}", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }

            else -> {
                Column(
                    Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1 lets the order title take all the width left over, which pushes
                        // the status tag to the right edge.
                        Text(
                            "订单 #${approval.orderId}",
                            Modifier.weight(1.0f),
                            fontWeight = FontWeight.Bold
                        )
                        showApprovalStatusTag(approval.status)
                    }
                    // This uses the same two-decimal, locale-dependent formatting as kind 3.
                    Text("¥${"%.2f".format(approval.amount)}", color = Color.Red, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    approval.reason?.takeIf { it.isNotBlank() }?.let {
                        Text(
                            it,
                            color = Color.Gray,
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                    Row {
                        Text("申请人 #${approval.applicantUserId}", Modifier.weight(1.0f), color = Color.Gray, fontSize = 11.sp)
                        val createdAt = approval.createdAt
                        if (createdAt != null) {
                            // Only the first 10 characters are shown, which is the date part of a
                            // yyyy-MM-ddT... timestamp.
                            Text(createdAt.take(10), color = Color.Gray, fontSize = 11.sp)
                        }
                    }
                }
            }
        } } as (Composer, Int) -> Unit)(composer, 0)
    }
}

// a label and its value on one line (kind 1's rows); no file holds it.
@Composable
private fun ApprovalDetailRow(label: String, value: String) {
    Row {
        // The 0.3 and 0.7 weights split the row width 3 to 7, so every label column lines up
        // across rows.
        Text(label, Modifier.weight(0.3f), color = Color.Gray, fontSize = 13.sp)
        Text(value, Modifier.weight(0.7f), fontSize = 13.sp)
    }
}
