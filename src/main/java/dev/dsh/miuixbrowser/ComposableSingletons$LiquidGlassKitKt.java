package dev.dsh.miuixbrowser;

import unnamed.AlignmentKey;
import unnamed.BadgeText;
import unnamed.BiInvoker;
import unnamed.CardUtils;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocal;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ModifierCompanion;
import unnamed.SizeModifiers;
import unnamed.Unit;

/**
 * Holds the single shared lambda object for the back button. It is built once in a static field.
 */
public final class ComposableSingletons$LiquidGlassKitKt {
    public static final ComposableSingletons$LiquidGlassKitKt INSTANCE = new ComposableSingletons$LiquidGlassKitKt();
    private static BiInvoker lambda$932667858 = new ComposableLambdaFactory(932667858, false, new AlignmentKey((byte) 3));

    // Entry point used by the lambda holder class
    public static Unit backButton(Composer composer, int i) {
        return lambda_932667858$lambda$0(composer, i);
    }

    /**
     * The body is skipped only when i & 3 == 2 (for example i = 2). Otherwise it draws the back
     * icon sized 24, coloured from the current scheme's iconColor.
     */
    private static final Unit lambda_932667858$lambda$0(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            BadgeText.IconTextButton(CardUtils.backArrowIcon(), "返回", SizeModifiers.sized(ModifierCompanion.Companion, 24.0f), ((ColorScheme) composerImpl.consume(ColorSchemeLocal.LocalColorScheme)).iconColor(), composerImpl, 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final BiInvoker getLambda$932667858$app() {
        return lambda$932667858;
    }
}
