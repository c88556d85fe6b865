// Stand-in for the MiPush SDK class that the app names by its R8 name com.xiaomi.push.service.E0_2
// (no registry serves the SDK): a() gives a fresh id for an upload item.
package com.xiaomi.push.service;

import java.util.UUID;

public final class E0_2 {
    private E0_2() {
    }

    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
