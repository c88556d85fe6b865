/*
 * Loads the real-name verification status and stores the response data when the request succeeds.
 * An unsuccessful response or any exception leaves the previous status unchanged.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import com.belleno.app.data.model.RealNameVerifyStatus

class RealNameStatusFetcher(private val statusState: MutableState<RealNameVerifyStatus?>,
    private val loadingState: MutableState<Boolean>) {

   suspend fun fetch() {
      try {
         val response = SessionManager.getAuthApi().getWalletVerifyStatus()
         try {
            if (response.success) {
               statusState.value = response.data
               val statusValue = response.data?.status
               if (statusValue != null) {
                  statusValue.isBlank()
               }
            }
         } catch (_: Exception) {
         }
      } catch (_: Exception) {
      }
      // The loading flag is cleared on every path that reaches here, including after errors.
      loadingState.value = false
   }
}
