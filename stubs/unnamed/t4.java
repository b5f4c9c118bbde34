// Stands for Alignment.Companion (compose-ui): n = Top, o = CenterVertically, q = Start; and ComposeUiNode's
// setters: y = measure policy, x = composition locals, z = key hash, w = modifier.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class t4 {
    private t4() {}

    public static final Alignment.Vertical n = Alignment.Companion.getTop();
    public static final Alignment.Vertical o = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal q = Alignment.Companion.getStart();
    public static final Function2 y = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 x = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 z = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 w = ComposeUiNode.Companion.getSetModifier();
}
