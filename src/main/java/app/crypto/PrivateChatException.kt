package app.crypto

/** A private (end-to-end encrypted) message that can't be sent; the message is shown to the user. */
class PrivateChatException(message: String) : Exception(message)
