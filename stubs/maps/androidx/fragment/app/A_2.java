package androidx.fragment.app;

import remap.Real;

/** Name map: ActivityResultContracts.RequestPermission (app/ui/ContactScreens.java's contacts permission request). */
@Real("androidx.activity.result.contract.ActivityResultContracts$RequestPermission")
public final class A_2 extends androidx.activity.result.contract.ActivityResultContract {
    @Real("<init>") public A_2() { }
    public Object parseResult(int resultCode, android.content.Intent intent) { throw null; }
    public android.content.Intent createIntent(android.content.Context context, Object input) { throw null; }
}
