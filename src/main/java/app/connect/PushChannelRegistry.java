package app.connect;

import app.ui.view.HttpUtils;

import java.util.HashMap;

public abstract class PushChannelRegistry {
    // One handler instance per assemble push channel
    public static final HashMap handlers = new HashMap<>();

    static {
        handlers.put(PushChannel.ASSEMBLE_PUSH_HUAWEI, new HttpUtils());
        handlers.put(PushChannel.ASSEMBLE_PUSH_FCM, new HttpUtils());
        handlers.put(PushChannel.ASSEMBLE_PUSH_COS, new HttpUtils());
        handlers.put(PushChannel.ASSEMBLE_PUSH_FTOS, new HttpUtils());
    }
}
