/*
 * A content block for an AnimatedVisibilityScope that keeps the pending-protection state. Each
 * invocation passes that state, the scope, the composer and the changed mask to
 * FingerprintScreenKt.protectionItemsContent.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The fingerprint page's per-item switches (kind 1): FingerprintScreenKt.protectionItemsContent. */
public final class ItemsLambda implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    public final byte kind;
    /**
     * This is held by reference, not copied, so the block sees the same MutableState object its
     * creator assigned.
     */
    public MutableState pendingProtection;

    public ItemsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        return FingerprintScreenKt.protectionItemsContent(pendingProtection, scope, composer, changed);
    }
}
