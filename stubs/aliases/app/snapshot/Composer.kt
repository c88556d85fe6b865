package app.snapshot

typealias Composer = androidx.compose.runtime.Composer
