/*
 * A chain node whose processing always succeeds and whose reported cost is the preset value rather
 * than a measured one.
 */
package app.push.node;

import app.connect.Message2;

import app.push3.MessageHandler;

public final class CostNode extends AbstractMessageNode {
    public long presetCost;

    public CostNode(String name, Message2 message, MessageHandler handler) {
        super(name, message, handler);
    }

    @Override
    public final int process(Message2 message) {
        return 0;
    }

    @Override
    public final synchronized String toJsonString() {
        // Overwrites the measured cost on every serialization.
        cost = presetCost;
        return super.toJsonString();
    }
}
