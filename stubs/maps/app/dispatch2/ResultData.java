package app.dispatch2;

import remap.Real;

/** Name map: com.google.android.gms.common.api.Result, what ResultCallback's onResult (GMS's callback's form) receives. */
@Real("com.google.android.gms.common.api.Result")
public interface ResultData extends com.google.android.gms.common.api.Result {
}
