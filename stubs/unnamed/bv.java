// Stands for androidx.compose.ui.node.ComposeUiNode.Companion (compose-ui).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class bv {
    private bv() {}

    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;
}
