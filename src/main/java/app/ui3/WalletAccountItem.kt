/*
 * Renders one balance card as a lazy list item, written as a Compose-compiled composable lambda
 * that takes the item scope, the composer and change flags. It reads the account and enabled state
 * and keeps two callbacks remembered in the composer. It then passes them, with the fixed amounts,
 * to WalletScreens2.BalanceCard.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.common.StateCallback
import app.ui.WalletScreens2
import com.belleno.app.data.model.WalletAccount

class WalletAccountItem(
    private val context: Context,
    private val balanceLow: Long,
    private val balanceHigh: Long,
    private val feeAmount: Long,
    private val limitAmount: Long,
    private val onSelect: (Int) -> Unit,
    private val accountState: MutableState<WalletAccount>,
    private val enabledState: MutableState<Boolean>,
    private val amountState: MutableState<String>
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: keep the previous output
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading both state values during composition makes this item recompose when either
            // one changes.
            val account = accountState.value
            val enabled = enabledState.value
            composer.startReplaceGroup(941526011)
            val contextChanged = composer.changedInstance(context)
            var selectCallback = composer.rememberedValue()
            // The select handler is rebuilt only when a different context instance arrives or
            // nothing is remembered yet. The MutableState objects it captures are not keys, so
            // changes to their values do not rebuild it.
            if (contextChanged || selectCallback === Composer.Empty) {
                selectCallback = AccountSelectHandler(context, accountState, amountState, enabledState, 1)
                composer.updateRememberedValue(selectCallback)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(941561612)
            val onSelectChanged = composer.changed(onSelect)
            var onSelectClick = composer.rememberedValue()
            // The click callback follows onSelect the same way, but compared by equality rather
            // than by instance.
            if (onSelectChanged || onSelectClick === Composer.Empty) {
                onSelectClick = StateCallback(onSelect, accountState, 9)
                composer.updateRememberedValue(onSelectClick)
            }
            composer.endReplaceGroup()
            // Passing 0 as the change flags leaves BalanceCard to compare its arguments itself.
            @Suppress("UNCHECKED_CAST")
            WalletScreens2.BalanceCard(
                account,
                enabled,
                selectCallback as (Int) -> Unit,
                balanceLow,
                balanceHigh,
                feeAmount,
                limitAmount,
                onSelectClick as () -> Unit,
                composer,
                0
            )
        }
    }
}
