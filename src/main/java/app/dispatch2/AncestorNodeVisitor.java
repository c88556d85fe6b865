/*
 * Finds the nearest ancestor of a node that carries kind bit 0x80000 and is a TargetParentNode,
 * then hands it a request built from the caller's provider. It returns the coroutine suspension
 * marker when that call suspends and Unit in every other case. The search climbs parents inside
 * the current node chain, then moves to the parent TreeNode and continues from the tail of that
 * chain, looking inside DelegatingNode delegates along the way. An unattached holder, or a walk
 * that finds no target, returns Unit without making any request.
 */
package app.dispatch2;

import app.checks.Checks;
import app.collection.NodeVector;
import app.continuation.ContinuationBase;
import app.coroutines.CoroutineState;
import app.functions.Function0;
import app.kotlinbase.UnitValue;
import app.lambdas.ProviderWrapper;
import app.modifier.Attachable;
import app.parentnode.TargetParentNode;
import app.uinode.Coordinator;
import app.uinode.DelegatingNode;
import app.uinode.NodeChain;
import app.uinode.NodeHolder;
import app.uinode.NodeUtils;
import app.uinode.TreeNode;

public abstract class AncestorNodeVisitor {
    public static final Object visitAncestors(NodeHolder nodeHolder, Function0 provider, ContinuationBase continuation) {
        boolean attached = nodeHolder.getNode().isAttached();
        UnitValue unit = UnitValue.INSTANCE;
        if (!attached) {
            return unit;
        }
        if (!nodeHolder.getNode().isAttached()) {
            Checks.reportError("visitAncestors called on an unattached node");
        }
        // The walk starts at the holder's parent, so the holder's own node is never chosen.
        Attachable node = nodeHolder.getNode().getParent$ui();
        TreeNode treeNode = NodeUtils.treeNodeOf(nodeHolder);
        Attachable found;
        // Walk up the tree looking for the nearest ancestor of kind 0x80000 that is a TargetParentNode
        search:
        while (true) {
            // found is reset on every pass, so leaving the loop because no tree node is left means
            // no target was found.
            found = null;
            if (treeNode == null) {
                break;
            }
            // If the bit is missing from the head's aggregate child kind set, this chain's scan is
            // skipped and the walk moves straight up.
            if ((treeNode.nodeChain.head.getAggregateChildKindSet$ui() & 0x80000) != 0) {
                for (; node != null; node = node.getParent$ui()) {
                    if ((node.getKindSet$ui() & 0x80000) != 0) {
                        found = node;
                        NodeVector stack = null;
                        // Examines the candidate. When it is a DelegatingNode with the bit, its
                        // delegate chain is scanned: a single matching delegate replaces found and
                        // is examined next, while two or more matches are all pushed onto stack,
                        // along with the first one already taken. For example, delegates A, B and
                        // C all with the bit produce a stack of A, B, C.
                        while (found != null) {
                            if (found instanceof TargetParentNode) {
                                break search;
                            }
                            if ((found.getKindSet$ui() & 0x80000) != 0 && found instanceof DelegatingNode) {
                                Attachable child = ((DelegatingNode) found).delegate;
                                int count = 0;
                                for (; child != null; child = child.getChild$ui()) {
                                    if ((child.getKindSet$ui() & 0x80000) != 0) {
                                        if (++count == 1) {
                                            found = child;
                                        } else {
                                            if (stack == null) {
                                                // The stack is created only when a delegate chain
                                                // has a second match, and it starts with room for 16
                                                // nodes.
                                                stack = new NodeVector(new Attachable[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // A node that is neither a target nor a pass-through to a single
                            // delegate hands over to the next pending candidate taken from stack.
                            found = NodeUtils.popNode(stack);
                        }
                    }
                }
            }
            // After this chain, the walk climbs to the parent TreeNode and restarts from the tail
            // of its chain. When there is no parent TreeNode, node is cleared and the next pass
            // exits with found null.
            treeNode = treeNode.parent();
            if (treeNode != null) {
                NodeChain nodeChain = treeNode.nodeChain;
                if (nodeChain != null) {
                    node = nodeChain.tail;
                    continue;
                }
            }
            node = null;
        }
        TargetParentNode parent = (TargetParentNode) found;
        if (parent == null) {
            return unit;
        }
        Coordinator coordinator = NodeUtils.coordinatorOf(nodeHolder);
        // The holder's coordinator is passed twice: directly, and inside a ProviderWrapper around
        // the caller's provider.
        Object result = parent.handleRequest(coordinator, new ProviderWrapper(provider, 6, coordinator), continuation);
        // Only the suspension marker is passed through; any other result from handleRequest is
        // replaced by Unit.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
