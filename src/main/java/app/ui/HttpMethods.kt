/*
 * Tells whether an HTTP method may carry a request body.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

var cachedIcon: ImageVector? = null

fun permitsRequestBody(method: String): Boolean = !(method == "GET" || method == "HEAD")
