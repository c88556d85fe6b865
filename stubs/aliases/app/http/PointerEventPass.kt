package app.http

/** Made-up name of Compose's pointer-event pass (`MainDispatchTask` awaits the Main pass). */
typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass
