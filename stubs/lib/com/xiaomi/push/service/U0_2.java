// Stand-in for the MiPush SDK's connection-quality statistics of a push service, which the app names
// by its R8 name com.xiaomi.push.service.U0_2 (no registry serves the SDK): b(service).c() is the
// current record, whose f() counts a ping left unanswered. No push connection runs here.
package com.xiaomi.push.service;

public final class U0_2 {
    private static final U0_2 INSTANCE = new U0_2();
    private final Record record = new Record();

    public static U0_2 b(XMPushService service) {
        return INSTANCE;
    }

    public Record c() {
        return record;
    }

    public static final class Record {
        public int unansweredPings;

        public synchronized void f() {
            unansweredPings++;
        }
    }
}
