package app.gesture

/** Forwarder (README "Name maps"): DraggableNode's private orientation, through the node's static accessor. */
val DraggableNode.orientation: Orientation
    get() = DraggableNode.orientation(this)
