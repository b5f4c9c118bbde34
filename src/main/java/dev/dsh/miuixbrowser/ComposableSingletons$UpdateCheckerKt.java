package dev.dsh.miuixbrowser;

import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ConstantDp;
import unnamed.ContentBlock;
import unnamed.ContentColor;
import unnamed.ContentColorLocal;
import unnamed.SuspendFunction3;
import unnamed.TextStyler;
import unnamed.Unit;

/**
 * Holds the one shared label body used by the update checker, created once in a static field.
 */
public final class ComposableSingletons$UpdateCheckerKt {
    public static final ComposableSingletons$UpdateCheckerKt INSTANCE = new ComposableSingletons$UpdateCheckerKt();
    private static SuspendFunction3 _lambda$_1547103387 = new ComposableLambdaFactory(-1547103387, false, new ContentBlock((byte) 9));

    // Entry point used by the lambda holder class
    public static Unit ignoreVersionLabel(ConstantDp constantDp, Composer composer, int i) {
        return lambda__1547103387$lambda$0(constantDp, composer, i);
    }

    /**
     * The ConstantDp argument is only null-checked. The label is skipped when i & 17 == 16, for
     * example i = 16. Its colour follows LocalContentColor like the settings labels.
     */
    private static final Unit lambda__1547103387$lambda$0(ConstantDp constantDp, Composer composer, int i) {
        constantDp.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            TextStyler.text$default("忽略此版本", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((ContentColor) composerImpl.consume(ContentColorLocal.LocalContentColor)).color(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final SuspendFunction3 getLambda$_1547103387$app() {
        return _lambda$_1547103387;
    }
}
