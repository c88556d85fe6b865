/*
 * Data class that holds post text, image and video URIs, a live-photo flag, a post type and a
 * visibility.
 */
package app.ui3

import android.net.Uri

data class PublishJob(
    val content: String,
    val imageUris: List<Uri>,
    val videoUri: Uri?,
    val isLivePhoto: Boolean,
    val postType: String,
    val visibility: String
)
