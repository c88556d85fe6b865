package app.compat;

import remap.Real;

/** Name map: androidx.activity.compose.ActivityResultRegistryKt's rememberLauncherForActivityResult(contract, onResult). */
@Real("androidx.activity.compose.ActivityResultRegistryKt")
public final class CallPermissionLauncher {
    private CallPermissionLauncher() { }

    @Real(value = "rememberLauncherForActivityResult",
            desc = "(Landroidx/activity/result/contract/ActivityResultContract;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/Composer;I)Landroidx/activity/compose/ManagedActivityResultLauncher;")
    public static app.activity.PermissionLauncher rememberLauncher(androidx.activity.result.contract.ActivityResultContract contract,
            kotlin.jvm.functions.Function1 onResult, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
