package app.ui3

import androidx.compose.runtime.MutableIntState
import app.snapshot.StateHolder
import com.belleno.app.data.model.BellenoIdStatus

/**
 * The Belleno ID settings screen's shared state, written from its callers: the last status that
 * BellenoIdLoader read or updateBellenoId got back (its `status`, also `lastBellenoIdStatus`), which
 * the screen (IdentityScreens.ChangeIdScreen) shows first when it opens again.
 */
object BellenoIdSettingsScreen {
    var status: BellenoIdStatus? = null
}

var lastBellenoIdStatus: BellenoIdStatus?
    get() = BellenoIdSettingsScreen.status
    set(value) { BellenoIdSettingsScreen.status = value }

/** Opens the screen's dialog [dialog] (3: the password check that updateBellenoId asks for). */
fun openDialog(dialogState: StateHolder, dialog: Int) {
    (dialogState as MutableIntState).intValue = dialog
}
