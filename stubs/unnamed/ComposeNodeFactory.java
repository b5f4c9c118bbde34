// Stands for androidx.compose.ui.node.ComposeUiNode.Constructor (compose-ui).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ComposeNodeFactory {
    private ComposeNodeFactory() {}

    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
}
