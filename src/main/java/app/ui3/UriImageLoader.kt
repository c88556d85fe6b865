/*
 * Private suspend helper that forwards a URI to saveResizedImage.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import app.ui2.saveResizedImage

private suspend fun loadResizedAiImageBytes(context: Context, uri: Uri) =
    saveResizedImage(context, uri)
