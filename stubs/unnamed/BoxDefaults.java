// Stands for the Box pieces inlined from foundation-layout: Alignment.TopStart / CenterStart,
// ComposeUiNode's setters (compose-ui) and BoxScopeInstance.matchParentSize.
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class BoxDefaults {
    public static final Alignment ContentAlignment = Alignment.Companion.getTopStart();
    public static final Alignment BarAlignment = Alignment.Companion.getCenterStart();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final BoxDefaults Instance = new BoxDefaults();

    private BoxDefaults() {}

    public Modifier matchParentSize() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
