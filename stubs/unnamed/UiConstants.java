// Stands for Alignment.TopStart and ComposeUiNode's node setters (compose-ui).
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class UiConstants {
    private UiConstants() {}

    public static final Alignment topStart = Alignment.Companion.getTopStart();

    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
