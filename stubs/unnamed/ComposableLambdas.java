// Stands for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda
// (compose-runtime), with the tracked flag the compiler always passes, and for ColumnScope.AnimatedVisibility
// (animation).
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return rememberLambda(key, block, composer);
    }

    /** ColumnScope.AnimatedVisibility (animation) with the fingerprint page's arguments; null ones take the defaults. */
    public static void animatedVisibility(ColumnScope scope, boolean visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label, Function3 content, Composer composer, int changed) {
        // Only a null modifier or label is replaced here; a null enter or exit is passed on, while
        // AnimatedVisibility's own defaults are fadeIn() + expandVertically() and fadeOut() +
        // shrinkVertically().
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier == null ? Modifier.Companion : modifier, enter,
                exit, label == null ? "AnimatedVisibility" : label, content, composer, changed, 0);
    }
}
