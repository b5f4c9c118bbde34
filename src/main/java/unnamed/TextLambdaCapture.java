/*
 * Supplies a dialog text button's row content: each call passes the stored text, the row scope,
 * the composer and the mask to GlassKitKt's label function and returns its result.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 1: the label of a dialog text button. */
public final class TextLambdaCapture implements Function3<RowScope, Composer, Integer, Unit> {
    public final byte kind;
    public String text;

    public TextLambdaCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        return GlassKitKt.dialogTextButtonLabelContent$lambda$0(text, scope, composer, changed);
    }
}
