package app.ui3

import androidx.compose.runtime.MutableIntState
import app.snapshot.StateHolder

/** The step of the pay-password change flow: 0 current password, 1 new password, 2 confirmation. */
object PasswordSteps {
    fun setStep(stepState: StateHolder, step: Int) {
        (stepState as MutableIntState).intValue = step
    }
}
