// Stand-in for the MiPush SDK's upload-data uploader, which the app names by its R8 name
// com.xiaomi.push.service.b1_2 (no registry serves the SDK): its queue a keeps the upload tasks
// (com.xiaomi.push.service.a1_2) handed to it; no push connection sends them here.
package com.xiaomi.push.service;

import java.util.ArrayList;

public final class b1_2 {
    public final Queue a = new Queue();

    public static final class Queue {
        public final ArrayList<a1_2> tasks = new ArrayList<>();

        public synchronized void a(a1_2 task) {
            tasks.add(task);
        }
    }
}
