package app.push3;

import android.content.Context;

import com.xiaomi.push.service.U0_2;
import com.xiaomi.push.service.XMPushService;

import java.util.List;

import logging.Logger;
import stats.ConnectStatMonitor;

public final class ConnectStatListener
        implements ConnectEventListener {
    public final int type;
    public Context context;

    @Override
    public final void onConnecting(XmConnection connection) {
        switch (this.type) {
            case 0: {
                return;
            }
        }
        return;
    }

    @Override
    public final void onConnectFailed(XmConnection connection, Exception exception) {
        switch (this.type) {
            case 0: {
                return;
            }
        }
        return;
    }

    @Override
    public final void onDisconnected(XmConnection connection, int i, Exception exception) {
        switch (this.type) {
            default: {
                XMPushService service = (XMPushService) this.context;
                String connectionId = ((VisualTransform) connection).connId;
                boolean enabled = ListUtil.isEnabled(service);
                if (enabled) {
                    long currentTimeMillis = System.currentTimeMillis();
                    int state = ListUtil.currentState();
                    boolean active = PlatformUtils.isActive();
                    long value = SystemInfo.readValue();
                    int serviceValue = U0_2.b(service).a();
                    String stateLabel;
                    synchronized (ListUtil.class) {
                        stateLabel = ListUtil.stateLabel;
                    }
                    int lastState = ListUtil.lastState;
                    MessageHandler.getInstance(service).post(new DisconnectReportTask(service, connectionId, active, currentTimeMillis, i, value, serviceValue, state, stateLabel, lastState), 0);
                }

                List samplingSuffixes = SamplingSwitch.samplingSuffixes;
                return;
            }
            case 0: {
                Context appContext = this.context;
                if (appContext != null) {
                    ConnectStatsHelper helper = ConnectStatsHelper.getInstance(appContext);
                    Context helperContext = (Context) helper.context;
                    try {
                        if (ConnectStatsHelper.isEnabled(helperContext)) {
                            long currentTimeMillis = System.currentTimeMillis();
                            int state = ConnectStatsHelper.currentState();
                            ConnectStatMonitor monitor = MonitorRegistry.monitor;
                            int lastState = helper.lastState;
                            if (helperContext == null) {
                                Logger.logTagged("ConnectStatMonitor", "on disconnection context is null");
                            } else {
                                TaskExecutor.execute("ConnectStatMonitor", new DisconnectionStatTask(monitor, helperContext, currentTimeMillis, i, state, lastState));
                            }
                        }
                    } catch (Throwable e) {
                        Logger.errorTagged("ConnectStatsHelper", "onDisconnection occurred error: " + e.getMessage());
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onReconnected(XmConnection connection) {
        switch (this.type) {
            case 0: {
                Context appContext = this.context;
                if (appContext != null) {
                    ConnectStatsHelper helper = ConnectStatsHelper.getInstance(appContext);
                    Context helperContext = (Context) helper.context;
                    try {
                        if (ConnectStatsHelper.isEnabled(helperContext)) {
                            long currentTimeMillis = System.currentTimeMillis();
                            int state = helper.lastState = ConnectStatsHelper.currentState();
                            ConnectStatMonitor monitor = MonitorRegistry.monitor;
                            if (helperContext == null) {
                                Logger.logTagged("ConnectStatMonitor", "on reconnection context is null");
                            } else {
                                TaskExecutor.execute("ConnectStatMonitor", new ReconnectionStatTask(monitor, helperContext, currentTimeMillis, state));
                            }
                        }
                    } catch (Throwable e) {
                        Logger.errorTagged("ConnectStatsHelper", "onReconnection occurred error: " + e.getMessage());
                    }
                }
                return;
            }
        }

        XMPushService service = (XMPushService) this.context;
        boolean enabled = ListUtil.isEnabled(service);
        if (enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            ListUtil.lastState = ListUtil.currentState();
            MessageHandler.getInstance(service).post(new FieldTagSpec(service, currentTimeMillis, 0), 0);
        }

        List samplingSuffixes = SamplingSwitch.samplingSuffixes;
    }

    private final void onReceived(XmConnection connection) {
    }

    private final void onReceiveFailed(XmConnection connection, Exception exception) {
    }

    private final void onSendFailed(XmConnection connection, Exception exception) {
    }

    private final void onMessageSent(XmConnection connection) {
    }

    public ConnectStatListener(Context context) {
        this.type = 0;
        this.context = context.getApplicationContext();
    }

    public ConnectStatListener() {
        this.type = 1;
    }

}
