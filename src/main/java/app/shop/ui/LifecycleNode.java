/*
 * Node holding an interaction source, an enabled flag, a radius and a color producer, which starts
 * a read-observing task when attached and again each time those observed reads change.
 */
package app.shop.ui;

import app.interaction.MutableInteractionSource;
import app.node.DelegatingNode;
import app.node.LocalConsumerNode;
import app.node.ObserverNode;
import app.node.RequestUtils;
import app.ripple.ReleasableHandle;
import graphicslayer.ColorProducer;

public final class LifecycleNode extends DelegatingNode implements LocalConsumerNode, ObserverNode {
    public ReleasableHandle pressState;
    public final MutableInteractionSource modifier;
    public final boolean enabled;
    public final float radius;
    public final ColorProducer interaction;
    public LifecycleNode(MutableInteractionSource ripple, boolean enabled, float radius, ColorProducer interactionSource) {
        this.modifier = ripple;
        this.enabled = enabled;
        this.radius = radius;
        this.interaction = interactionSource;
    }
    @Override
    public final void onObservedReadsChanged() {
        // Each call builds a new WrappedException from this node and 0 and passes it to
        // RequestUtils.observeReads, exactly as onAttach does.
        WrappedException readsTask = new WrappedException(this, 0);
        RequestUtils.observeReads(this, readsTask);
    }
    @Override
    public final void onAttach() {
        WrappedException readsTask = new WrappedException(this, 0);
        RequestUtils.observeReads(this, readsTask);
    }
}
