/*
 * Passes one message through a singly linked chain of processing steps: each subclass supplies
 * process, and this class times it and decides what happens next. execute stores the returned code
 * and elapsed milliseconds. A nonzero code stops the chain, where the failure is logged, possibly
 * reported, and the message handed to the handler's dispatch. A zero code calls the next node, and
 * the last node dispatches the message.
 */
package app.push.node;

import client.PushClientManager;

import command.ReportCommand;

import android.text.TextUtils;

import java.util.HashMap;

import config.ClientConfig;

import json.JsonObject2;

import app.connect.Message2;

import app.push3.PushHelper;
import app.push3.MessageHandler;

import app.media.Logger;

public abstract class AbstractMessageNode {
    public final String name;
    public final Message2 message;
    public final MessageHandler handler;
    /**
     * Following node in the chain; null makes this node the last one, whose success leads to
     * dispatch.
     */
    public AbstractMessageNode next;
    /**
     * Both stay -1 until execute runs, so a node serialized before running shows -1 for cost and
     * code.
     */
    public long cost = -1;
    public int code = -1;

    public AbstractMessageNode(String name, Message2 message, MessageHandler handler) {
        this.name = name;
        this.message = message;
        this.handler = handler;
    }

    public synchronized String toJsonString() {
        JsonObject2 object = new JsonObject2();
        try {
            object.putString("name", name);
            object.putInt(code, "code");
            object.putLong("cost", cost);
        } catch (Exception e) {
            Logger.exception("AbstractMessageNodeMoni", e);
        }
        return object.toString();
    }

    public final void execute() {
        long start = System.currentTimeMillis();
        final Message2 message2 = message;
        code = process(message2);
        // Cost covers only this node's process call, not the nodes that run after it.
        cost = System.currentTimeMillis() - start;
        if (code != 0) {
            Logger.error("onNodeError() , msgID = " + message2.getMsgId() + ", nodeName = " + toJsonString());
            PushHelper helper = (PushHelper) handler.helper;
            if (helper != null) {
                String msgId = message2.getMsgId();
                Logger.info("ReportImpl", "reportIntercepted() , msgID = " + msgId + ", code = " + code);
                // Only positive codes with a non-empty message id are reported; negative codes are
                // logged but not reported, and both kinds still reach dispatch below.
                if (code > 0 && !TextUtils.isEmpty(msgId)) {
                    ReportCommand command = new ReportCommand(code);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("messageID", msgId);
                    ClientConfig config = (ClientConfig) helper.config;
                    if (config != null) {
                        String remoteAppId = config.getRemoteAppId();
                        if (!TextUtils.isEmpty(remoteAppId)) {
                            params.put("remoteAppId", remoteAppId);
                        }
                    }
                    command.params = params;
                    PushClientManager.getInstance().report(command);
                }
            }
            handler.dispatch(message2);
        } else if (next != null) {
            // Each successful node recurses into the next, so the call stack grows with the length
            // of the chain.
            next.execute();
        } else {
            if (handler.firstNode == null) {
                Logger.error("onAllNodeExecuteComplete, mFirstNode is null");
            } else {
                handler.dispatch(message2);
            }
        }
    }

    public abstract int process(Message2 message2);
}
