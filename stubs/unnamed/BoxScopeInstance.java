// Stands for Box's alignment, node setters and scope (foundation-layout, compose-ui): Alignment.TopStart,
// ComposeUiNode's setters and BoxScope.matchParentSize.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class BoxScopeInstance {
    private BoxScopeInstance() {}

    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final BoxScopeInstance instance = new BoxScopeInstance();

    /**
     * BoxScope.matchParentSize chains onto the modifier it is called on, but this one takes no
     * modifier and always starts from an empty Modifier.
     */
    public Modifier matchParentSize() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
