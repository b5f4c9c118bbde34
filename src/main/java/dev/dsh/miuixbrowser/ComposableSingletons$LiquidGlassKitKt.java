/*
 * Keeps one composable lambda that draws the back-arrow icon with the "返回" (back) label at size 24
 * in the theme's onSurface colour. It is built once through Compose's composableLambdaInstance
 * with key 932667858 and tracking off. The getter hands out that same Function2 each time, and
 * backButton forwards to the private body.
 */
package dev.dsh.miuixbrowser;

import unnamed.AlignmentKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import top.yukonga.miuix.kmp.theme.Colors;
import unnamed.BadgeText;
import unnamed.BiInvoker;
import unnamed.CardUtils;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocal;
import unnamed.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import unnamed.ModifierCompanion;
import unnamed.SizeModifiers;
import kotlin.Unit;

public final class ComposableSingletons$LiquidGlassKitKt {
    public static final ComposableSingletons$LiquidGlassKitKt INSTANCE = new ComposableSingletons$LiquidGlassKitKt();
    private static Function2 lambda$932667858 = ComposableLambdaKt.composableLambdaInstance(932667858, false, new AlignmentKey((byte) 3));

    // Entry point used by the lambda holder class
    public static Unit backButton(Composer composer, int i) {
        return lambda_932667858$lambda$0(composer, i);
    }

    private static final Unit lambda_932667858$lambda$0(Composer composer, int i) {
        Composer composerImpl = composer;
        // The arrow is drawn only when the composer reports that the group must run; otherwise
        // skipToGroupEnd keeps the earlier output.
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            BadgeText.icon(CardUtils.backArrowIcon(), "返回", SizeModifiers.sized(ModifierCompanion.Companion, 24.0f), ColorScheme.onSurface((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL)), composerImpl, 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$932667858$app() {
        return lambda$932667858;
    }
}
