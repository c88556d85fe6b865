/*
 * Suspending action that reloads the held feed repository when called.
 */
package app.shop.ui

class ReloadLambda(private val repository: FeedRepository) {
    suspend operator fun invoke() {
        FeedRepository.reload(repository)
    }
}
