/*
 * Runs StringFetchCoroutine on the input through retryOnAuthError and returns its result.
 */
package app.ui3

import app.ui.retryOnAuthError

class FetchDataTask(private val input: String) {

    suspend fun run(): Any? {

        return retryOnAuthError { StringFetchCoroutine(input) }

    }
}
