// Stands for ComposeUiNode.Companion (compose-ui).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNode {
    private UiNode() {}

    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
