/*
 * Alert title, message, button labels (cancel optional) and resolve callback.
 */
package app.ui3

data class BridgeAlert(
    val title: String,
    val message: String,
    val confirm: String,
    val cancel: String?,
    val resolve: (Any?) -> Unit
)
