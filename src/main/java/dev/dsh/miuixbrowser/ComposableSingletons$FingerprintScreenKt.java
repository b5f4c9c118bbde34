/*
 * Supplies the two button labels of the fingerprint screen, Cancel and Enable anyway. Each public
 * method passes its RowScope, Composer and change mask to a private body. That body asks
 * Composer.shouldExecute whether to run, then either passes the text and the button style from
 * TextStyles to ga2.c or calls skipToGroupEnd, and returns Unit.INSTANCE. The two static fields
 * hold lambda instances made once by composableLambdaInstance and are returned unchanged by the
 * getters.
 */
package dev.dsh.miuixbrowser;

import unnamed.ScopedSlotLambdas;
import top.yukonga.miuix.kmp.theme.TextStyles;
import unnamed.cb2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ga2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

/**
 * Composable lambdas of the fingerprint screen that capture no state, created once and shared.
 */
public final class ComposableSingletons$FingerprintScreenKt {
    public static final ComposableSingletons$FingerprintScreenKt INSTANCE = new ComposableSingletons$FingerprintScreenKt();
    /**
     * The second argument, false, is the same one used for every field in these files; the
     * ScopedSlotLambdas bytes 27 and 28 continue past those used by the extensions screen.
     */
    private static Function3 _lambda$_1303780803 = ComposableLambdaKt.composableLambdaInstance(-1303780803, false, new ScopedSlotLambdas((byte) 27));
    private static Function3 _lambda$_1660851276 = ComposableLambdaKt.composableLambdaInstance(-1660851276, false, new ScopedSlotLambdas((byte) 28));

    public static Unit enableAnywayLabel(RowScope scope, Composer composer, int changed) {
        return lambda__1660851276$lambda$0(scope, composer, changed);
    }

    public static Unit cancelLabel(RowScope scope, Composer composer, int changed) {
        return lambda__1303780803$lambda$0(scope, composer, changed);
    }

    private static final Unit lambda__1303780803$lambda$0(RowScope scope, Composer composer, int changed) {
        scope.getClass();
        Composer composerImpl = composer;
        // The parameter test is false only when bit 0 of changed is 0 and bit 4 is 1. For example,
        // 16 makes it false, while 17 or 0 make it true; bit 0 is also passed on as the flags.
        if (composerImpl.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Cancel text 取消, styled with getButton() of the TextStyles consumed through cb2.a.
            ga2.c("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1660851276$lambda$0(RowScope scope, Composer composer, int changed) {
        scope.getClass();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((changed & 17) != 16, changed & 1)) {
            // 仍要开启 (Enable anyway), styled the same way as the cancel label.
            ga2.c("仍要开启", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1303780803$app() {
        return _lambda$_1303780803;
    }

    public final Function3 getLambda$_1660851276$app() {
        return _lambda$_1660851276;
    }
}
