package app.node;

import remap.Real;

/**
 * Name map: kotlin.Function, the common type of the node setters (Function2) and the reused-node check
 * (Function1) that the files keep under this one name; it extends both (NodeSetter is Function2), so
 * that its values pass to either.
 */
@Real("kotlin.Function")
public interface ComposeUiNodeSetter extends NodeSetter, kotlin.jvm.functions.Function1 {
}
