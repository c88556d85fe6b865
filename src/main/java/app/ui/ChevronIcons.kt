/*
 * Builds the named arrow icon once and caches it in a top-level variable, and separately parses an
 * HTTP status line into an okhttp StatusLine. The parser reads a protocol prefix, then a
 * three-digit code, then an optional space-separated message, and throws ProtocolException for any
 * line that breaks this layout.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import java.net.ProtocolException
import java.util.ArrayList

var cachedChevron: ImageVector? = null

/** Builds the "AutoMirrored.Filled.KeyboardArrowRight" icon once and caches it. */
fun chevronIcon(): ImageVector {
    val cached = cachedChevron
    if (cached != null) {
        return cached
    }
    // autoMirror true lets the icon flip horizontally in right-to-left layouts.
    val builder = ImageVector.Builder(
        name = "AutoMirrored.Filled.KeyboardArrowRight",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true
    )
    val fill = SolidColor(Color.Black)
    // Capacity 32 only presizes the list; eight nodes are added.
    val nodes = ArrayList<PathNode>(32)
    nodes.add(PathNode.MoveTo(8.59f, 16.59f))
    nodes.add(PathNode.LineTo(13.17f, 12f))
    nodes.add(PathNode.LineTo(8.59f, 7.41f))
    nodes.add(PathNode.LineTo(10f, 6f))
    // Relative moves from (10, 6) reach (16, 12), then (10, 18), then (8.59, 16.59), the starting
    // point, before Close.
    nodes.add(PathNode.RelativeLineTo(6f, 6f))
    nodes.add(PathNode.RelativeLineTo(-6f, 6f))
    nodes.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
    nodes.add(PathNode.Close)
    builder.addPath(pathData = nodes, pathFillType = DefaultFillType, fill = fill)
    return builder.build().also { cachedChevron = it }
}

/**
 * Examples: "HTTP/1.1 200 OK" gives HTTP_1_1, 200 and "OK"; "ICY 200 OK" is read as HTTP_1_0, with
 * the code starting at index 4.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    var i = 0
    val protocol: Protocol

    if (statusLine.startsWith("HTTP/1.")) {
        // Index 7 is the minor version digit and index 8 must be the space before the code; the
        // length check makes both indexes valid.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        when (statusLine[7].code) {
            '0'.code -> {
                protocol = Protocol.HTTP_1_0
                i = 9
            }
            '1'.code -> {
                protocol = Protocol.HTTP_1_1
                i = 9
            }
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
    } else {
        if (!statusLine.startsWith("ICY ")) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        protocol = Protocol.HTTP_1_0
        i = 4
    }

    if (statusLine.length < i + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val code: Int
    try {
        code = statusLine.substring(i, i + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    var message = ""
    // Exactly three code characters leave the message empty; a fourth character must be a space,
    // so "HTTP/1.1 2000" throws while "HTTP/1.1 200 " yields an empty message.
    if (statusLine.length > i + 3) {
        if (statusLine[i + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(i + 4)
    }

    return StatusLine(protocol, code, message)
}
