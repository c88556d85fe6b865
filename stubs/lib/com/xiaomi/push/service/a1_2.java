// Stand-in for the MiPush SDK's upload task of one package's items, which the app names by its R8
// name com.xiaomi.push.service.a1_2 (no registry serves the SDK): holds what app.push3.PushHelper2
// hands it. No push connection sends it here.
package com.xiaomi.push.service;

import java.util.ArrayList;

import app.push3.PushMessage;

public final class a1_2 {
    public final b1_2 uploader;
    public final String channel;
    public final ArrayList<PushMessage> items;
    public final String packageName;

    public a1_2(b1_2 uploader, String channel, ArrayList<PushMessage> items, String packageName) {
        this.uploader = uploader;
        this.channel = channel;
        this.items = items;
        this.packageName = packageName;
    }
}
