package api;

import remap.Real;

/** Name map: com.google.android.gms.common.api.Api$ApiOptions$Optional (options an API may be given). */
@Real("com.google.android.gms.common.api.Api$ApiOptions$Optional")
public interface ItemContentFunction extends com.google.android.gms.common.api.Api.ApiOptions.Optional {
}
