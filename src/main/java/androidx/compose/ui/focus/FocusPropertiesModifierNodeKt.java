/*
 * Invalidates focus targets beneath a focus-properties node by searching its descendant modifier
 * nodes against one kind mask. A work vector holds modifier nodes still to visit. Chains whose
 * aggregate kind set lacks the mask are skipped by queuing their layout node children; otherwise
 * the chain is walked to its first node carrying the mask. That node, or the matching delegates of
 * a delegating node, are then scanned for FocusTargetNode instances using a second, local stack.
 */
package androidx.compose.ui.focus;

import androidx.compose.foundation.lazy.layout.i_2;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeKind;

public final class FocusPropertiesModifierNodeKt {
    // Walks the descendants of the node and invalidates every focus target found.
    public static final void invalidateFocusProperties(FocusPropertiesModifierNode focusPropertiesModifierNode) {
        int kind = NodeKind.constructor_impl(1024);
        // Traversal requires an attached node; the helper raises IllegalStateException otherwise.
        if (!focusPropertiesModifierNode.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitChildren called on an unattached node");
        }
        MutableVector mutableVector = new MutableVector(new Modifier.Node[16], 0);
        // Start from the next modifier node in this node's chain, or from its layout node's
        // children when there is none.
        Modifier.Node child = focusPropertiesModifierNode.getNode().getChild$ui_release();
        if (child == null) {
            DelegatableNodeKt.addLayoutNodeChildren(mutableVector, focusPropertiesModifierNode.getNode(), false);
        } else {
            mutableVector.add(child);
        }
        while (mutableVector.getSize() != 0) {
            Modifier.Node node = (Modifier.Node) i_2.j(mutableVector, 1);
            // The aggregate set covers this node and those after it in its chain, so a miss rules
            // out the whole chain.
            if ((node.getAggregateChildKindSet$ui_release() & kind) == 0) {
                DelegatableNodeKt.addLayoutNodeChildren(mutableVector, node, false);
            } else {
                while (true) {
                    if (node == null) {
                        break;
                    }
                    // Only the first matching node along a chain is expanded; afterwards node ends
                    // up null and the chain loop breaks, so later nodes in that chain are not
                    // visited here.
                    if ((node.getKindSet$ui_release() & kind) != 0) {
                        MutableVector stack = null;
                        while (node != null) {
                            if (node instanceof FocusTargetNode) {
                                FocusTargetNodeKt.invalidateFocusTarget((FocusTargetNode) node);
                            } else if ((node.getKindSet$ui_release() & kind) != 0 && (node instanceof DelegatingNode)) {
                                // Counts delegates carrying the mask. Example: delegates A
                                // (match), B (no), C (match) set node to A, then at C push A and C
                                // onto the stack and clear node, so both come back from the stack.
                                int i = 0;
                                for (Modifier.Node delegate = ((DelegatingNode) node).getDelegate$ui_release(); delegate != null; delegate = delegate.getChild$ui_release()) {
                                    if ((delegate.getKindSet$ui_release() & kind) != 0) {
                                        i++;
                                        if (i == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match that delegate is examined next without
                                // touching the stack; with zero or several, the next node comes
                                // from the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // The stack is still null when nothing was pushed; the loop ends once
                            // this yields null.
                            node = DelegatableNodeKt.pop(stack);
                        }
                    } else {
                        node = node.getChild$ui_release();
                    }
                }
            }
        }
    }
}
