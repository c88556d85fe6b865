package app.http

/** Made-up name of Compose's pointer-input scope (`MainDispatchTask` awaits its next event). */
typealias AwaitPointerEventScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
