package app.activity;

import remap.Real;

/** Name map: androidx.activity.result.ActivityResultLauncher (what rememberLauncherForActivityResult gives). */
@Real("androidx.activity.result.ActivityResultLauncher")
public abstract class PermissionLauncher extends androidx.activity.result.ActivityResultLauncher {
    @Real("launch") public void launch(Object input) { throw null; }
}
