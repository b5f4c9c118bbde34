// Stands for androidx.compose.ui.node.ComposeUiNode.Constructor (compose-ui).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeFactories {
    private NodeFactories() {}

    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> layoutNode = Constructor;
}
