package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.SendMessageRequest

suspend fun SendImageMessage(
    targetId: Int,
    conversationType: String,
    imageUrl: String
): Any? {
    // Any exception from the send is caught. Unit is returned on success and null on failure, so
    // callers can tell success from failure.
    try {
        SessionManager.getAuthApi().sendMessage(
            SendMessageRequest(
                conversationType,
                "image",
                "[图片]",
                if (conversationType == "private") targetId else null,
                if (conversationType == "group") targetId else null,
                imageUrl
            )
        )
    } catch (e: Exception) {
        return null
    }
    return Unit
}
