/*
 * Value holding a client id, a redirect URI and a state string.
 */
package app.ui3

internal data class OAuthQRData(
    val clientId: String,
    val redirectUri: String,
    val state: String
)
