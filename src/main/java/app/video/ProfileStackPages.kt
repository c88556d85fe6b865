package app.video

// The video profile stack's three pages that take no argument (ProfileRoute, as OtherUser and FollowList):
// ToastCallback kinds 1-3 hand them to the stack's push. app/ui/RouteContent.kt (out) pushes
// three such pages from MyProfileScreen, in this order: AccountViewRoute, PublishRoute, CameraRoute. Their screens
// are in no file; only the instances are used.
object FriendStatusCache : ProfileRoute()

object MediaLoader : ProfileRoute()

object GsonHolder : ProfileRoute()
