package app.home

/** The conversation list's filter chips (app/ui/PaymentScreensKt.kt), in their drawn order. */
enum class ConversationFilter { ALL, PRIVATE, GROUP, UNREAD, MY_GROUPS }
