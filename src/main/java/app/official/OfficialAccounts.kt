package app.official

/**
 * The app's fixed accounts (file transfer 18, official team 21, customer service 22), which the
 * friends list and the conversation list show with the official badge.
 */
fun isOfficialAccount(userId: Int): Boolean = userId == 18 || userId == 21 || userId == 22
