package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User

suspend fun loginTask(
    fieldName: String,
    fieldValue: String,
    userState: MutableState<User?>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>
) {
    try {
        errorState.value = null
        val authApi = SessionManager.getAuthApi()
        // The request body holds a single entry: the field name and its value
        val body = mapOf(fieldName to fieldValue)
        val response = authApi.updateUserProfile(body)
        // Only a successful response with data replaces the in-memory and saved user.
        if (response.success && response.data != null) {
            userState.value = response.data
            SessionManager.saveUser(response.data)
        }
    } catch (e: Exception) {
        errorState.value = e.message ?: e.toString()
    } finally {
        // Runs on every outcome, so loading always ends.
        loadingState.value = false
    }
}
