/*
 * Provides the glass kit's back icon and two content slots that produce nothing, one plain and one
 * with a RowScope receiver. Each public method forwards to a private body. The icon body checks
 * Composer.shouldExecute and then passes the icon to oo0.a or calls skipToGroupEnd. The empty
 * bodies do work only in the skip case. Three static fields hold lambda instances built once with
 * composableLambdaInstance and returned by the getters.
 */
package dev.dsh.miuixbrowser;

import unnamed.ScopedSlotLambdas;
import unnamed.SlotLambdas;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import unnamed.ks;
import unnamed.ms;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import unnamed.oo0;
import top.yukonga.miuix.kmp.theme.Colors;
import unnamed.w02;
import unnamed.wz;
import unnamed.x51;

/**
 * Composable lambdas of the glass kit that capture no state, created once and shared.
 */
public final class ComposableSingletons$GlassKitKt {
    public static final ComposableSingletons$GlassKitKt INSTANCE = new ComposableSingletons$GlassKitKt();
    /**
     * SlotLambdas bytes 26 and 27 and ScopedSlotLambdas byte 29 continue past the values used by
     * the extensions and fingerprint screens.
     */
    private static Function2 lambda$525795374 = ComposableLambdaKt.composableLambdaInstance(525795374, false, new SlotLambdas((byte) 26));
    private static Function3 _lambda$_1098914320 = ComposableLambdaKt.composableLambdaInstance(-1098914320, false, new ScopedSlotLambdas((byte) 29));
    private static Function2 _lambda$_1573023527 = ComposableLambdaKt.composableLambdaInstance(-1573023527, false, new SlotLambdas((byte) 27));

    public static Unit backIcon(Composer composer, int changed) {
        return lambda_525795374$lambda$0(composer, changed);
    }

    public static Unit emptyContent(Composer composer, int changed) {
        return lambda__1573023527$lambda$0(composer, changed);
    }

    public static Unit emptyRowContent(RowScope scope, Composer composer, int changed) {
        return lambda__1098914320$lambda$0(scope, composer, changed);
    }

    private static final Unit lambda_525795374$lambda$0(Composer composer, int changed) {
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // 返回 (Back) icon from wz.E(), sized 24.0F through w02.h, with a color that ks.f
            // derives from the Colors consumed through ms.a.
            oo0.a(wz.E(), "返回", w02.h(x51.a, 24.0F), ks.f((Colors) composerImpl.consume(ms.a)), composerImpl, 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1098914320$lambda$0(RowScope scope, Composer composer, int changed) {
        // Throws NullPointerException when scope is null, even though the body uses scope for
        // nothing else.
        scope.getClass();
        Composer composerImpl = composer;
        // The test is negated because the body has no content. When shouldExecute returns true
        // nothing happens, and only the false case calls skipToGroupEnd.
        if (!composerImpl.shouldExecute((changed & 17) != 16, changed & 1)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1573023527$lambda$0(Composer composer, int changed) {
        Composer composerImpl = composer;
        // Same empty pattern without a receiver, so the mask is 3 against 2: changed = 2 leads to
        // skipToGroupEnd, and any other low-bit pattern goes straight to the return.
        if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1098914320$app() {
        return _lambda$_1098914320;
    }

    /**
     * Getters return the fields set in the static initializer; the class never reassigns them.
     */
    public final Function2 getLambda$_1573023527$app() {
        return _lambda$_1573023527;
    }

    public final Function2 getLambda$525795374$app() {
        return lambda$525795374;
    }
}
