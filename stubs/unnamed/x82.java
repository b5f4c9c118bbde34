// Stands for the runtime's Updater.set and reconcile with ComposeUiNode's setters (compose runtime, compose-ui).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class x82 {
    private x82() {}

    public static void l(Composer composer, Function2 setter, Object value) { ValueClassCalls.updaterSet(composer, setter, value); }

    public static void i(Composer composer) { ValueClassCalls.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion()); }
}
