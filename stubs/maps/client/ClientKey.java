package client;

import remap.Real;

/** Name map: com.google.android.gms.common.api.Api$ClientKey. */
@Real("com.google.android.gms.common.api.Api$ClientKey")
public final class ClientKey {
    @Real("<init>") public ClientKey() { }
}
