/*
 * Performs one of two steps chosen by kind. Kind 0 builds a callback by reflection from the class
 * configured for the intent's action. It then handles a send-error notice or checks the message's
 * alias or tag target before dispatching the intent to that callback. Any other kind initialises
 * the client manager and fills in the request id. The returned code drives the chain logic in
 * AbstractMessageNode.
 */
package app.push.node;

import task.SendTask;

import conversation.ConversationItem;

import status.ErrorInfo;

import client.PushClientManager;
import client.PushHandler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import config.ClientConfig;
import config.ConfigProvider;

import chat.ConversationManager;

import app.AppContextHolder;

import core.ContextProvider;

import callback.PushCallback;

import json.JsonException;
import json.JsonObject2;

import app.media.Logger;
import app.media.TaskExecutor;

import app.connect.Message2;

import app.push3.MessageHandler;

public final class PushNode extends AbstractMessageNode {
    public final int kind;

    public PushNode(String name, Message2 message, MessageHandler handler, int kind) {
        super(name, message, handler);
        this.kind = kind;
    }

    @Override
    public final int process(Message2 message) {
        // Only kind 0 delivers the intent; every other value takes the initialisation path in
        // default.
        switch (kind) {
            case 0:
                ContextProvider provider = AppContextHolder.provider;
                PushCallback callback;
                try {
                    Context context = provider.getContext();
                    Intent intent = (Intent) message.intent;
                    ConfigProvider config = provider.getConfig();
                    String action = intent.getAction();
                    // the callback class configured for the intent's action is created by reflection
                    callback = (PushCallback) Class.forName(((ClientConfig) config).getCallbackClassName(context, action))
                            .getConstructor().newInstance();
                } catch (Exception e) {
                    Logger.errorWithCause("DispatchNode", "reflect e: ", e);
                    callback = null;
                }
                int result;
                if (callback == null) {
                    // A missing callback, including any reflection failure, yields 2804, which
                    // execute then reports as a positive code.
                    result = 2804;
                } else {
                    ErrorInfo error = message.getErrorInfo();
                    // Error type 2018 is not delivered to the callback. The pending send whose id
                    // is carried in errorCode is removed from the handler queue and the pending
                    // map, and 0 lets the chain continue.
                    if (error != null && error.errorType == 2018) {
                        result = 0;
                        ConversationItem manager = ConversationManager.instance;
                        manager.getClass();
                        ErrorInfo errorInfo = message.getErrorInfo();
                        if (errorInfo != null && errorInfo.errorType == 2018) {
                            int sendingMsgId = message.getErrorInfo().errorCode;
                            // Ids of zero or below leave the queue and map untouched.
                            if (sendingMsgId > 0) {
                                ((PushHandler) manager.handler).removeMessages(sendingMsgId);
                                ((ConcurrentHashMap) manager.pending).remove(Integer.valueOf(sendingMsgId));
                            }
                        }
                    } else {
                        // Type 4 reads the primary target and type 3 the secondary one. Otherwise,
                        // or when that target is null, the type is 0 and the name is empty, which
                        // skips both filters below.
                        int target;
                        if (message.getTargetType() == 4 && message.getPrimaryTarget() != null) {
                            target = message.getPrimaryTarget().type;
                        } else if (message.getTargetType() == 3 && message.getSecondaryTarget() != null) {
                            target = message.getSecondaryTarget().type;
                        } else {
                            target = 0;
                        }
                        String targetName;
                        if (message.getTargetType() == 4 && message.getPrimaryTarget() != null) {
                            targetName = message.getPrimaryTarget().target;
                        } else if (message.getTargetType() == 3 && message.getSecondaryTarget() != null) {
                            targetName = message.getSecondaryTarget().target;
                        } else {
                            targetName = "";
                        }

                        int errorCode = 0;
                        // An alias target passes only when the stored alias is non-empty and equal
                        // to the target name; for example, alias "a" with target "b" gives 2810.
                        if (target == 3) {
                            PushClientManager instance = PushClientManager.getInstance();
                            String alias = instance.alias;
                            if (TextUtils.isEmpty(alias) || !TextUtils.equals(alias, targetName)) {
                                errorCode = 2810;
                            }
                        } else if (target == 4) {
                            PushClientManager instance = PushClientManager.getInstance();
                            ConfigProvider configProvider = provider.getConfig();
                            String tagsJson = ((ClientConfig) configProvider).store.getString("APP_TAGS", null);
                            ArrayList tags = new ArrayList();
                            try {
                                if (false) {
                                    throw (JsonException) null;
                                }
                                if (!TextUtils.isEmpty(tagsJson)) {
                                    JsonObject2 json = new JsonObject2(tagsJson);
                                    Iterator keys = json.keys();
                                    while (keys.hasNext()) {
                                        tags.add((String) keys.next());
                                    }
                                }
                            } catch (JsonException e) {
                                ((ClientConfig) provider.getConfig()).store.remove("APP_TAGS");
                                // A stored value that fails to parse is deleted and the list
                                // emptied, so every tag target fails with 2811.
                                tags.clear();
                                Logger.info("PushClientManager", "getTags error");
                            }
                            if (!tags.contains(targetName)) {
                                errorCode = 2811;
                            }
                        }

                        if (errorCode != 0) {
                            // On a mismatch a SendTask for this target runs on the shared
                            // executor, and the intent is never dispatched.
                            TaskExecutor.executor.execute(new SendTask(target, targetName));
                            return errorCode;
                        }
                        // 2808 remains the result if dispatchIntent throws.
                        result = 2808;

                        try {
                            result = PushClientManager.getInstance().dispatchIntent((Intent) message.intent, callback);
                        } catch (Exception e) {
                        }
                    }
                }
                return result;
            default:
                Context context = AppContextHolder.provider.getContext();
                PushClientManager.getInstance().init(context);
                // An existing request id is kept; only an empty one is filled from the intent's
                // req_id extra.
                if (TextUtils.isEmpty((String) message.requestId)) {
                    message.requestId = ((Intent) message.intent).getStringExtra("req_id");
                }
                String requestId = (String) message.requestId;
                Logger.info("InitNode", "PushMessageReceiver " + context.getPackageName() + " ; requestId = " + requestId);
                return 0;
        }
    }
}
