package common

/** Shared path building of the route builders. */
object BuilderUtils {
    /** The five parts in order, open for more: "oauthAuthorize/", "id", "/", "uri", "/" gives "oauthAuthorize/id/uri/". */
    @JvmStatic
    fun buildPath(prefix: String, first: String, separator: String, second: String, end: String): StringBuilder =
        StringBuilder().append(prefix).append(first).append(separator).append(second).append(end)
}
