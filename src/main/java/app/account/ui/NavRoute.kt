package app.account.ui

/** The base of the app's route objects (ChatRoute, VoiceCallRoute, FriendDetailRoute ...), each building its route strings. */
abstract class NavRoute
