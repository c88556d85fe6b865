// Stand-in for the MiPush SDK's service job base, which the app names by its R8 name
// com.xiaomi.push.service.v_2 (no registry serves the SDK): a job of a type, described by a() and
// run by b(). app.push3.PingPongCheckTask extends it; no push service runs a job here.
package com.xiaomi.push.service;

public abstract class v_2 {
    public final int type;

    public v_2(int type) {
        this.type = type;
    }

    public abstract String a();

    public abstract void b();
}
