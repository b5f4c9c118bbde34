// Stands for the key-hash update inlined from Compose's Layout (runtime Updater.set of
// ComposeUiNode.SetCompositeKeyHash, then reconcile), and Updater.set and reconcile themselves.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    private NodeUpdater() {}

    public static void updateKeyHash(int keyHash, Composer composer, Function2 setter, Composer applier) {
        ValueClassCalls.updaterSet(composer, setter, keyHash);
        ValueClassCalls.updaterReconcile(applier, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    }

    /** Updater.set: hands [value] to [setter] on the node when it is new or differs from the last one. */
    public static void set(Composer composer, Function2 setter, Object value) {
        ValueClassCalls.updaterSet(composer, setter, value);
    }

    public static void reconcile(Composer composer) {
        ValueClassCalls.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    }
}
