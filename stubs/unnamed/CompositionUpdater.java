package unnamed;

/** Stands for the compiler's string concatenation outline (concat). */
public final class CompositionUpdater {
    private CompositionUpdater() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Stands for Updater.set (compose runtime) with a ComposeUiNode setter. */
    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ValueClassCalls.updaterSet(composer, setter, value);
    }

    /** Stands for Updater.reconcile with ComposeUiNode's ApplyOnDeactivatedNodeAssertion (compose runtime, compose-ui). */
    public static void applyCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        ValueClassCalls.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    }
}
