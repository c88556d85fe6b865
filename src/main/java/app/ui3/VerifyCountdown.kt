/*
 * Counts a shared value down by one each second, stopping at zero or on verification.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class VerifyCountdown(
  val remaining: MutableState<Int>,
  val status: MutableState<String>,
) {
  // 倒计时循环
  suspend fun run() {
    while (true) {
      // Checked before waiting, so a zero start returns immediately.
      if (remaining.value <= 0 || status.value == "verified") {
        break
      }
      delay(1000)
      remaining.value = remaining.value - 1
    }
  }
}
