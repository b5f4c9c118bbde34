/*
 * Holds one RowScope composable lambda that writes the "忽略此版本" (ignore this version) label in the
 * button style from cb2.a. It is created once through Compose's composableLambdaInstance and
 * handed out by its getter. ignoreVersionLabel forwards to the private body, which null-checks the
 * scope and draws only when the composer needs the group to run.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposableLambdaFactory;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import unnamed.ContentBlock;
import top.yukonga.miuix.kmp.theme.TextStyles;
import unnamed.cb2;
import unnamed.TextStyler;
import kotlin.Unit;

public final class ComposableSingletons$UpdateCheckerKt {
    public static final ComposableSingletons$UpdateCheckerKt INSTANCE = new ComposableSingletons$UpdateCheckerKt();
    private static Function3 _lambda$_1547103387 = ComposableLambdaKt.composableLambdaInstance(-1547103387, false, new ContentBlock((byte) 9));

    // Entry point used by the lambda holder class
    public static Unit ignoreVersionLabel(RowScope constantDp, Composer composer, int i) {
        return lambda__1547103387$lambda$0(constantDp, composer, i);
    }

    private static final Unit lambda__1547103387$lambda$0(RowScope constantDp, Composer composer, int i) {
        constantDp.getClass();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            // Unlike the settings labels, this calls TextStyler.text rather than text$default,
            // with the same flags 6 and mask 131070.
            TextStyler.text("忽略此版本", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1547103387$app() {
        return _lambda$_1547103387;
    }
}
