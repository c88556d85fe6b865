package app.ui

/** The mass-send page's friend rows (app/ui/SettingsScreen.kt): the friends that ChatViewModel fetches. */
typealias FriendEntity = com.belleno.app.data.model.Friend
