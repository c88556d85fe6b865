package app.snapshot

typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
