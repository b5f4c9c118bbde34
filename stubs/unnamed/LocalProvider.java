// Stands for the Box pieces inlined from foundation-layout: Alignment.TopStart, ComposeUiNode's
// setters (compose-ui) and BoxScopeInstance.matchParentSize.
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocalProvider {
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.Companion.getTopStart();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_COMPOSITION_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final LocalProvider BOX_SCOPE = new LocalProvider();

    private LocalProvider() {}

    /**
     * Always starts from the empty modifier, whereas BoxScope.matchParentSize extends the modifier
     * it is called on.
     */
    public Modifier matchParent() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
