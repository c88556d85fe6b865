/*
 * Supplies the UI layer with a backspace vector icon that is built once on first request and a
 * composable dispatcher that turns a navigation Route into its screen. The icon is kept in a
 * mutable field and handed back on later calls. renderRoute holds no navigation state of its own.
 * It reads fields off the route, renders the matching screen, and adapts that screen's callbacks
 * into the caller's onPush, onPop, onPlayVideos, onPublishDone and onToast lambdas, so opening a
 * new screen goes back out through the caller.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.video.AccountViewRoute
import app.video.CameraRoute
import app.video.CollectionDetailRoute
import app.video.DetailRoute
import app.video.HomeRoute
import app.video.MetadataScreen
import app.video.MyProfileRoute
import app.video.MyProfileScreen
import app.video.PublishReportRoute
import app.video.PublishRoute
import app.video.Route
import app.video.VideoComposables
import app.video.VideoDetailRoute
import app.video.VideoDetailScreen
import app.video.VideoListRoute
import app.video.VideoProfileRoute
import app.video.VideoProfileScreen
import app.video.VideoScreens

object RouteContent {
    /**
     * Holds the icon after the first build, and null means it has not been built yet. Because it
     * is a public var, setting it back to null makes the next getBackspaceIcon call build a fresh
     * instance.
     */
    var cachedBackspaceIcon: ImageVector? = null

    /**
     * Returns the stored icon if there is one. Otherwise it builds the 24 by 24 filled path,
     * stores it in cachedBackspaceIcon and returns it.
     */
    fun getBackspaceIcon(): ImageVector {
        var cached = cachedBackspaceIcon
        if (cached != null) return cached
        val icon = ImageVector.Builder(
            name = "Filled.Backspace",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).path(fill = SolidColor(Color.Black)) {
            // Traces the key outline from the top right: left to (7,3), a curve to (5.41,3.88),
            // the point at (0,12), a straight edge offset by (5.41,8.11) to (5.41,20.11), a curve
            // to (7,21), 15 units across to (22,21), then rounded corners to (24,19) and from
            // (24,5) back to (22,3).
            moveTo(22f, 3f)
            lineTo(7f, 3f)
            curveToRelative(-0.69f, 0f, -1.23f, 0.35f, -1.59f, 0.88f)
            lineTo(0f, 12f)
            lineToRelative(5.41f, 8.11f)
            curveToRelative(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
            horizontalLineToRelative(15f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(24f, 5f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
            // The cross inside the key
            moveTo(19f, 15.59f)
            // The twelve cross vertices are symmetric about (14,12), and the inner corners at
            // (12.59,12), (14,10.59), (15.41,12) and (14,13.41) sit 1.41 units from that centre.
            // The cross is wound opposite to the outline, so under the default non-zero fill it
            // stays unfilled inside the key.
            lineTo(17.59f, 17f)
            lineTo(14f, 13.41f)
            lineTo(10.41f, 17f)
            lineTo(9f, 15.59f)
            lineTo(12.59f, 12f)
            lineTo(9f, 8.41f)
            lineTo(10.41f, 7f)
            lineTo(14f, 10.59f)
            lineTo(17.59f, 7f)
            lineTo(19f, 8.41f)
            lineTo(15.41f, 12f)
            lineTo(19f, 15.59f)
            close()
        }.build()
        cachedBackspaceIcon = icon
        return icon
    }

    /**
     * Renders exactly one screen for the given route. Each screen's navigation callback is wrapped
     * so that it builds the next Route, for example a video id becomes VideoDetailRoute(videoId)
     * and a user id becomes DetailRoute(userId), and then hands it to onPush.
     */
    @Composable
    fun renderRoute(
        route: Route,
        onPop: () -> Unit,
        onPush: (Route) -> Unit,
        onPlayVideos: (List<String>, Int, Boolean) -> Unit,
        onPublishDone: () -> Unit,
        onToast: (String) -> Unit
    ) {
        // Every branch that plays videos passes false as the third onPlayVideos argument. onToast
        // is used only by the PublishRoute branch, with "Saved", and onPublishDone only by the
        // PublishReportRoute branch.
        when (route) {
            is VideoProfileRoute -> VideoScreens.userVideoScreen(
                onPop,
                { videoId -> onPush(VideoDetailRoute(videoId)) }
            )
            is VideoDetailRoute -> VideoScreens.publishScreen(
                route.videoId,
                onPop,
                { userId, isFollowers -> onPush(HomeRoute(userId, isFollowers)) }
            )
            is PublishReportRoute -> VideoScreens.publishForm(route.videoUrls, route.thumbnailUrl, onPublishDone)
            is CameraRoute -> VideoScreens.createVideoScreen(
                onPop,
                { videoId -> onPush(VideoDetailRoute(videoId)) },
                { videos, index -> onPlayVideos(videos, index, false) }
            )
            is MyProfileRoute -> MyProfileScreen(
                onPop,
                { onPush(AccountViewRoute) },
                { onPush(PublishRoute) },
                { userId -> onPush(DetailRoute(userId)) },
                { videos, index -> onPlayVideos(videos, index, false) },
                { userId, isFollowers -> onPush(HomeRoute(userId, isFollowers)) },
                { onPush(CameraRoute) }
            )
            is HomeRoute -> FollowScreens.FollowListScreen(
                route.userId,
                route.isFollowers,
                onPop,
                { userId -> onPush(DetailRoute(userId)) }
            )
            is PublishRoute -> FollowScreens.EditVideoProfileScreen(onPop, { onToast("Saved") })
            is AccountViewRoute -> MetadataScreen(onPop)
            is DetailRoute -> VideoProfileScreen(
                route.userId,
                onPop,
                { videos, index -> onPlayVideos(videos, index, false) },
                { videoId -> onPush(VideoDetailRoute(videoId)) }
            )
            is VideoListRoute -> VideoDetailScreen(
                route.id,
                onPop,
                { videos, index -> onPlayVideos(videos, index, false) }
            )
            is CollectionDetailRoute -> VideoComposables.showCollectionScreen(
                route.bvid,
                onPop,
                { videoId -> onPush(VideoDetailRoute(videoId)) },
                { userId -> onPush(DetailRoute(userId)) }
            )
        }
    }
}
