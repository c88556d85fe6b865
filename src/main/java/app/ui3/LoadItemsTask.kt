/*
 * Finishes a load in one of two ways: with a ChatViewModel it has that model fetch conversations
 * from the server, otherwise it fetches the friend list into items.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import app.api.SessionManager

 private suspend fun loadItemsTask(
    repository: ChatViewModel?,
    items: MutableState<List<Any>?>,
    loading: MutableState<Boolean>
 ) {
    if (repository != null) {
        repository.loadConversations()
       loading.value = false
    } else {
       try {

          val response = SessionManager.getAuthApi().getFriends()
          // A failed or empty response leaves items unchanged, exceptions are swallowed, and
          // finally still clears loading.
          if (response.success && response.data != null) {
             items.value = response.data
          }
       } catch (e: Exception) {
          // Ignore
       } finally {
          loading.value = false
       }
    }
 }
