/*
 * Renders settings content into a ColumnScope, picking one of two layouts by caseId. Case 0 is a
 * column of four link rows separated by dividers. Any other value gives an about section: an
 * image, a title and a version line, then a card holding the case-0 links, then a footer text. The
 * about layout reuses the link list by building a second SettingsLambda with caseId 0 inside the
 * card, passing on the same version, context and callbacks. The class is called like a composable
 * lambda, taking a scope, a composer and a changed mask that it forwards unchanged.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.SettingsScreens.SettingsLinkItem
import theme.cardBackgroundColor
import app.ui.theme.AppColors
import com.belleno.app.R

/**
 * version appears in the about caption and is also passed to openOfficialSite. onItemOne,
 * onItemTwo and onItemThree belong to the restore color, post management and email rows, in that
 * order.
 */
internal class SettingsLambda(
    private val caseId: Int,
    private val version: String,
    private val context: Context,
    private val onItemOne: () -> Unit,
    private val onItemTwo: () -> Unit,
    private val onItemThree: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The layout is built as a ColumnScope composable, then invoked through a ComposableLambda
        // cast with the caller's scope, composer and changed bits.
        val content: @Composable ColumnScope.() -> Unit = {
        when (caseId) {
            // Only 0 selects the link list; every other value, negatives included, falls through
            // to the about layout.
            0 -> {
                // The rows run official site, restore color, post management and email. Each
                // divider between them is inset 16dp on both sides.
                Column(Modifier) {
                    val officialTitle = stringResource(R.string.access_official)
                    // Recreated only when the context changes
                    val onOfficial = remember(context) { { openOfficialSite(context, version) } }
                    SettingsLinkItem(officialTitle, onOfficial)
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = AppColors.dividerColor)
                    // Each of these rows passes its callback straight through, so a click runs
                    // exactly the lambda the caller gave.
                    SettingsLinkItem(stringResource(R.string.restore_color), onItemOne)
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = AppColors.dividerColor)
                    SettingsLinkItem(stringResource(R.string.post_mgmt_link), onItemTwo)
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = AppColors.dividerColor)
                    SettingsLinkItem(stringResource(R.string.email_us), onItemThree)
                }
            }
            else -> {
                // Vertical rhythm for the about layout: 20dp above the header, 16dp between image
                // and title, 32dp before the card and 24dp before the footer.
                Spacer(Modifier.height(20.dp))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // An 80dp square with 20dp rounded corners, cropped to fill. It reuses the
                        // about string as its content description.
                        Image(
                            painter = painterResource(2131230799),
                            contentDescription = stringResource(R.string.about),
                            modifier = Modifier.size(80.dp).clip(RoundedCornerShape(20.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                            stringResource(R.string.about),
                            color = AppColors.primaryColor,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The version string is appended verbatim to a fixed spaced-letter
                        // caption.
                        Text(
                            "X I Y U  ·  Version $version",
                            color = AppColors.secondaryColor,
                            fontSize = 11.sp,
                            letterSpacing = 1.sp
                        )
                    }
                }
                Spacer(Modifier.height(32.dp))
                // The card content is a nested SettingsLambda with caseId 0, so the link rows
                // appear inside this card. Its border is the outline color at 12% alpha.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
                    border = BorderStroke(1.dp, AppColors.outlineColor.copy(alpha = 0.12f)),
                    content = { SettingsLambda(0, version, context, onItemOne, onItemTwo, onItemThree)(this, currentComposer, 0) }
                )
                Spacer(Modifier.height(24.dp))
                // Fills the full width so that the centered alignment spans the whole screen row.
                Text(
                    stringResource(R.string.built_for_car),
                    Modifier.fillMaxWidth(),
                    color = AppColors.focusColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        }
        (content as Any as ComposableLambda).invoke(scope, composer, changed)
    }
}
