package app.ui

/** Made-up name of the permission request launcher that rememberLauncherForActivityResult gives (locationPermissionCoroutine's). */
typealias PermissionLauncher = androidx.activity.result.ActivityResultLauncher<String>
