/*
 * Renders a merchant application either as a full-width status banner or as a padded list of the
 * submitted fields, depending on the shrink argument. The banner takes its gradient, headline and
 * explanatory line from the status string. Only the exact lowercase values approved, rejected and
 * pending are matched. Any other status gets a gray gradient, shows the raw status as the headline
 * and has an empty second line. The details view shows each labelled field through TitleSubtitle
 * and leaves out optional fields that are absent.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.toSp
import app.push3.gradientBrush
import com.belleno.app.data.model.ShopMerchantApplication

// shrink 0 draws the status banner, any other value the application details
@Composable
fun ColumnScope.MerchantApplicationCard(application: ShopMerchantApplication, shrink: Int) {
    // Only the exact value 0 selects the banner; negative and positive values alike fall to the
    // details branch.
    when (shrink) {
        // The background is applied before padding, so the gradient covers the 16dp inset as well
        // as the text, across the full width.
        0 -> Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(
                    brush = gradientBrush(
                        colors = when (application.status) {
                            "approved" -> listOf(
                                Color(0xFF43A047),
                                Color(0xFF1B5E20)
                            )
                            "rejected" -> listOf(
                                Color(0xFFE53935),
                                Color(0xFFB71C1C)
                            )
                            "pending" -> listOf(
                                Color(0xFFFB8C00),
                                Color(0xFFF4511E)
                            )
                            else -> listOf(
                                Color.Gray,
                                Color.Gray
                            )
                        }
                    )
                )
                .padding(16.dp)
        ) {
            // An unrecognised status falls through to the raw status text, so a status value not
            // listed here still shows as the headline.
            Text(
                text = when(application.status){
                    "approved" -> "已通过"
                    "pending" -> "审核中"
                    "rejected" -> "未通过"
                    else -> application.status
                },
                fontSize = 18.toSp(),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            // For an unknown status this is an empty Text, which still takes a slot in the column
            // and its 4dp spacing.
            Text(
                text = when(application.status){
                    "approved" -> "您已成为柚子商城商家，可上架商品"
                    "pending" -> "材料已提交，预计 1-3 个工作日内审核完成"
                    "rejected" -> "申请未通过，您可重新提交"
                    else -> ""
                },
                fontSize = 12.toSp(),
                color = Color.White.copy(alpha = 0.9f)
            )
            // The reason line needs rejectReason to be non-null and not blank. Status is not
            // checked here, so a reason on an approved or pending application is still shown.
            application.rejectReason?.takeUnless { reason -> reason.isBlank() }?.let { reason ->
                Text(
                    text = "驳回原因：$reason",
                    fontSize = 12.toSp(),
                    color = Color.White.copy(alpha = 0.9f)
                )
            }
        }
        else -> Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier.padding(14.dp)
        ) {
            // This gray caption heads the detail rows. This column has no background or
            // fillMaxWidth, unlike the banner.
            Text(
                text = "申请信息",
                color = Color.Gray,
                fontSize = 13.toSp(),
            )
            // Shop name, contact name and phone rows are composed unconditionally, whatever their
            // contents.
            TitleSubtitle(
                title = "店铺名称",
                subTitle = application.shopName
            )
            TitleSubtitle(
                title = "联系人",
                subTitle = application.contactName
            )
            TitleSubtitle(
                title = "联系电话",
                subTitle = application.contactPhone
            )
            // Category is skipped only when null; a blank category still produces a row, unlike
            // the description below.
            application.category?.let { category ->
                TitleSubtitle(
                    title = "经营品类",
                    subTitle = category
                )
            }
            // Description must be both non-null and non-blank to get a row.
            application.description?.takeUnless { description -> description.isBlank() }?.let { description ->
                TitleSubtitle(
                    title = "店铺简介",
                    subTitle = description
                )
            }
        }
    }
}
