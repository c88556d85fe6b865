/*
 * Holder for an action, metrics and an active flag; its constructor builds the state object, links
 * it back to this holder and starts its dispatch state at Unknown.
 */
package app.http;

import app.content.ItemContentFunction;
import app.modifier.MediaLoader;

public final class ContentState implements MediaLoader {
    public NavActionFactory2 action;
    public MetricsPayload metrics;
    public boolean active;
    public final ItemContentFunction state;

    public ContentState() {
        ItemContentFunction state = new ItemContentFunction();
        state.owner = this;
        state.dispatchState = ActionLambda.Unknown;
        this.state = state;
    }
}
