package app.ui3

/** Written from its caller (ActionLambda 15: its text goes to FriendInviteScreen.invite): no file holds it. */
class InviteEntry(@JvmField val text: String)
