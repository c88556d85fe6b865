package app.gesture

/**
 * Forwarder (README "Name maps"): DraggableNode's private reverseDirection, which has no accessor; its
 * accessor reverseIfNeeded negates a velocity only when the direction is reversed, so a velocity of
 * (1, 1) comes back negative exactly then.
 */
val DraggableNode.reverseDirection: Boolean
    get() = d2.q_2.b(DraggableNode.reverseIfNeeded(this, (1f.toRawBits().toLong() shl 32) or 1f.toRawBits().toLong())) < 0f
