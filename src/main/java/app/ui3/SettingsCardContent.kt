/*
 * Builds the body of one privacy settings card as a Compose lambda and picks its toggles by kind.
 * Kind 0 gives the nearby card, kind 1 the typing and online status rows, and any other value the
 * search and friend-verification cards. Each toggle reads its current value from settingsState and
 * gets a SwitchLambda built from scope, settingsState and its own number from 2 to 9. The object
 * is called directly as composable content with a Composer and changed flags.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PersonPinCircle
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.SettingsScreens.SelectableCard
import app.ui.SettingsScreens.SwitchSettingRow
import app.ui.theme.AppColors
import com.belleno.app.R
import com.belleno.app.data.model.PrivacySettings
import kotlinx.coroutines.CoroutineScope

/** Contents of the privacy settings cards, selected by kind. */
class SettingsCardContent(
    private val scope: CoroutineScope,
    private val settingsState: MutableState<PrivacySettings>,
    private val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The body does not use cardScope and lays itself out in its own Column; it is invoked below
     * with 0 as its changed flags.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // The when runs inside the composable lambda, so kind is checked on every composition of
        // this body.
        val body: @Composable () -> Unit = { when (kind) {
            0 -> Column {
                // Read through settingsState.value during composition, so writing a new
                // PrivacySettings to the state recomposes the card with the updated switch.
                val nearby = settingsState.value.nearbyEnabled
                // remember keyed on scope keeps one handler across recompositions while scope
                // stays the same; a different scope builds a new SwitchLambda.
                val nearbyChange = remember(scope) { SwitchLambda(scope, settingsState, 2) }
                SelectableCard(Icons.Filled.PersonPinCircle, Color(0xFF06B6D4), stringResource(R.string.privacy_nearby), stringResource(R.string.privacy_nearby_desc), nearby, nearbyChange)
            }
            1 -> Column {
                val type = settingsState.value.showTypingStatus
                val typeChange = remember(scope) { SwitchLambda(scope, settingsState, 3) }
                // The labels for these two rows are inline strings, while the SelectableCard
                // entries use string resources.
                SwitchSettingRow("显示正在输入", "对方可以看到你正在输入", type, typeChange)
                // Indented only at the start, with a 1 dp hint-colored line between the two rows.
                Divider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor, thickness = 1.dp)
                val online = settingsState.value.showOnlineStatus
                val onChange = remember(scope) { SwitchLambda(scope, settingsState, 4) }
                SwitchSettingRow("显示在线状态", "对方可以看到你的在线状态", online, onChange)
            }
            else -> Column {
                val phone = settingsState.value.searchByPhone
                val phoneChange = remember(scope) { SwitchLambda(scope, settingsState, 5) }
                SelectableCard(Icons.Filled.Phone, Color(0xFF3B82F6), stringResource(R.string.privacy_search_phone), stringResource(R.string.privacy_search_phone_desc), phone, phoneChange)
                // The dividers between these cards use the background color and the default
                // thickness, which sets them apart from the kind 1 divider.
                Divider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors.backgroundColor)
                val account = settingsState.value.searchByAccount
                val accChange = remember(scope) { SwitchLambda(scope, settingsState, 6) }
                SelectableCard(Icons.Filled.AccountCircle, Color(0xFF10B981), stringResource(R.string.privacy_search_account), stringResource(R.string.privacy_search_account_desc), account, accChange)
                Divider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors.backgroundColor)
                val qr = settingsState.value.searchByQRCode
                val qrChange = remember(scope) { SwitchLambda(scope, settingsState, 7) }
                SelectableCard(Icons.Filled.QrCode, Color(0xFFF97316), stringResource(R.string.privacy_search_qrcode), stringResource(R.string.privacy_search_qrcode_desc), qr, qrChange)
                Divider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors.backgroundColor)
                val group = settingsState.value.searchByGroup
                val groupChange = remember(scope) { SwitchLambda(scope, settingsState, 8) }
                SelectableCard(Icons.Filled.Group, Color(0xFF14B8A6), stringResource(R.string.privacy_search_group), stringResource(R.string.privacy_search_group_desc), group, groupChange)
                Divider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors.backgroundColor)
                // Every toggle in this branch follows the same read, remember and SelectableCard
                // pattern, and only the field and the SwitchLambda number differ.
                val verify = settingsState.value.friendRequestNeedVerify
                val verChange = remember(scope) { SwitchLambda(scope, settingsState, 9) }
                SelectableCard(Icons.Filled.PersonAdd, Color(0xFF06B6D4), stringResource(R.string.privacy_friend_verify), stringResource(R.string.privacy_friend_verify_desc), verify, verChange)
            }
        } }
        (body as Any as (Composer, Int) -> Unit)(composer, 0)
    }
}
