// Stand-in for a class into which R8 merged parts of the MiPush SDK and placed under tink's package
// (the app names it com.google.crypto.tink.internal.r_2; the real tink library has no such class and
// no registry serves the SDK). Only its kind 14 is made here (app.push3.CryptoConstants): the SDK's
// socket statistics, whose connection-time counters (b, c) app.push3.SocketClosedTask sets and whose
// named counts it raises. Nothing reads them here: no push connection runs.
package com.google.crypto.tink.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class r_2 {
    public final int kind;
    public final Object b = new AtomicLong();
    public final Object c = new AtomicLong();
    private final ConcurrentHashMap<String, AtomicLong> counts = new ConcurrentHashMap<>();

    public r_2(int kind) {
        this.kind = kind;
    }

    public void c(String name, AtomicLong counter, long value) {
        counter.set(value);
    }

    public void b(String name, long delta) {
        counts.computeIfAbsent(name, k -> new AtomicLong()).addAndGet(delta);
    }
}
