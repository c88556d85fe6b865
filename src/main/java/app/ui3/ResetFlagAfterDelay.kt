/*
 * Hides a visible flag by setting it false 2.5 seconds later; a flag already false stays false.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

 private suspend fun resetFlagAfterDelay(visibleState: MutableState<Boolean>) {
    val codes = LoginScreens.CountryCodes
    if (visibleState.value) {
       delay(2500L)
       val codesAfterDelay = LoginScreens.CountryCodes
       visibleState.value = false
    }
 }
