package app.connect;

import app.ui.view.HttpUtils;

import java.util.HashMap;

public abstract class PushChannelRegistry {
    // The HTTP helper of each assemble push channel (one shared instance)
    public static final HashMap handlers = new HashMap<>();

    static {
        handlers.put(PushChannel.ASSEMBLE_PUSH_HUAWEI, HttpUtils.INSTANCE);
        handlers.put(PushChannel.ASSEMBLE_PUSH_FCM, HttpUtils.INSTANCE);
        handlers.put(PushChannel.ASSEMBLE_PUSH_COS, HttpUtils.INSTANCE);
        handlers.put(PushChannel.ASSEMBLE_PUSH_FTOS, HttpUtils.INSTANCE);
    }
}
