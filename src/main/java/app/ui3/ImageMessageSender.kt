/*
 * Acts as a three-argument callback that launches a coroutine in the given scope to send an image
 * message. It uses SendImageMessage when isTestHulu is 0 and ImageMessageSender2 for any other
 * value. invoke returns at once, without waiting for the send to finish.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImageMessageSender(
    private val scope: CoroutineScope,
    private val isTestHulu: Int
) : Function3<Int, String, String, Unit> {
    override fun invoke(originalUserId: Int, chatType: String, imageUrl: String) {
        if (isTestHulu == 0) {
            scope.launch {
                SendImageMessage(originalUserId, chatType, imageUrl)
            }
        } else {
            scope.launch {
                ImageMessageSender2(originalUserId, chatType, imageUrl)
            }
        }
    }
}
