// Stands for ComposeUiNode.Constructor (compose-ui): the layout node factory.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class LayoutNodeFactory {
    private LayoutNodeFactory() {}

    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
}
