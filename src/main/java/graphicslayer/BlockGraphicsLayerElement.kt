package graphicslayer

import G1.Y_2
import G1.l_2
import H1.I0_2

/**
 * Element that creates and updates a [BlockGraphicsLayerModifier] for a graphics-layer block.
 * Two elements are equal only when they hold the very same block instance.
 */
private class BlockGraphicsLayerElement(
    val block: P_2.() -> Unit
) : Y_2<BlockGraphicsLayerModifier>() {
    /**
     * Each call wraps the same block in a new modifier node.
     */
    override fun create(): BlockGraphicsLayerModifier {
        return BlockGraphicsLayerModifier(block)
    }

    override fun update(node: BlockGraphicsLayerModifier) {
        node.layerBlock = block
        // The new block is pushed to the live layer only while the node is attached.
        if (node.node.isAttached) {
            l_2.r(node, 2).A?.D1(block, true)
        }
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BlockGraphicsLayerElement) {
            return false
        }
        // Identity check: a different lambda instance, even with identical code, makes the
        // elements unequal.
        return block === other.block
    }

    override fun I0_2.inspectableProperties() {
        a = "graphicsLayer"
        c.b(block, "block")
    }
}
