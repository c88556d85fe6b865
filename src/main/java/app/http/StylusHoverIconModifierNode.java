/*
 * Focus node that claims pointer kinds 3 and 4 and, when a focus state is applied, writes the
 * given hover icon into the pointer icon service read from the current local; it identifies itself
 * during traversal by a fixed key string.
 */
package app.http;

import app.node.NodeCallback;
import app.node.RequestUtils;
import app.platform.IconServiceImpl;
import app.platform.Locals;

public final class StylusHoverIconModifierNode extends FocusNode {
    @Override
    public final void applyFocusState(HoverIcon focusState) {
        FriendStatusCache pointerIcon = (FriendStatusCache) RequestUtils.currentValueOf(this, Locals.pointerIconService);
        // With no service provided at this node the icon is dropped; a non-null service must be an
        // IconServiceImpl or the cast fails.
        if (pointerIcon != null) {
            ((IconServiceImpl) pointerIcon).icon = focusState;
        }
    }

    @Override
    public final boolean hasChildKind(int kind) {
        if (PointerType.equalsImpl(kind, 3) || PointerType.equalsImpl(kind, 4)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object traverseKey() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIconModifierNode(IconDescriptor icon, boolean overrideDescendants, NodeCallback callback) {
        super(icon, overrideDescendants, callback);
    }
}
