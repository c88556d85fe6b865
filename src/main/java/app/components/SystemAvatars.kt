package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.ui.AboutContentKt

/*
 * The avatars and badge of the fixed accounts in the conversation list (app/ui/PaymentScreensKt.kt:
 * the official team, customer service, file transfer), under the names their callers use: the
 * cards in app/account/ui/AboutContentKt.java (size and corner radius in dp); and the list's
 * first-load placeholder.
 */

@Composable
fun OfficialTeamAvatar(size: Dp, corner: Int) = AboutContentKt.OfficialTeamCard(size.value, corner.toFloat(), currentComposer as S0.o_2, 0)

@Composable
fun CustomerServiceAvatar(size: Dp, corner: Int) = AboutContentKt.CustomerServiceCard(size.value, corner.toFloat(), currentComposer as S0.o_2, 0)

@Composable
fun FileTransferAvatar(size: Dp, corner: Int) = AboutContentKt.FileTransferCard(size.value, corner.toFloat(), currentComposer as S0.o_2, 0)

/** The "official" mark beside a fixed account's name. */
@Composable
fun OfficialBadge() = AboutContentKt.OfficialAccountSection(0, currentComposer as S0.o_2)

/** A spinner of the given size (dp). */
@Composable
fun LoadingPlaceholder(modifier: Modifier, size: Int) {
    CircularProgressIndicator(modifier.size(size.dp))
}
